/*
 * Builds the rows of a console screen inside a data-binding fragment whose list is shown in the
 * binding's recycler view. It lists an asset directory and reads loader entries off the main
 * thread, then assembles the items in a fixed order: two loader-backed value rows (only when
 * entries exist), one row per asset name and four string-resource rows. Each row computes its
 * display text later through its suspend resolve method.
 */
package app.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.coroutines.IoDispatchers
import app.coroutines.withContext
import app.device2.XmlStringLoader
import app.text.TextTable
import app.ui.binding2.ConsoleBinding

class WbVerConsoleFragment : BaseFragment() {

    /**
     * Assigned in inflateBinding, so getRecyclerView and onActivityCreated depend on inflation
     * having happened first or the lateinit access throws.
     */
    lateinit var viewModel: ConsoleBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        viewModel = ConsoleBinding.inflate(inflater, container, false)
        return viewModel
    }

    override fun getRecyclerView(): RecyclerView = viewModel.recyclerView

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {

        val context = requireActivity()
        // AssetManager.list may return null; that case is treated as zero asset rows below.
        val versions = withContext(IoDispatchers.io()) {
            context.assets.list(TextTable.versionsAssetDir())
        }

        // Capacity is only a hint: with 3 asset names it starts at 5, and the list grows to hold
        // the 9 rows actually added.
        val items = ArrayList<ConsoleItem>((if (versions != null) versions.size else 0) + 2)
        val xmlStringLoader = XmlStringLoader.LoaderFactory.create(ByteStringDecryptor.decryptString(byteArrayOf(), 226), StringDecoder.decryptString(byteArrayOf(), 112))
        val xddValues = withContext(IoDispatchers.io()) { xmlStringLoader.entries }
        // A null or empty entry list skips both value rows, but the same loader is still handed to
        // nothing else.
        if (xddValues != null && xddValues.isNotEmpty()) {
            addItem(items, ConsoleValueItem(StringDecoder.decryptString(byteArrayOf(), 95), xmlStringLoader, ByteStringDecryptor.decryptString(byteArrayOf(), 70)))
            addItem(items, ConsoleValueItem(StringDecoder.decryptString(byteArrayOf(), 134), xmlStringLoader, StringDecoder.decryptString(byteArrayOf(), 20)))
        }
        if (versions != null) {
            for (str in versions) {
                // Rows follow the order in which the asset listing returns names.
                addItem(items, AfterDashItem(str))
            }
        }
        // These four rows are added on every call, whatever the earlier branches did.
        addItem(items, StringResourceItem(requireContext(), StringDecoder.decryptString(byteArrayOf(), 90)))
        addItem(items, StringResourceItem(requireContext(), ByteStringDecryptor.decryptString(byteArrayOf(), 156)))
        addItem(items, StringResourceItem(requireContext(), StringDecoder.decryptString(byteArrayOf(), 109)))
        addItem(items, StringResourceItem(requireContext(), ByteStringDecryptor.decryptString(byteArrayOf(), 37)))
        return items
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.label = ByteStringDecryptor.decryptString(byteArrayOf(), 148)
    }

    class ConsoleValueItem(text: CharSequence, val loader: XmlStringLoader, val key: String) : ConsoleItem(text) {
        /**
         * The loader is queried on each resolve, not cached.
         */
        override suspend fun resolve(): CharSequence = loader.getString(key)
    }

    // Splits at the first dash: the part before it is stored as the key, the part after it is shown.
    class AfterDashItem(text: CharSequence) : ConsoleItem(text) {
        override suspend fun resolve(): CharSequence {
            // For "abc-1.2" the key is "abc" and "1.2" is shown; for "a-b-c" the key is "a" and
            // "b-c" is shown.
            val index = text.indexOf('-')
            if (index != -1) {
                val key = text.subSequence(0, index)
                val text2 = text.subSequence(index + 1, text.length)
                storeKey(key)
                return text2
            }
            return fallback()
        }
    }

    class StringResourceItem(private val context: Context, name: String) : ConsoleItem(name) {
        override suspend fun resolve(): CharSequence {
            val resources = context.resources
            val id = resources.getIdentifier(text.toString(), StringDecoder.decryptString(byteArrayOf(), 175), context.packageName)
            // getIdentifier returns 0 when no matching resource exists, which yields an empty row
            // text.
            return if (id != 0) context.resources.getString(id) else ""
        }
    }

    companion object {
        fun newInstance(): WbVerConsoleFragment = WbVerConsoleFragment().apply {
            arguments = Bundle()
        }
    }
}
