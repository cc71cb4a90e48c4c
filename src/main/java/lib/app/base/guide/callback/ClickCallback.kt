package lib.app.base.guide.callback

/** Told of a tap on the guide's target, under the name the guide helpers import. */
typealias ClickCallback = com.chat.module.guide.listener.OnTargetClickListener
