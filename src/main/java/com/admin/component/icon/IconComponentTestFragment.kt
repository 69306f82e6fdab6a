/*
 * Lets the icon component be tried interactively. A single IconDao, dao, holds the current
 * settings. The type spinner, the icon picker and the tint picker all write to dao and then call
 * refreshIcon, which pushes dao into the preview IconComponent. The pickers report back through
 * IconSelectHandler and TintSelectHandler, which hold this fragment. The full-case button stacks
 * IconComponentFullCaseFragment as a child in flAboveView, built from dao. While any child is
 * present, back presses are routed to the child. The view binding is created lazily from the
 * current view and replaced when that view is destroyed.
 */
package com.admin.component.icon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.icon.IconType as IconComponentType
import com.tool.spinner.GlobalSpinner

import unnamed.ColorPickerPopup
import unnamed.MallManager as DisplayMallUtils
import unnamed.FragmentIconBinding
import unnamed.FragmentTagUtils
import unnamed.IconStyle as IconDao
import unnamed.SvgPickerPopup as IconPickerPopup
import unnamed.LayoutIds
import unnamed.TitleBarCallback

class IconComponentTestFragment : BaseFragment() {

    companion object {
        fun newInstance() = IconComponentTestFragment().also {
            it.arguments = createBundle(DisplayMallUtils.getTopDisplayMall())
        }

        /**
         * The helpers take the fragment explicitly; the handlers keep it so their callbacks can
         * update dao and the labels.
         */
        private fun showIconPicker(self: IconComponentTestFragment, anchor: View) {
            IconPickerPopup(anchor.context).also {
                it.setCallback(IconSelectHandler(self))
            }.showAsDropDown(anchor)
        }

        private fun showTintPicker(self: IconComponentTestFragment, anchor: View) {
            ColorPickerPopup(anchor.context).also {
                it.setCallback(TintSelectHandler(self))
            }.showAsDropDown(anchor)
        }

        private fun showFullCase(self: IconComponentTestFragment, anchor: View) {
            // The full-case rows are built inside newInstance, so they come from dao as it is at
            // the moment of this click.
            self.showChildFragment(IconComponentFullCaseFragment.newInstance(self.dao))
        }

        private fun createBinding(self: IconComponentTestFragment) =
            FragmentIconBinding.bind(self.requireView())
    }

    /**
     * Reads requireView, so binding must not be used before onCreateView returns; once built it
     * stays cached until the fragment's view is destroyed.
     */
    private var bindingLazy = lazy { createBinding(this) }
    val binding: FragmentIconBinding
        get() {
            return bindingLazy.value
        }

    /**
     * Starts at type MD; this object is the single state that every control edits.
     */
    val dao = IconDao().apply { iconType = IconComponentType.MD }

    override fun onBackPressed(): Boolean {
        // Returns true whenever any child exists, even if none is a BaseFragment; the child's own
        // onBackPressed result is ignored.
        return if (childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.fragments
                .findLast { it is BaseFragment }
                ?.let { it as BaseFragment }?.onBackPressed()
            true
        } else super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        LayoutIds.admin_test_icon_component, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is first touched here, after onCreateView, as the lazy requires. refreshIcon
        // runs last so the preview shows dao's starting state.
        setupTitleBar()
        setupViews()
        refreshIcon()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fresh Lazy makes the next view get its own binding instead of one bound to the
        // destroyed view.
        bindingLazy = lazy { createBinding(this) }
    }

    private fun showChildFragment(fragment: Fragment) {
        try {
            childFragmentManager.beginTransaction().apply {
                val bundle = createBundle(displayMall)
                bundle.classLoader = fragment.javaClass.classLoader
                // If the child already has arguments, the bundle's entries are merged in,
                // replacing equal keys; otherwise the bundle becomes its arguments.
                fragment.arguments?.apply { putAll(bundle) } ?: run { fragment.arguments = bundle }
                add(
                    binding.flAboveView.id, fragment, FragmentTagUtils.createFragmentTag(
                        binding.flAboveView.id,
                        fragment
                    )
                )
                // Commits even after state has been saved, at the cost that this transaction may
                // not survive a restore.
                commitAllowingStateLoss()
            }
        } catch (t: Exception) {
            // Any failure is only printed, so the child is simply not shown.
            t.printStackTrace()
        }
    }

    private fun setupViews() {
        binding.gsSize.apply {
            setDataList(
                ArrayList(IconComponentType.entries.mapIndexed { index, type ->
                    if (dao.iconType == type) {
                        // setSelection runs while the list is still being mapped, before
                        // setDataList receives it.
                        setSelection(index)
                    }
                    return@mapIndexed TestSpinnerDao(type.name)
                })
            )
            setOnItemSelectedListener(
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Maps position straight back into entries, so the spinner order must
                        // match the enum order.
                        dao.iconType = IconComponentType.entries[position]
                        refreshIcon()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            )
        }
        binding.bcIconSelect.setOnClickListener {
            showIconPicker(this@IconComponentTestFragment, it)
        }
        binding.bcIconTint.setOnClickListener {
            showTintPicker(this@IconComponentTestFragment, it)
        }
        binding.bcFullcase.setOnClickListener {
            showFullCase(this@IconComponentTestFragment, it)
        }
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Every title-bar button acts as back, whatever its buttonType.
                onBackPressed()
            }
        })
    }

    /**
     * Internal so the handler classes in this package can redraw after changing dao.
     */
    internal fun refreshIcon() {
        dao.setData(binding.icCase)
    }

    /**
     * Wraps an icon type's name as a spinner item.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem
}
