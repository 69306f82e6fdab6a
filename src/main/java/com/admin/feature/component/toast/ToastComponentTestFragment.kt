/*
 * Rebuilds the whole preview from the screen on every change: each input listener calls
 * refreshPreview, which reads all options into one ToastViewBinder, sets the message and redraws
 * the preview view. The icon tint lives only in the builder, set from the colour popup or the
 * clear button, and the icon padding keeps its last valid value. The go button refreshes once more
 * and passes that same message, gravity and built options to ToastManager.
 */
package com.admin.feature.component.toast

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import unnamed.ButtonClickListener
import unnamed.ColorPickerPopup as ColorPalettePopup
import unnamed.MallManager
import unnamed.ToastManager
import unnamed.ToastTestBinding
import unnamed.ToastViewBinder

/**
 * Admin screen for the toast component: the options chosen on screen are shown on the preview
 * toast at once, and "Go" shows a real toast with the same message and options.
 */
class ToastComponentTestFragment : AbstractGlobalCustomFragment<ToastTestBinding>() {
    /**
     * The arguments bundle is made from MallManager.topDisplayMall when the instance is created.
     */
    companion object {
        fun newInstance() = ToastComponentTestFragment().apply {
            arguments = BaseFragment.createBundle(MallManager.topDisplayMall)
        }
    }

    /**
     * This screen supplies neither a view model nor a list, so both stay null.
     */
    override var viewModel: GlobalViewModel? = null
    override var recyclerView: RecyclerView? = null

    /**
     * One binder for the fragment's life; its builder keeps settings between refreshes, which is
     * how the tint and padding persist.
     */
    private val preview = ToastViewBinder()

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ToastTestBinding {
        return ToastTestBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Any title bar button is handled as back.
                onBackPressed()
            }
        })
        initOptions()
        refreshPreview()
    }

    private fun initOptions() {
        binding.etInput.doAfterTextChanged { refreshPreview() }
        binding.etIconPadding.doAfterTextChanged { refreshPreview() }
        binding.rgToastGravity.setOnCheckedChangeListener { _, _ -> refreshPreview() }
        binding.rgToastRect.setOnCheckedChangeListener { _, _ -> refreshPreview() }
        binding.rgIconGravity.setOnCheckedChangeListener { _, _ -> refreshPreview() }
        binding.rgTextGravity.setOnCheckedChangeListener { _, _ -> refreshPreview() }
        binding.swIcon.setOnCheckedChangeListener { _, _ -> refreshPreview() }
        // Each click opens a new popup; the chosen colour goes straight onto the builder, since
        // refreshPreview never reads the tint from the screen.
        binding.btnIconTint.setOnClickListener { v ->
            ColorPalettePopup(v.context).apply {
                setCallback(object : ColorPalettePopup.ColorSelectListener {
                    override fun onColorSelected(color: Int) {
                        preview.builder.setIconTintColor(color)
                        refreshPreview()
                    }
                })
                showAsDropDown(v)
            }
        }
        // Clearing the tint leaves the icon in its own colours.
        binding.btnIconTintClear.setOnClickListener {
            preview.builder.setIconTintColor(null)
            refreshPreview()
        }
        // Refreshing first makes the real toast use the screen's current values, not those of the
        // last refresh.
        binding.bcGo.setOnClickListener {
            refreshPreview()
            ToastManager.show(preview.msg, preview.toastGravity, preview.builder.build())
        }
    }

    /**
     * Reads every option from the screen into the preview's builder and redraws the preview.
     */
    private fun refreshPreview() {
        preview.msg = binding.etInput.text?.toString().orEmpty()
        // rbTG01 gives TOP, rbTG03 gives BOTTOM, and anything else, including no checked button
        // (id -1), gives CENTER.
        preview.toastGravity = when (binding.rgToastGravity.checkedRadioButtonId) {
            binding.rbTG01.id -> Gravity.TOP
            binding.rbTG03.id -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
        // Round only when rbTR01 is checked; any other choice, or none, gives false.
        preview.builder.setRoundRect(binding.rgToastRect.checkedRadioButtonId == binding.rbTR01.id)
        preview.builder.setIconGravity(
            when (binding.rgIconGravity.checkedRadioButtonId) {
                binding.rbIG01.id -> Gravity.TOP
                binding.rbIG03.id -> Gravity.BOTTOM
                else -> Gravity.CENTER
            }
        )
        preview.builder.setTextGravity(
            when (binding.rgTextGravity.checkedRadioButtonId) {
                binding.rbTXTG01.id -> Gravity.LEFT
                binding.rbTXTG03.id -> Gravity.RIGHT
                else -> Gravity.CENTER
            }
        )
        // A padding that is empty or not a number keeps the last one set.
        binding.etIconPadding.text?.toString()?.toIntOrNull()?.let { preview.builder.setIconPadding(it) }
        // The icon is the app's own launcher icon, as on the app-finish toast.
        preview.builder.setIcon(
            if (binding.swIcon.isChecked) {
                // getApplicationIcon can throw for an unknown package; the failure becomes null,
                // the same as the switch being off.
                runCatching { requireContext().packageManager.getApplicationIcon(requireContext().packageName) }.getOrNull()
            } else null
        )
        // The message is written to the preview's tvMessage directly, before updateView is given
        // the whole preview view.
        binding.vToast.tvMessage.text = preview.msg
        preview.updateView(binding.vToast)
    }
}
