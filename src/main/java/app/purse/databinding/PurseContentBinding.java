/*
 * Resolves each view once, in the constructor, by searching under the given root. Every id must
 * therefore lie inside the included purse_content view, and the fields stay fixed for the
 * binding's life.
 */
package app.purse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.running.common.ui.res.R;

/**
 * Binding of layout purse_content (included in fragment_purse): the user, the coins, the entry cards,
 * the menu, the banner container and the launch/main/login entries.
 */
public class PurseContentBinding extends EmptyBinding {

    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvUserInfo;
    public final View layoutLogin;
    public final TextView tvCoin;
    public final TextView tvCoinValue;
    public final View layoutCards;
    public final RecyclerView rvCards;
    public final RecyclerView rvMenu;
    public final FrameLayout bannerContainer;
    public final View launchEntry;
    public final View mainEntry;
    public final View loginEntry;

    /**
     * There is no inflate method; FragmentPurseBinding creates this binding with the view it found
     * under id content.
     */
    public PurseContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id that is missing under root, so any of these fields
        // can be null if the layout drops that view.
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
        this.tvNickname = root.findViewById(R.id.tv_nickname);
        this.tvUserInfo = root.findViewById(R.id.tv_user_info);
        this.layoutLogin = root.findViewById(R.id.layout_login);
        this.tvCoin = root.findViewById(R.id.tv_coin);
        this.tvCoinValue = root.findViewById(R.id.tv_coin_value);
        this.layoutCards = root.findViewById(R.id.layout_cards);
        // Neither list gets an adapter or layout manager here; whoever uses the binding must set
        // them.
        this.rvCards = root.findViewById(R.id.rv_cards);
        this.rvMenu = root.findViewById(R.id.rv_menu);
        this.bannerContainer = root.findViewById(R.id.banner_container);
        this.launchEntry = root.findViewById(R.id.launch_entry);
        this.mainEntry = root.findViewById(R.id.main_entry);
        this.loginEntry = root.findViewById(R.id.login_entry);
    }
}
