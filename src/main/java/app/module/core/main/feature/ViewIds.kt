package app.module.core.main.feature

import app.login.R

/** Views of the wallet page's amount tag. */
object ViewIds {
    @JvmField val tv_tag = R.id.tv_tag
}
