/*
 * Holds the text ad layout's frame, picture, content area, title and subtitle, which mapBindings
 * finds once when the binding is built. Like the image template, it declares no variables, so
 * callers fill the views themselves after inflate creates it for R.layout.text.
 */
package app.ui.model;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of text: the text native-ad template (ad frame, picture, title, subtitle, content area). */
public class TextBinding extends EmptyBinding {

    /**
     * The five ids take slots 1 to 5, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
    }

    public final FrameLayout container;
    public final ImageView imageView;
    public final View contentView;
    public final TextView titleView;
    public final TextView subtitleView;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root and the five ids; a changed id set must keep this count and the casts
        // below in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.contentView = (View) bindings[3];
        this.titleView = (TextView) bindings[4];
        this.subtitleView = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view once its layout tag is cleared.
        setRootTag(root);
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.text, root, attachToRoot, null);
    }
}
