/*
 * Holds the views of the scenes_fingerprint layout, looked up by id once in the constructor. An id
 * missing from the layout leaves its field null, and a view of a different class throws
 * ClassCastException on assignment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import app.main.R;

/** Binding of layout scenes_fingerprint: the useless-APK popup's title, content, app grid and button. */
public class FingerprintBinding extends EmptyBinding {

    public final ViewGroup clRoot;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final RecyclerView rvApps;
    public final Button btnAction;

    public FingerprintBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.clRoot = root.findViewById(R.id.scenes_print_root);
        this.tvTitle = root.findViewById(R.id.scenes_print_title);
        this.tvContent = root.findViewById(R.id.scenes_print_content);
        this.rvApps = root.findViewById(R.id.scenes_print_apps);
        this.btnAction = root.findViewById(R.id.scenes_print_action);
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, inflate returns the parent, so the lookups then
        // search from it.
        return new FingerprintBinding(null, inflater.inflate(R.layout.scenes_fingerprint, root, attachToRoot));
    }
}
