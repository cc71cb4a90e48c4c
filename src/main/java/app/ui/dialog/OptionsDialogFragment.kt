/*
 * Shows a non-cancelable dialog that lists two link options and reports which of its two buttons
 * dismissed it. createView inflates the binding and wires the buttons, and onActivityCreated then
 * logs an event, binds and loads the view model, resolves two decoded names into LinkSpec items
 * and shows them through ItemAdapter and ItemViewHolder. The close button stores one timestamp in
 * two settings and pauses the bridge before dismissing. The binding is assigned in createView and
 * must exist before onActivityCreated reads it.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.bridge.DelegatingBridge
import app.bootstrap.LogDispatcher
import app.bootstrap.LaunchPrefs
import app.base.common.lib.dialog.BaseDialogFragment
import app.base.common.lib.support.adapter.BaseListAdapter
import app.base.common.lib.support.adapter.BaseViewHolder
import app.base.common.lib.support.config.AppConfig2
import app.settings2.AppSettings
import app.main.core.databinding.AdRequestParams
import app.main.core.databinding.OptionItemBinding
import app.ui.dialog.TypeInfoResolver
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import kotlin.math.roundToInt

class OptionsDialogFragment : BaseDialogFragment() {

    lateinit var binding: AdRequestParams

    /**
     * Scoped to the activity, so fragments of that activity asking for this class share one
     * instance; it is created on first access.
     */
    val viewModel: LinkTextViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LinkTextViewModel::class.java)
    }

    /**
     * 80% of the screen height, rounded; a 2000 px screen gives 1600.
     */
    override fun getPeekHeight(): Int =
        (AppConfig2.Display.screenHeight() * 0.8f).roundToInt()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdRequestParams.inflate(inflater, container, false)

        binding.closeButton.setOnClickListener {
            result = Activity.RESULT_OK

            // The time is read once so both settings hold the identical value.
            val currentTimeMillis = System.currentTimeMillis()
            AppSettings.instance.counterD = currentTimeMillis
            LaunchPrefs.lastLaunch = currentTimeMillis

            DelegatingBridge.pause()
            // Allowing state loss keeps dismissal from throwing if the activity has already saved
            // its state.
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            LogDispatcher.broadcast(
                StringDecoder.decode(byteArrayOf(), 129),
                mapOf(ByteStringDecryptor.decode(byteArrayOf(), 73) to StringDecoder.decode(byteArrayOf(), 3))
            )
            // -2 lets the caller tell the confirm path apart from the close path's RESULT_OK,
            // which is -1.
            result = -2
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot dismiss the dialog, so only the two buttons close it.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogDispatcher.broadcast(
            StringDecoder.decode(byteArrayOf(), 176),
            mapOf(ByteStringDecryptor.decode(byteArrayOf(), 182) to ByteStringDecryptor.decode(byteArrayOf(), 148))
        )

        binding.viewModel = viewModel
        viewModel.load()

        // Needed so that links inside linkText respond to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        val optionNames = arrayOf(StringDecoder.decryptString(byteArrayOf(), 51), ByteStringDecryptor.decryptString(byteArrayOf(), 66))

        val specs = mutableListOf<LinkSpec>()

        // The range covers exactly the two indices of optionNames; adding a name means widening
        // it.
        for (i in 0..1) {
            val name = optionNames[i]
            specs.add(TypeInfoResolver.resolve(name))
        }

        binding.optionsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.optionsList.adapter = ItemAdapter(requireContext(), specs.toList())
    }

    class ItemAdapter(context: Context, items: List<LinkSpec>?) :
        BaseListAdapter<ItemViewHolder, LinkSpec>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
            val binding = OptionItemBinding.inflate(layoutInflater(), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A null item leaves that row unbound.
            getItem(position)?.apply {
                holder.bind(this, position)
            }
        }

    }

    class ItemViewHolder(binding: OptionItemBinding) : BaseViewHolder<LinkSpec, OptionItemBinding>(binding) {

        override fun bind(item: LinkSpec, position: Int) {
            binding.item = item
            // Applies the new item at once so a recycled row does not draw its old content.
            binding.executePendingBindings()
        }

    }

    companion object {

        fun newInstance() = OptionsDialogFragment().apply {
            arguments = Bundle()
        }

    }

}
