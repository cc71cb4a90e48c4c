package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.ui.binding.EmptyBinding;

import com.mc.cpyr.running.common.widgets.UserWalletView;

import app.steps.R;

/**
 * Binding of layout walk_layout (the home step card): the scrolling card (walkInc, layout
 * walk_include), its title bar, the coin pill and the layer that coins fly in.
 */
public class WalkLayoutBinding extends EmptyBinding {

    public final FrameLayout flyRoot;
    public final ScrollView scrollView;
    public final LinearLayout llTitle;
    public final ImageView walkSetting;
    public final UserWalletView goldView;
    public final ImageView walkIcon;
    public final WalkIncludeBinding walkInc;

    public WalkLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.flyRoot = root.findViewById(R.id.flyRoot);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.llTitle = root.findViewById(R.id.llTitle);
        this.walkSetting = root.findViewById(R.id.walkSetting);
        this.goldView = root.findViewById(R.id.goldView);
        this.walkIcon = root.findViewById(R.id.walkIcon);
        this.walkInc = new WalkIncludeBinding(bindingComponent, root.findViewById(R.id.walkInc));
    }
}
