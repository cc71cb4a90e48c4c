package app.ad.dao

/**
 * What a popup scene shows: [type] 1 puts the scene in the random pick; [eventKey] names its events;
 * the pages show [title], [content] (or [cancelText], the line a scene fills once it has scanned),
 * [buttonText] and [cancelText]; [footer] is the result text shown after the scene's steps, [icon]
 * the result icon's asset and [note] a detail line. [selectedIndex] is the scene code the registry
 * keys the scene by, [style] the way its amount is drawn, [countdown] the seconds its result stays.
 * The scenes call the nine places by other names (BatteryLevel: id … title; RechargeOut: mode … link):
 * the parameters keep those names, and each value lands in the field of its place, as in the scenes
 * that pass them by place (CleanPopupScene and WechatClean set the sixth and ninth again as
 * payMessage/summary and note/notice).
 */
class Prompt(
    id: Int,
    uiKey: String,
    desKey: CharSequence,
    des: String,
    cancel: CharSequence,
    confirm: CharSequence,
    note: CharSequence,
    cancelLock: CharSequence,
    title: CharSequence
) {
    constructor(
        mode: Int,
        eventKey: String,
        title: CharSequence,
        summary: String,
        subtitle: CharSequence,
        bannerTitle: CharSequence,
        bannerSummary: CharSequence,
        icon: String,
        link: CharSequence
    ) : this(mode, eventKey, title, summary, subtitle, bannerTitle, bannerSummary, icon as CharSequence, link)

    var type: Int = id
    var eventKey: String = uiKey
    var title: CharSequence = desKey
    var icon: String = des
    var cancelText: CharSequence = cancel
    var content: CharSequence = confirm
    var footer: CharSequence = note
    var buttonText: CharSequence = cancelLock
    var note: CharSequence = title
    var selectedIndex: Int = -1
    var countdown: Int = 0
    var style: Int = 0
    var subtitle: CharSequence = ""

    /** The names the scenes give the same fields. */
    var styleType: Int
        get() = style
        set(value) { style = value }
    var description: CharSequence
        get() = subtitle
        set(value) { subtitle = value }
    var payTitle: CharSequence
        get() = subtitle
        set(value) { subtitle = value }
    var title2: CharSequence
        get() = subtitle
        set(value) { subtitle = value }
    var extra: CharSequence
        get() = subtitle
        set(value) { subtitle = value }
    var payMessage: CharSequence
        get() = content
        set(value) { content = value }
    var summary: CharSequence
        get() = content
        set(value) { content = value }
    var notice: CharSequence
        get() = note
        set(value) { note = value }

    fun title(): CharSequence = title

    /** The scanned line when a scene has filled it, else the scene's description. */
    fun content(): CharSequence = if (cancelText.isNotEmpty()) cancelText else content

    fun buttonText(): CharSequence = buttonText
}
