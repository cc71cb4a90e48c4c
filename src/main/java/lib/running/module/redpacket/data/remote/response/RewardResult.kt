package lib.running.module.redpacket.data.remote.response

/** The coin server's answer to a coin report (AppConfig.purchaseGold): its `amount` is the balance. */
typealias RewardResult = app.activity.AdResult
