/*
 * Holds the ten views of the fragment_phrase layout, each found by id once when the binding is
 * built. There is no inflate method, so the page inflates the layout itself and passes its root.
 * An id missing from the layout leaves that field null, and a view of another class throws
 * ClassCastException.
 */
package app.feature.main.phrase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

import app.feature.main.phrase.R;

/**
 * Binding of layout fragment_phrase: the phrase game's toolbar, counts, the two grids, the reward icon,
 * and the overlay, fly and ad containers.
 */
public class PhraseBinding extends EmptyBinding {

    public final CommonHeaderToolbar toolbar;
    public final TextView countText;
    public final TextView balanceText;
    public final TextView coinCountText;
    public final RecyclerView phraseList;
    public final RecyclerView suggestionList;
    public final ImageView rewardIcon;
    public final FrameLayout overlayRoot;
    public final FrameLayout flyContainer;
    public final FrameLayout adContainer;

    public PhraseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The toolbar must be a CommonHeaderToolbar and the two lists RecyclerViews; the three
        // containers only need to be FrameLayouts.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.countText = root.findViewById(R.id.count_text);
        this.balanceText = root.findViewById(R.id.balance_text);
        this.coinCountText = root.findViewById(R.id.coin_count_text);
        this.phraseList = root.findViewById(R.id.phrase_list);
        this.suggestionList = root.findViewById(R.id.suggestion_list);
        this.rewardIcon = root.findViewById(R.id.reward_icon);
        this.overlayRoot = root.findViewById(R.id.overlay_root);
        this.flyContainer = root.findViewById(R.id.fly_container);
        this.adContainer = root.findViewById(R.id.ad_container);
    }
}
