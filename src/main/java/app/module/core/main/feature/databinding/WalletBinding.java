package app.module.core.main.feature.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.R;
import app.login.widget.TitleToolbar;
import app.module.core.main.feature.widget.StateLayout;

/**
 * Binding of layout fragment_wallet: title bar, balance and red tickets, the amount grid with the
 * tags over it, the submit and help buttons, all inside a state layout.
 */
public class WalletBinding extends EmptyBinding {

    public final TitleToolbar titleBar;
    public final StateLayout stateLayout;
    public final TextView tvPoints;
    public final TextView tvBalance;
    public final RecyclerView recyclerView;
    public final FrameLayout tagContainer;
    public final Button btnSubmit;
    public final Button btnLink;

    public WalletBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.stateLayout = root.findViewById(R.id.state_layout);
        this.tvPoints = root.findViewById(R.id.tv_points);
        this.tvBalance = root.findViewById(R.id.tv_balance);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.tagContainer = root.findViewById(R.id.tag_container);
        this.btnSubmit = root.findViewById(R.id.btn_submit);
        this.btnLink = root.findViewById(R.id.btn_link);
    }
}
