/*
 * Gives the popup result layout's animation and its two result texts as fields, looked up once by
 * id under the inflated root.
 */
package app.scenes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;

import app.main.R;

/** Binding of layout scenes_popup_result: the popup result page's animation and result texts. */
public class PopupScenesResultBinding extends EmptyBinding {

    public final LottieAnimationView playAnimationView;
    public final TextView tvRes;
    public final TextView tvResEn;

    /**
     * Each view comes from findViewById, so an id absent from the layout leaves its field null.
     */
    public PopupScenesResultBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.playAnimationView = root.findViewById(R.id.scenes_result_animation);
        this.tvRes = root.findViewById(R.id.scenes_result_text);
        this.tvResEn = root.findViewById(R.id.scenes_result_text_en);
    }

    public static PopupScenesResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with LayoutInflater and builds the binding directly with a null binding
        // component. It does not go through the data-binding mapper.
        return new PopupScenesResultBinding(null, inflater.inflate(R.layout.scenes_popup_result, root, attachToRoot));
    }
}
