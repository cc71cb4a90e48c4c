/*
 * Holds the sign-in history page's views, the title bar and the date list, each looked up once
 * when the binding is built.
 */
package app.signin.morning.history.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;

/**
 * Binding of layout sign_in_history.
 * (The page names this binding class RewardDialogBinding; its layout is named for the page.)
 */
public class RewardDialogBinding extends EmptyBinding {

    public final TextToolbar titleBar;
    public final RecyclerView rvDate;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup gives null if the inflated layout has no view with that id.
        this.titleBar = root.findViewById(R.id.titleBar);
        this.rvDate = root.findViewById(R.id.rvDate);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil asks the registered mapper for the binding class; DataBinderMapperImpl
        // returns this one for sign_in_history, and the generic return casts to it.
        return DataBindingUtil.inflate(inflater, R.layout.sign_in_history, root, attachToRoot);
    }
}
