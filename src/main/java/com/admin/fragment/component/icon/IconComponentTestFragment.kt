/*
 * Test screen for an icon component, where one shared style object, dao, is edited by a type
 * spinner, a shape picker and a tint picker. Each edit ends with refreshPreview redrawing icCase
 * from dao. The pickers write through SvgSelectListener and ColorSelectListener, which hold this
 * fragment and reach dao and the binding through its public members. The full-case button stacks a
 * child fragment over flAboveView, built from dao, and back presses go to the children first while
 * any child exists.
 */
package com.admin.fragment.component.icon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.icon.IconType as IconTypeEnum
import com.tool.spinner.GlobalSpinner
import unnamed.ColorPickerPopup
import unnamed.DisplayMallUtil
import unnamed.FragmentTagUtil
import unnamed.IconStyle as IconComponentDao
import unnamed.IconTestBinding
import kr.co.minolio.R
import unnamed.SvgPickerPopup
import unnamed.TitleBarCallback

class IconComponentTestFragment : BaseFragment() {

    companion object {

        fun newInstance(): IconComponentTestFragment {
            val args = BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall())

            val fragment = IconComponentTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * requireView throws before the view exists, so getBinding only works from onViewCreated
     * onward; the first binding is then kept for the fragment's lifetime.
     */
    private val bindingLazy = lazy {
        IconTestBinding.bind(requireView())
    }

    /**
     * Starts with type MD and is changed in place by the spinner and both popup listeners; it is
     * never replaced.
     */
    val dao: IconComponentDao = IconComponentDao().apply { iconType = IconTypeEnum.MD }

    private fun onTintClick(view: View) {

        val popup = ColorPickerPopup(view.context).apply {
            setCallback(ColorSelectListener(this@IconComponentTestFragment))
        }
        popup.showAsDropDown(view)
    }

    private fun onFullCaseClick(view: View) {
        showChildFragment(IconComponentFullCaseFragment.newInstance(dao))
    }

    private fun onShapeClick(view: View) {
        val popup = SvgPickerPopup(view.context).apply {
            setCallback(SvgSelectListener(this@IconComponentTestFragment))
        }
        popup.showAsDropDown(view)
    }

    fun getBinding(): IconTestBinding {
        return bindingLazy.value
    }

    private fun bindTitleBarCallback() {
        getBinding().vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    fun refreshPreview() {
        dao.setData(getBinding().icCase)
    }

    override fun onBackPressed(): Boolean {
        // While any child is present the press is consumed, even if no child is a BaseFragment or
        // the child does not handle it; only with no children does the base class decide.
        childFragmentManager.let {
            if (it.fragments.isNotEmpty()) {
                val topFragment = it.fragments.lastOrNull { fragment -> fragment is BaseFragment } as? BaseFragment
                topFragment?.onBackPressed()

                return true
            }
        }

        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.admin_test_icon_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view exists by now, so these steps can use getBinding.
        bindTitleBarCallback()

        setupSpinner()

        refreshPreview()
    }

    fun showChildFragment(fragment: Fragment) {
        try {
            val popupFm = childFragmentManager.beginTransaction()

            val data = createBundle(displayMall)
            data.classLoader = fragment.javaClass.classLoader

            // apply returns the existing bundle, so the result is null only when the fragment had
            // no arguments; keys from createBundle overwrite same-named ones already there.
            val isExistArgu = fragment.arguments?.apply {
                putAll(data)
            }

            if (isExistArgu == null) {
                fragment.arguments = data

            }

            val fmTag = FragmentTagUtil.createFragmentTag(getBinding().flAboveView.id, fragment)
            // add rather than replace stacks the child over earlier ones in flAboveView, and
            // onBackPressed checks for those children.
            popupFm.add(getBinding().flAboveView.id, fragment, fmTag)
            // Allowing state loss means the addition can be dropped if state was already saved;
            // any exception in the transaction is only printed.
            popupFm.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupSpinner() {
        val spinner = getBinding().gsSize

        spinner.setDataList(ArrayList(IconTypeEnum.entries.mapIndexed { index, e ->
            if (dao.iconType == e) {
                spinner.setSelection(index)
            }
            TestSpinnerDao(dispTxt = e.name)
        }))

        spinner.setOnItemSelectedListener(object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long,
            ) {
                // The items were built from entries in the same order, so the position maps
                // straight back to a type.
                dao.iconType = IconTypeEnum.entries[position]
                refreshPreview()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
            }
        })

        getBinding().bcIconSelect.setOnClickListener {
            this.onShapeClick(it)
        }
        getBinding().bcIconTint.setOnClickListener {
            this.onTintClick(it)
        }
        getBinding().bcFullcase.setOnClickListener {
            this.onFullCaseClick(it)
        }
    }

    data class TestSpinnerDao(
        override val dispTxt: String?
    ) : GlobalSpinner.SpinnerItem
}
