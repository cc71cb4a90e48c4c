/*
 * Resolves the popularity page's five views by id once, in the constructor that
 * DataBinderMapperImpl calls for layout fragment_popularity.
 */
package app.chat.module.feature.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import app.chat.module.feature.view.CountdownImageView;
import app.main.R;

/**
 * Binding of layout fragment_popularity (the chat popularity page).
 */
public class FragmentPopularityBinding extends EmptyBinding {

    public final Button btnClose;
    public final TextView tvPopularity;
    public final TextView tvDescription;
    /**
     * A CountdownImageView: its start pulses the picture's alpha over 3000 ms, and listeners added
     * to it hear when that ends.
     */
    public final CountdownImageView ivAction;
    public final TextView tvAction;

    public FragmentPopularityBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.tvPopularity = root.findViewById(R.id.tvPopularity);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.ivAction = root.findViewById(R.id.ivAction);
        this.tvAction = root.findViewById(R.id.tvAction);
    }
}
