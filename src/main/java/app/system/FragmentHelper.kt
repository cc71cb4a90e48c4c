/*
 * Switches the visible fragment in one container using a single transaction per call. The
 * transaction applies animations if both are given, hides every other fragment in the same
 * container, then either shows the target or adds it, and commits. showFragment is the
 * animation-free entry point and delegates to replaceFragment.
 */
package app.system

import android.util.Log
import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import androidx.fragment.app.FragmentManager

/**
 * Fragment 切换工具类
 */
object FragmentHelper {
    /**
     * Returns the object itself so Java callers can use it like a singleton getter.
     */
    @JvmStatic
    val instance: FragmentHelper get() = this
    private val TAG = StringDecoder.decryptString(byteArrayOf(), 173)
    /**
     * 切换 Fragment
     *
     * @param fragmentManager FragmentManager
     * @param fragment 目标 Fragment
     * @param containerViewId 容器 ViewId
     * @param tag 标签，为空时不带标签添加
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Log.i(ByteStringDecryptor.decryptString(byteArrayOf(), 112), ByteStringDecryptor.decryptString(byteArrayOf(), 222) + fragment + StringDecoder.decryptString(byteArrayOf(), 248) + containerViewId);
        val transaction = fragmentManager.beginTransaction()
        // Animations apply only when both ids are nonzero; passing just one of them leaves the
        // default transition.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        // 隐藏同一容器中的其他 Fragment
        fragmentManager.fragments.filter { it !== fragment && it.id == containerViewId }.forEach { transaction.hide(it) }
        // Adding a fragment that is already added would throw IllegalStateException, so an added
        // fragment is only shown.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag adds the fragment untagged, so it cannot be looked up later with
            // findFragmentByTag.
            if (tag.isEmpty()) {
                transaction.add(containerViewId, fragment)
            } else {
                transaction.add(containerViewId, fragment, tag)
            }
        }
        // commit runs asynchronously and throws if called after the host's state is saved.
        transaction.commit()
    }

    /**
     * 切换 Fragment
     *
     * @param fragmentManager FragmentManager
     * @param fragment 目标 Fragment
     * @param containerViewId 容器 ViewId
     * @param tag 标签，为空时不带标签添加
     */
    fun showFragment(
        fragmentManager : FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        Log.i(StringDecoder.decryptString(byteArrayOf(), 5),
            StringDecoder.decryptString(byteArrayOf(), 243) + fragment + ByteStringDecryptor.decryptString(byteArrayOf(), 249) + containerViewId);
        // Passing 0 for both animations makes the check in replaceFragment skip
        // setCustomAnimations.
        replaceFragment(fragmentManager, fragment, containerViewId, tag, 0, 0)
    }
}
