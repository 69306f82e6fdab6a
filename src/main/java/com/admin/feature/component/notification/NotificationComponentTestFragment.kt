/*
 * A test screen for a notification component: three spinners and a text field each edit one field
 * of a single NotificationModel, and the model is then pushed into the previewed view
 * binding.ncCase. onViewCreated wires the title bar, then the spinners and input, then calls
 * refreshComponent once, so the preview shows the model's defaults before any selection fires.
 * Every spinner selection and text change mutates preview and then calls refreshComponent. Back
 * presses are offered to child fragments before the fragment's own handling.
 */
package com.admin.feature.component.notification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.component.constants.notification.DotNotificationType
import com.tool.component.constants.notification.NotificationCornerType
import com.tool.component.constants.notification.NotificationTypeProvider
import com.tool.component.constants.notification.TextNotificationType
import com.tool.spinner.GlobalSpinner

import unnamed.ButtonClickListener
import kr.co.minolio.R
import unnamed.KeyboardUtils
import unnamed.MallManager
import unnamed.NotificationModel
import unnamed.TestNotificationBinding
import unnamed.TypeValuesProvider3

class NotificationComponentTestFragment : AbstractGlobalCustomFragment<TestNotificationBinding>() {
    companion object {
        /**
         * The arguments bundle is built from whatever MallManager.topDisplayMall holds when this
         * is called.
         */
        fun newInstance() = NotificationComponentTestFragment().apply {
            arguments = BaseFragment.createBundle(MallManager.topDisplayMall)
        }
    }

    override var viewModel: GlobalViewModel? = null
    override var recyclerView: RecyclerView? = null
    /**
     * This is the only state shared by the handlers; it is created once and mutated in place,
     * never replaced.
     */
    val preview = NotificationModel()

    override fun onBackPressed(): Boolean {
        if (childFragmentManager.fragments.isNotEmpty()) {
            // Forward the back press to the topmost child BaseFragment, if any
            val fragment = childFragmentManager.fragments.findLast { it is BaseFragment }
            if (fragment is BaseFragment) fragment.onBackPressed()
            // True is returned whenever any child fragment exists, even if none is a BaseFragment,
            // so super is reached only when there are no children.
            return true
        }
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitleBar()
        setupSpinners()
        // The first refresh renders the untouched model; later refreshes come only from the
        // listeners.
        refreshComponent()
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // The button type and data are ignored, so every title bar button acts as back.
                onBackPressed()
            }
        })
    }

    private fun setupSpinners() {
        binding.gsType.apply {
            setDataList(arrayListOf<GlobalSpinner.SpinnerItem>().apply {
                // List order sets the positions: position 0 is the dot type and position 1 is the
                // text type.
                add(TypeSpinnerDao(DotNotificationType.Builder))
                add(TypeSpinnerDao(TextNotificationType.Builder))
            })
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // The cast holds because this spinner's list contains only TypeSpinnerDao
                    // items; getType is called with null here but with 0 for the label.
                    preview.notificationType = (selectedItem as TypeSpinnerDao<*>).buttonType.getType(null)
                    refreshComponent()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
        binding.gsColor.apply {
            setDataList(arrayListOf<GlobalSpinner.SpinnerItem>().apply {
                add(TestSpinnerDao("primary"))
                add(TestSpinnerDao("gray"))
            })
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // The mapping is by position, not label: position 0 ("primary") gives
                    // R.color.primary, and any other position gives R.color.gray900.
                    preview.normalColor = ContextCompat.getColor(context, if (position == 0) R.color.primary else R.color.gray900)
                    refreshComponent()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
        binding.gsCornerType.apply {
            setDataList(arrayListOf<GlobalSpinner.SpinnerItem>().apply {
                add(TestSpinnerDao("OVAL"))
                add(TestSpinnerDao("ROUND RECT"))
            })
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // Position 1 ("ROUND RECT") gives ROUND_RECT; every other position, including
                    // 0 ("OVAL"), falls back to OVAL.
                    preview.cornerType = if(position == 1) NotificationCornerType.ROUND_RECT else NotificationCornerType.OVAL
                    refreshComponent()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
        binding.etInput.apply {
            // Only the Done action is consumed, by hiding the keyboard; returning false for other
            // actions leaves them to default handling.
            setOnEditorActionListener { p0, actionId, p2 ->
                when(actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        KeyboardUtils.hide(context, binding.etInput, null)
                        true
                    }
                    else -> false
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Kotlin's toString on a null Editable yields the text "null", so a null edit
                    // would show that word in the preview.
                    preview.text = p0.toString()
                    refreshComponent()
                }

            })
        }
    }

    /**
     * The label is the simple class name of the object getType(0) returns, so both entries are
     * told apart by their runtime classes.
     */
    internal data class TypeSpinnerDao<T: TypeValuesProvider3>(val buttonType: NotificationTypeProvider<out T>) : GlobalSpinner.SpinnerItem {
        override val dispTxt: String?
            get() = buttonType.getType(0).javaClass.simpleName
    }

    /**
     * A label-only item: the handlers map selections by position, so these labels carry no value.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem

    private fun refreshComponent() {
        // Every handler changes one field of preview and then calls this, which assigns
        // preview to binding.ncCase again.
        preview.setData(binding.ncCase)
    }
    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TestNotificationBinding {
        // The layout is inflated unattached (false); the container is used only for layout
        // parameters.
        return TestNotificationBinding.inflate(inflater, container, false)
    }
}
