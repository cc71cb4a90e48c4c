/*
 * View holder that sets a MessageViewModel as the banner binding's item.
 */
package app.ui.adapter2

import android.view.View
import app.feature.home.chat.databinding.BannerBinding
import app.message.viewmodel.MessageViewModel
import app.ui.adapter.holder.BindingHolder

/**
 * 将 MessageViewModel 绑定到 BannerBinding
 */
class BannerViewHolder(view: View) : BindingHolder<MessageViewModel, BannerBinding>(view) {


    override fun bindData(bean: MessageViewModel) {
        binding.item = bean
        // Applies the binding now rather than on the next frame, so the row shows its new data at
        // once.
        binding.executePendingBindings()
    }
}
