/*
 * Looks up the back button and the article text view of the article layout once, at construction,
 * and keeps them in final fields. Nothing is bound later, because the base executes no bindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of necessities_life_article: the article text and the back button. */
public class AdManagerHolder extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 and 2. The count of 3 passed to mapBindings leaves slot 0 for the
        // layout root, whose tag is cleared before this binding is stored on it.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.tv_article_necessities_life, 2);
    }

    public final Button backButton;
    public final TextView tvArticleNecessitiesLife;

    public AdManagerHolder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdManagerHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backButton = (Button) bindings[1];
        this.tvArticleNecessitiesLife = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public static AdManagerHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.necessities_life_article, root, attachToRoot, null);
    }
}
