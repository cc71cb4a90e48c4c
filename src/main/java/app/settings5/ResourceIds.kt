package app.settings5

import app.main.R

/** String resources of the chat pages. */
object ResourceIds {
    /** The live popularity line: the value, then a suffix. */
    val popularityLiveFormat = R.string.chat_popularity_live

    /** The popularity score; its last character is drawn larger. */
    val popularityValueFormat = R.string.chat_popularity_value

    /** The share of users the score beats, then a suffix. */
    val popularityRatioFormat = R.string.chat_popularity_ratio

    /** The hint on the first back press. */
    val exitHint = R.string.chat_exit_hint

    /** The reward result sheet's "won" line (the award); its last two characters are drawn larger. */
    val wonRewardText = R.string.result_won_reward

    /** The reward result sheet's hint (the award). */
    val rewardText = R.string.result_reward

    /** The reward result sheet's bonus points, as HTML (the points). */
    val pointsHtml = R.string.result_points_html
}
