/*
 * Stores the form panel's views, handed in by a subclass, in final fields for callers to use; the
 * base does no lookup of its own. Its constructor forwards the binding component, root and field
 * count to the base binding, then copies each view argument into the field of the same name.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The form panel's views, in the order FormPanelBinding passes them.
 */
public abstract class FormPanelBase extends lib.binding.DataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitText;
    /**
     * Ten fields here are CardView. Because they share a type, the compiler cannot catch two of
     * them passed in swapped order; the swap would only show at run time, as the wrong card being
     * changed.
     */
    @NonNull
    public final androidx.cardview.widget.CardView submitCard;
    @NonNull
    public final androidx.cardview.widget.CardView contentCard;
    @NonNull
    public final androidx.cardview.widget.CardView optionCard;
    /**
     * formContent and formBody are both ConstraintLayout, and they too are told apart only by
     * their position in the argument list.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formContent;
    @NonNull
    public final androidx.cardview.widget.CardView inputCard;
    @NonNull
    public final androidx.cardview.widget.CardView typeCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formBody;
    @NonNull
    public final androidx.cardview.widget.CardView dateCard;
    @NonNull
    public final androidx.cardview.widget.CardView placeCard;
    @NonNull
    public final androidx.cardview.widget.CardView timeCard;
    @NonNull
    public final androidx.cardview.widget.CardView contactCard;
    @NonNull
    public final androidx.cardview.widget.CardView nameCard;
    /**
     * nameEdit comes before contentEdit in both the field list and the parameter list. As two
     * AppCompatEditText, their order is the only thing telling them apart.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText contentEdit;
    /**
     * The inset view sits between the edit texts and the label texts. Its position in the argument
     * list must be kept there.
     */
    @NonNull
    public final com.tz.gg.pipe.view.AutoInsetView autoInsetView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView typeLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentLabelText;
    /**
     * countText and limitText sit side by side with the same type. Like all twenty
     * AppCompatTextView fields, each one is matched by position alone.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView limitText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerSubtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inputLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView optionLabelText;
    /**
     * Label and value views come in pairs for date, place, time and contact, each label directly
     * before its value. Adding a pair means adding both fields, both parameters and both
     * assignments at the same place.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView placeLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView placeValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contactLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contactValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentHintText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameHintText;
    /**
     * The scroll view is the last argument. Any view added before it shifts every later position
     * that the subclass passes.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * The first three arguments go straight to the base binding. The thirty-six views follow in
     * the same order as the fields above.
     */
    public FormPanelBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView submitText
        , @NonNull androidx.cardview.widget.CardView submitCard
        , @NonNull androidx.cardview.widget.CardView contentCard
        , @NonNull androidx.cardview.widget.CardView optionCard
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout formContent
        , @NonNull androidx.cardview.widget.CardView inputCard
        , @NonNull androidx.cardview.widget.CardView typeCard
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout formBody
        , @NonNull androidx.cardview.widget.CardView dateCard
        , @NonNull androidx.cardview.widget.CardView placeCard
        , @NonNull androidx.cardview.widget.CardView timeCard
        , @NonNull androidx.cardview.widget.CardView contactCard
        , @NonNull androidx.cardview.widget.CardView nameCard
        , @NonNull androidx.appcompat.widget.AppCompatEditText nameEdit
        , @NonNull androidx.appcompat.widget.AppCompatEditText contentEdit
        , @NonNull com.tz.gg.pipe.view.AutoInsetView autoInsetView
        , @NonNull androidx.appcompat.widget.AppCompatTextView typeLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView contentLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView countText
        , @NonNull androidx.appcompat.widget.AppCompatTextView limitText
        , @NonNull androidx.appcompat.widget.AppCompatTextView headerSubtitleText
        , @NonNull androidx.appcompat.widget.AppCompatTextView headerTitleText
        , @NonNull androidx.appcompat.widget.AppCompatTextView inputLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView optionLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView dateLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView dateValueText
        , @NonNull androidx.appcompat.widget.AppCompatTextView placeLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView placeValueText
        , @NonNull androidx.appcompat.widget.AppCompatTextView timeLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView timeValueText
        , @NonNull androidx.appcompat.widget.AppCompatTextView contactLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView contactValueText
        , @NonNull androidx.appcompat.widget.AppCompatTextView nameLabelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView contentHintText
        , @NonNull androidx.appcompat.widget.AppCompatTextView nameHintText
        , @NonNull androidx.core.widget.NestedScrollView scrollView
        ) {
        // _localFieldCount is passed on unchanged; this class tracks no field of its own.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments keep declaration order, so a missing or doubled line is easy to spot against
        // the field list.
        this.submitText = submitText;
        this.submitCard = submitCard;
        this.contentCard = contentCard;
        this.optionCard = optionCard;
        this.formContent = formContent;
        this.inputCard = inputCard;
        this.typeCard = typeCard;
        this.formBody = formBody;
        this.dateCard = dateCard;
        this.placeCard = placeCard;
        this.timeCard = timeCard;
        this.contactCard = contactCard;
        this.nameCard = nameCard;
        this.nameEdit = nameEdit;
        this.contentEdit = contentEdit;
        this.autoInsetView = autoInsetView;
        this.typeLabelText = typeLabelText;
        this.contentLabelText = contentLabelText;
        this.countText = countText;
        this.limitText = limitText;
        // headerSubtitleText comes before headerTitleText here and in the parameters. A subclass
        // passing title then subtitle would swap their texts.
        this.headerSubtitleText = headerSubtitleText;
        this.headerTitleText = headerTitleText;
        this.inputLabelText = inputLabelText;
        this.optionLabelText = optionLabelText;
        this.dateLabelText = dateLabelText;
        this.dateValueText = dateValueText;
        this.placeLabelText = placeLabelText;
        this.placeValueText = placeValueText;
        this.timeLabelText = timeLabelText;
        this.timeValueText = timeValueText;
        this.contactLabelText = contactLabelText;
        this.contactValueText = contactValueText;
        this.nameLabelText = nameLabelText;
        this.contentHintText = contentHintText;
        this.nameHintText = nameHintText;
        // This is the last assignment. Once the constructor returns, every field holds the view
        // passed for it.
        this.scrollView = scrollView;
    }
}
