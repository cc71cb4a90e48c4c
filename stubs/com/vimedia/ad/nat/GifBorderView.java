// Stand-in for the VIMedia ad SDK's GifBorderView (an animated border around a native ad). Not
// rebuilt: a plain view that draws nothing of its own.
package com.vimedia.ad.nat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifBorderView extends View {
    public GifBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
