/*
 * Holds an item card's five views, which a subclass finds and passes in. The base only stores them
 * and forwards the component, root and observed-field count to the data-binding base.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An item card's views, in the order ItemCardBinding passes them (slots 1 and 2 are found by their binding tags).
 */
public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardTitleText;

    /**
     * Four of the five views are AppCompatTextView, so passing them in another order still
     * compiles but puts each text in the wrong field. The parameter order must be kept exactly.
     */
    public CardBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView cardValueText
        , @NonNull androidx.appcompat.widget.AppCompatTextView titleView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView cardDescText
        , @NonNull androidx.appcompat.widget.AppCompatTextView cardTitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardValueText = cardValueText;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.cardDescText = cardDescText;
        this.cardTitleText = cardTitleText;
    }
}
