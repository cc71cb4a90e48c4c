/*
 * Holds the four views of reward_ad_dialog: a count-down close control, a count text, a cancel
 * text and the frame that takes the ad. The constructor looks each one up by id, and inflate
 * builds the layout through DataBindingUtil so the binder mapper returns this class.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

import app.ad.R;

/**
 * Binding of layout reward_ad_dialog: the step-bonus reward dialog: count-down close, count, cancel, ad frame.
 */
public class RewardAdDialogBinding extends EmptyBinding {

    public final CountDownCloseView closeButton;
    public final TextView countText;
    public final TextView cancelButton;
    public final FrameLayout adContainer;

    public RewardAdDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The erased generic findViewById is checked when assigned to CountDownCloseView. If the
        // layout puts a plain view under closeButton, this line throws ClassCastException.
        this.closeButton = root.findViewById(R.id.closeButton);
        this.countText = root.findViewById(R.id.countText);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        // The ad's view goes into this frame. The frame is null if the id leaves the layout, so
        // callers adding the ad would fail.
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static RewardAdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binder mapper must keep reward_ad_dialog mapped to this class, or the returned
        // binding fails its cast where inflate is called.
        return DataBindingUtil.inflate(inflater, R.layout.reward_ad_dialog, root, attachToRoot);
    }
}
