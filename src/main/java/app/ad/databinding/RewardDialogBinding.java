/*
 * Holds typed references to the views of the gold reward dialog layout and inflates that layout
 * through DataBindingUtil. Callers get an instance from inflate, then read its final view fields,
 * which are looked up once when the binding is built.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ad.R;

/**
 * Binding of layout gold_double_dialog: the gold reward / double dialog: animated close, gold text,
 * hint, "watch video" button, ad frame.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final LottieAnimationView closeButton;
    public final TextView goldText;
    public final View rewardContainer;
    public final TextView hintText;
    public final View watchAdButton;
    public final TextView watchAdText;
    public final FrameLayout adContainer;

    /**
     * Each field is read by its id from root in this constructor; an id the inflated layout lacks
     * leaves that field null, and no field changes afterwards.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.goldText = root.findViewById(R.id.goldText);
        this.rewardContainer = root.findViewById(R.id.rewardContainer);
        this.hintText = root.findViewById(R.id.hintText);
        this.watchAdButton = root.findViewById(R.id.watchAdButton);
        this.watchAdText = root.findViewById(R.id.watchAdText);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * With attachToRoot true the inflated views are added to root; the binding comes from
     * DataBindingUtil for layout gold_double_dialog.
     */
    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gold_double_dialog, root, attachToRoot);
    }
}
