/*
 * Holds the image ad layout's frame, picture and footer view, which mapBindings finds once when
 * the binding is built; inflate creates it for R.layout.image.
 */
package app.ui.model;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of image: the picture native-ad template (ad frame, picture, footer). */
public class ImageBinding extends EmptyBinding {

    /**
     * Ids take slots 1 to 3; slot 0, claimed by no id, is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.footer_view, 3);
    }

    public final FrameLayout container;
    public final ImageView imageView;
    public final View footerView;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.footerView = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag stores this binding on the root
        // so it can be found from that view.
        setRootTag(root);
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.image, root, attachToRoot, null);
    }
}
