/*
 * Holds five views of the sleep_result layout, each looked up by id once in the constructor.
 * inflate creates the binding through DataBindingUtil, and nothing here sets the views' texts or
 * listeners.
 */
package app.main.core.feature.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.steps.R;

/**
 * Binding of layout sleep_result.
 */
public class ResultBinding extends EmptyBinding {

    public final TextView startText;
    public final TextView endText;
    public final TextView elapsedText;
    /**
     * Typed as a plain View, so any kind of view can carry this id; only okButton has to be a
     * Button for its cast to succeed.
     */
    public final View closeButton;
    public final Button okButton;

    public ResultBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.startText = root.findViewById(R.id.startText);
        this.endText = root.findViewById(R.id.endText);
        this.elapsedText = root.findViewById(R.id.elapsedText);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.okButton = root.findViewById(R.id.okButton);
    }

    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sleep_result, root, attachToRoot);
    }
}
