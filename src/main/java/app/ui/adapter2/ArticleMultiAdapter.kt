/*
 * Renders a list row in one of two layouts chosen by the item's type. IMAGE_TYPE rows must hold a
 * ListItemModel, and PRODUCT_TYPE rows must hold a MessageViewModel. convert dispatches to a
 * binder that casts the item, loads its image with rounded corners sized from 3 in the application
 * context, and fills the text views. The product binder also sets the visibility of an indicator
 * and a badge.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import app.common.library.android.core.binding.load
import app.common.library.android.core.binding.visibleOrGone
import app.common.context.AppContextHolder
import app.settings5.LayoutConstants
import app.feature.home.chat.R
import app.message.viewmodel.ListItemModel
import app.message.viewmodel.MessageViewModel
import app.widget.recycler.adapter.base.BaseItemProvider
import app.widget.recycler.adapter.base.entity.MultiItemEntity
import app.widget.recycler.adapter.module.MultiItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lib.ui.display.DimensionUtils

/**
 * 根据条目类型分别渲染：图片条目 或 产品条目。
 */
class ArticleMultiAdapter : BaseItemProvider<MultiItemEntity, BaseViewHolder>(), MultiItemProvider {

    /**
     * Each type is registered with the same constant passed as both arguments.
     */
    init {
        addItemType(LayoutConstants.IMAGE_TYPE, LayoutConstants.IMAGE_TYPE)
        addItemType(LayoutConstants.PRODUCT_TYPE, LayoutConstants.PRODUCT_TYPE)
    }

    override fun convert(helper: BaseViewHolder, bean: MultiItemEntity) {
        // Any other item type falls through and nothing is bound.
        when (bean.itemType) {
            LayoutConstants.IMAGE_TYPE -> bindImageItem(helper, bean)
            LayoutConstants.PRODUCT_TYPE -> bindProductItem(helper, bean)
        }
    }

    /**
     * 图片条目绑定
     */
    private fun bindImageItem(helper: BaseViewHolder, bean: MultiItemEntity?) {
        // Throws ClassCastException if an IMAGE_TYPE item is not a ListItemModel; after it, bean's
        // fields can be read directly.
        bean as ListItemModel
        helper.getView<ImageView>(R.id.image).load(bean.title, roundedCorners = DimensionUtils.roundedCorners(AppContextHolder.AppContext.get(), 3), placeholder = bean.rank)
        helper.setText(R.id.title, bean.subtitle)
        helper.setText(R.id.subtitle, bean.label)
    }

    /**
     * 产品条目绑定
     * 包含角标(Indicator)和底标(Badge)的显隐控制。
     */
    private fun bindProductItem(helper: BaseViewHolder, bean: MultiItemEntity?) {
        bean as MessageViewModel
        helper.getView<ImageView>(R.id.image).load(bean.name, roundedCorners = DimensionUtils.roundedCorners(AppContextHolder.AppContext.get(), 3), placeholder = bean.unreadCount)
        helper.setText(R.id.title, bean.summary)
        // The indicator and the badge both receive !selected.get() as their first argument, so the
        // selection state is read only at bind time.
        helper.getView<View>(R.id.indicator).visibleOrGone(!bean.selected.get(), bean.textColor, bean.badgeColor)
        helper.setText(R.id.count, bean.time)
        helper.getView<View>(R.id.badge).visibleOrGone(!bean.selected.get(), bean.iconRes, bean.dividerColor)
    }
}
