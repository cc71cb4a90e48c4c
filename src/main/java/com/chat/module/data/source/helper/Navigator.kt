package com.chat.module.data.source.helper

import android.app.Activity
import app.sdk.init.RouteHelper

/** Opens the chat pages' links by route. */
object Navigator {

    fun open(activity: Activity, route: String) = RouteHelper.navigate(activity, route)
}
