package app.ui.layout;

import android.widget.LinearLayout;

/** Layout params of an element laid next to an anchor: its offsets, the anchor side and its fit. */
public class ItemLayoutParams extends LinearLayout.LayoutParams {

    private int offsetX;
    private int offsetY;
    private int anchor;
    private int fitPosition;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
    }
}
