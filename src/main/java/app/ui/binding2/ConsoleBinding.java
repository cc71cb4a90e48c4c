/*
 * Finds the label and list views by id directly rather than through mapBindings. It keeps the
 * label text in a field beside the view so the text can be read back. getTitle and setTitle only
 * forward to the label accessors.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.R;

/** Binding of layout console: a console page's label over its list of rows. */
public class ConsoleBinding extends EmptyBinding {

    public final TextView labelView;
    public final RecyclerView recyclerView;

    private String mLabel;

    public ConsoleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.labelView = root.findViewById(R.id.console_label);
        this.recyclerView = root.findViewById(R.id.console_list);
    }

    public static ConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets root supply layout params. The view is then
        // added by hand, and only when a root is given.
        View view = inflater.inflate(R.layout.console, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ConsoleBinding(null, view);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
        labelView.setText(label);
    }

    /** The label under the name the scene console gives it. */
    public String getTitle() {
        return getLabel();
    }

    public void setTitle(String title) {
        setLabel(title);
    }
}
