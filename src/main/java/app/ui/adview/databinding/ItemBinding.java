/*
 * Finds the views of the animated ad item layout once, when the binding is built, and keeps them
 * in final fields. Nothing is bound afterwards, because the base class executes nothing. The
 * public constructor collects the views into numbered slots, the private one casts each slot to
 * its field, and inflate hands the layout id to the data-binding library and returns that
 * library's result cast to this class.
 */
package app.ui.adview.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.R;

/** Binding of item_ad_animation: the animated native-ad item (ad frame, picture, texts, icon, loading view). */
public class ItemBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 7 of the array that mapBindings fills. Slot 0 is left for the
        // layout root, which is why 8 slots are asked for.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.animation, 7);
    }

    public final FrameLayout root;
    public final FrameLayout container;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ProgressBar loadingView;
    public final LottieAnimationView animation;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root must be a FrameLayout. If a view under one of the ids above has another type,
        // its cast here throws.
        this.root = (FrameLayout) bindings[0];
        this.container = (FrameLayout) bindings[1];
        this.thumbnail = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.subtitle = (TextView) bindings[4];
        this.icon = (ImageView) bindings[5];
        this.loadingView = (ProgressBar) bindings[6];
        this.animation = (LottieAnimationView) bindings[7];
        // The root's binding tag is cleared once mapBindings has read it. setRootTag then stores
        // this binding on the root, so a later lookup by view finds it.
        this.root.setTag(null);
        setRootTag(root);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_ad_animation, root, attachToRoot, null);
    }
}
