// Stand-in for the VIMedia TJ analytics SDK's TJManager. Not rebuilt: no analytics server is
// reached, so an event is sent nowhere.
package com.vimedia.tj;

import android.content.Context;
import java.util.Map;

public class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() { return INSTANCE; }

    public void event(Context context, String eventName, Map<String, String> values) { }
}
