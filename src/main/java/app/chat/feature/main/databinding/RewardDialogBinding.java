/*
 * Resolves the red-packet detail page's views by id, once, in the constructor;
 * DataBinderMapperImpl builds it for layout fragment_red_pack_detail from a view already inflated,
 * so it has no inflate of its own.
 */
package app.chat.feature.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.feature.main.R;

/**
 * Binding of layout fragment_red_pack_detail (the red-packet detail page): the packet's icon, name
 * and award texts, the badge link, the success rate and the grab records.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout bannerContainer;
    public final Button btnClose;
    public final ImageView ivIcon;
    public final TextView tvPacketName;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDesc;
    public final TextView tvBadge;
    public final TextView tvRate;
    public final RecyclerView recyclerView;

    /**
     * Each lookup searches root's tree, so root must be the fragment_red_pack_detail view; an id
     * absent from it leaves that field null, and bindingComponent goes unchanged to EmptyBinding.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvPacketName = root.findViewById(R.id.tvPacketName);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.tvBadge = root.findViewById(R.id.tvBadge);
        this.tvRate = root.findViewById(R.id.tvRate);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }
}
