/*
 * Binds a native ad item to views from an inflated ItemBinding layout. createView must run before
 * any getter, because it assigns the lateinit binding that every getter reads; an earlier call
 * throws UninitializedPropertyAccessException. The same call sets up the Lottie view to load an
 * image folder and an animation, then loop without end.
 */
package app.ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.ads.wrapper.nativead.holder.AdViewHolderBase
import ads.controller.state.NativeAdItem
import app.ui.adview.databinding.ItemBinding
import app.codec.ByteStringDecryptor
import com.airbnb.lottie.LottieDrawable
import app.animation.oOoo0oO0

class AnimationItemHolder : AdViewHolderBase() {
    lateinit var binding: ItemBinding
    override fun getContainer(): ViewGroup = binding.container
    override fun getThumbnail(): ImageView = binding.thumbnail
    override fun getTitle(): TextView = binding.title
    override fun getSubtitle(): TextView = binding.subtitle
    override fun getIcon(): ImageView = binding.icon
    override fun getLoadingView(): View = binding.loadingView

    override fun createView(
        mContext: Context, mParent: ViewGroup, nativeAdItem: NativeAdItem
    ): View {
        // attachToRoot is false, so the caller adds the returned root to the parent itself.
        binding = ItemBinding.inflate(
            LayoutInflater.from(mContext), mParent, false
        )
        binding.animation.apply {
            setImageAssetsFolder(ByteStringDecryptor.decryptString(byteArrayOf(), 203))
            setAnimation(ByteStringDecryptor.decryptString(byteArrayOf(), 62))
            repeatCount = LottieDrawable.INFINITE
            oOoo0oO0()
        }
        return binding.root
    }
}
