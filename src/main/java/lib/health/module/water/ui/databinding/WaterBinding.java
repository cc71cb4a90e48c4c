/*
 * Holds the water page's views as fields looked up once from the root in the constructor, so
 * callers reach the toolbar, progress bar, texts, button, list and ad container without searching
 * again; inflate builds the binding through data binding rather than calling the constructor
 * itself.
 */
package lib.health.module.water.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;

/**
 * Binding of layout water (the water intake page).
 */
public class WaterBinding extends EmptyBinding {

    public final TextToolbar toolbar;
    public final TextView titleText;
    public final ProgressBar progressView;
    public final TextView percentText;
    public final TextView countText;
    public final Button actionButton;
    public final RecyclerView recycler;
    public final FrameLayout adContainer;

    public WaterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches by id under root; an id that the inflated layout lacks leaves its
        // field null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.titleText = root.findViewById(R.id.titleText);
        this.progressView = root.findViewById(R.id.progressView);
        this.percentText = root.findViewById(R.id.percentText);
        this.countText = root.findViewById(R.id.countText);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.recycler = root.findViewById(R.id.recycler);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static WaterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's result is cast to WaterBinding, so the binder mapper has to map layout
        // water to this class.
        return DataBindingUtil.inflate(inflater, R.layout.water, root, attachToRoot);
    }
}
