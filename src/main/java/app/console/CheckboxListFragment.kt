/*
 * Builds a settings screen with a checkbox tied to the stored limit-reached flag, above a list of
 * text sections drawn from remote config. createBinding sets the binding and wires the checkbox
 * before returning. getRecyclerView reads that same binding, so createBinding must run first. For
 * each section, evaluate fetches the remote config, takes its bid config through TextSection and
 * renders one value as text.
 */
package app.console

import ad.config.ConfigManager
import ad.config.RemoteConfig
import ad.config.model.RemoteConfigModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ab.work.TimeLimitStorage
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.state.StateHolder
import app.ui.binding2.SettingsBinding

class CheckboxListFragment : BaseFragment() {

    lateinit var binding: SettingsBinding

    /**
     * This stateless singleton writes every toggle straight to TimeLimitStorage, so the flag
     * outlives this fragment.
     */
    private object CheckChangedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            TimeLimitStorage.setLimitReached(isChecked)
        }
    }

    companion object {
        fun newInstance(): CheckboxListFragment {
            val args = Bundle()
            val fragment = CheckboxListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override suspend fun getSections(): ArrayList<Section> {
        // The capacity of 2 is only a starting size; three sections are added and the list grows
        // to fit them.
        val list = ArrayList<Section>(2)
        list.addSection(VersionSection())
        list.addSection(TitleSection())
        list.addSection(ValueSection())
        return list
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The stored state is applied before the listener is attached, so setting the initial value
     * does not write back to storage.
     */
    fun setupCheckBox() {
        binding.checkBox.isChecked = TimeLimitStorage.isLimitReached()
        binding.checkBox.setOnCheckedChangeListener(CheckChangedListener)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Assigns the lateinit field before setupCheckBox reads it; calling getRecyclerView before
        // this point throws.
        binding = SettingsBinding.inflate(inflater, container, false)
        setupCheckBox()
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class VersionSection : TextSection(ByteStringDecryptor.decryptString(byteArrayOf(), 0x56)) {
        override suspend fun render(config: RemoteConfig, value: RemoteConfigModel): CharSequence {
            return SdkManager.checkPermissionFlag().toString()
        }
    }

    class TitleSection : TextSection(ByteStringDecryptor.decryptString(byteArrayOf(), 0x68)) {
        override suspend fun render(config: RemoteConfig, value: RemoteConfigModel): CharSequence {
            return value.coverUrl + ""
        }
    }

    class ValueSection : TextSection(StringDecoder.decode(byteArrayOf(), 0x74)) {
        override suspend fun render(config: RemoteConfig, value: RemoteConfigModel): CharSequence {
            // A null holder value falls back to the literal text null, so this section always
            // shows something.
            val stateString = StateHolder.holder().get()?.toString()
            return (stateString ?: "null").toString()
        }
    }

    /**
     * Splits evaluation into extracting a typed value and rendering it, so subclasses supply only
     * those two steps.
     */
    abstract class TypedSection<F>(sectionTitle: CharSequence) : TitledSection(sectionTitle) {

        abstract fun extractValue(config: RemoteConfig): F?

        abstract suspend fun render(config: RemoteConfig, value: F): CharSequence

        // Falls back to a placeholder text when the config or its value is missing.
        override suspend fun evaluate(): CharSequence {
            // A missing config and a config without the extracted value return different texts, so
            // the two cases can be told apart on screen.
            val config = ConfigManager.getRemoteConfig() ?: return ByteStringDecryptor.decryptString(byteArrayOf(), 0xe0)
            val value = extractValue(config) ?: return StringDecoder.decode(byteArrayOf(), 0xb7)
            return render(config, value)
        }
    }

    /**
     * Fixes the value type to the bid config, so every concrete section here receives
     * config.bidConfig and shows the second placeholder whenever it is null.
     */
    abstract class TextSection(key: CharSequence) : TypedSection<RemoteConfigModel>(key) {
        override fun extractValue(config: RemoteConfig): RemoteConfigModel? {
            return config.bidConfig
        }
    }
}
