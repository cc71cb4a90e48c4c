// Stand-in for the VIMedia ad SDK's AdContainerManager, the shared ad container. Not rebuilt: it
// keeps the ad views it is given, by name, for the SDK window that would show them (none here).
package ads.sdk.nat.container;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class AdContainerManager implements AdContainer {
    private static final AdContainerManager INSTANCE = new AdContainerManager();
    private final Map<String, View> views = new HashMap<>();

    public static AdContainerManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void addADView(View view, String name) {
        views.put(name, view);
    }
}
