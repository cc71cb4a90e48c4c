// Stands in for the com.dn.vi app framework's IAppCallback (not served): an application-lifecycle
// callback that the host Application finds and calls in priority order.
package com.dn.vi.app.base.app.callback;

import android.app.Application;
import android.content.Context;

public interface IAppCallback {

    int getPriority();

    default boolean isEnabled() {
        return true;
    }

    default void onPreCreate(Application application) {
    }

    default void attachBaseContext(Application application, Context context) {
    }

    void onCreate(Application application);

    default void onTerminate(Application application) {
    }

    default void onLowMemory(Application application) {
    }

    default void onTrimMemory(Application application, int level) {
    }
}
