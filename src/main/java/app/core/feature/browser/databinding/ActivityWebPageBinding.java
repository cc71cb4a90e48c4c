/*
 * Binds the web page layout's views to typed fields. mapBindings fills an array with one slot per
 * view id, and the private constructor casts each slot to its view type.
 */
package app.core.feature.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of activity_web_page: title bar, progress, the web view, its reload panel and an ad frame. */
public class ActivityWebPageBinding extends EmptyBinding {

    /**
     * Gives each view id its slot in the bindings array. Slot 0 is kept for the layout's root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.refresh_button, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public final TextView backButton;
    public final TextView titleView;
    public final TextView closeButton;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final RewardDialog rewardDialog;
    public final FrameLayout adContainer;

    /** The panel shown when the page failed to load: a button that loads it again. */
    public static class RewardDialog {
        public final TextView refreshButton;

        RewardDialog(TextView refreshButton) {
            this.refreshButton = refreshButton;
        }
    }

    public ActivityWebPageBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus the seven ids above. An id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityWebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backButton = (TextView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.closeButton = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.webView = (WebView) bindings[5];
        // The refresh button is wrapped in RewardDialog, so callers reach it as
        // rewardDialog.refreshButton.
        this.rewardDialog = new RewardDialog((TextView) bindings[6]);
        this.adContainer = (FrameLayout) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
