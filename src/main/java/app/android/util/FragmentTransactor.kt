/*
 * Shows, adds or hides fragments in a FragmentManager, with each call building and committing its
 * own transaction and logging the fragment and container id. replaceFragment only forwards to
 * switchFragment with animations turned off. Neither method hides or removes other fragments in
 * the container, so keeping a single fragment visible takes a separate hideFragment call on the
 * previous one. All changes go through commit(), so they apply asynchronously.
 */
package app.android.util

import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.log.Logger as AdLogger

object FragmentTransactor {

    init {
        // 解码结果未使用
        ByteStringDecryptor.decrypt(byteArrayOf(), 7)
    }

    /**
     * 通过fragment的tag切换fragment
     *
     * @param fragment   fragment对象
     * @param showID     containerId
     * @param showTag    fragment的tag，为空时不设置tag
     * @param enterAnim  进入时动画
     * @param exitAnim   退出时动画
     */
    fun switchFragment(
        act: FragmentManager,
        fragment: Fragment,
        showID: Int,
        showTag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        AdLogger.d(
            ByteStringDecryptor.decrypt(byteArrayOf(), 173),
            "${StringDecoder.decode(byteArrayOf(), 92)}$fragment${StringDecoder.decode(byteArrayOf(), 136)}$showID"
        )
        val transaction: FragmentTransaction = act.beginTransaction()
        // Custom animations are set only when both resources are non-zero; a 0 for either disables
        // both.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // An already added fragment is just shown again, so showID and showTag are ignored and it
        // stays in its original container.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // With an empty tag the fragment is added untagged and cannot be found later by
            // findFragmentByTag.
            if (showTag.isEmpty()) transaction.add(showID, fragment)
            else transaction.add(showID, fragment, showTag)
        }
        // commit() schedules the transaction and throws IllegalStateException if called after the
        // host has saved its state.
        transaction.commit()
    }

    /**
     * 显示或添加fragment，不使用动画
     *
     * @param fragment   fragment 对象
     * @param showId     containerId
     * @param anim       fragment的tag，""不设置tag
     */
    fun replaceFragment(
        act: FragmentManager,
        fragment: Fragment,
        showId: Int,
        anim: String = ""
    ) {
        AdLogger.d(
            ByteStringDecryptor.decrypt(byteArrayOf(), 134),
            "${StringDecoder.decode(byteArrayOf(), 137)}$fragment${StringDecoder.decode(byteArrayOf(), 185)}$showId"
        )
        // The anim argument is forwarded as the tag, and 0, 0 turn animations off; the default ""
        // adds the fragment untagged.
        switchFragment(act, fragment, showId, anim, 0, 0)
    }

    /**
     * 隐藏已添加的fragment
     */
    fun hideFragment(activity: FragmentManager, fragment: Fragment) {
        AdLogger.d(
            StringDecoder.decode(byteArrayOf(), 198),
            ByteStringDecryptor.decrypt(byteArrayOf(), 43) + fragment
        )
        val transaction: FragmentTransaction = activity.beginTransaction()
        // For a fragment that is not added the transaction is dropped uncommitted and nothing
        // changes.
        if (fragment.isAdded) {
            transaction.hide(fragment)
            transaction.commit()
        }
    }
}
