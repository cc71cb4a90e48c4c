/*
 * Lazy factory for FlowBase's presenter: it builds a RewardPresenter on the context's host only on
 * first access.
 */
package app.talvoza.flow

import android.content.Context
import app.presenter.RewardPresenter
import app.ui.dialog3.ContextFragments

class ServiceLazyInitializer(private val context: Context) : () -> RewardPresenter {
    override fun invoke(): RewardPresenter {
        return RewardPresenter(
            ContextFragments.asHost(context)
        )
    }
}
