package lib.app.base.guide

/** The guide overlay under the name the chat home's guide helpers import. */
typealias ChartGuide = com.chat.module.guide.Guide
