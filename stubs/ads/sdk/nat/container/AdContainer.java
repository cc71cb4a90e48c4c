// Stand-in for the VIMedia ad SDK's AdContainer: a place that shows an ad view under a name.
package ads.sdk.nat.container;

import android.view.View;

public interface AdContainer {
    void addADView(View view, String name);
}
