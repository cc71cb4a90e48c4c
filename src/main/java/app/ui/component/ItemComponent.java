package app.ui.component;

import android.view.LayoutInflater;
import android.view.View;

/** An element laid over a page next to an anchor: its view, its offsets, the anchor side and its fit. */
public interface ItemComponent {

    View getView(LayoutInflater inflater);

    int getOffsetX();

    int getOffsetY();

    int getAnchor();

    int getFitPosition();
}
