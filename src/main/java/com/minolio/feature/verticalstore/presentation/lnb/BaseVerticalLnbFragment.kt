/*
 * Shows a full-height, non-draggable bottom sheet that hosts one child content fragment. show()
 * attaches the sheet to the fragment manager of SsgApplication's stored activity context. When the
 * view is created, the sheet is stretched to full height, the subclass's initUI runs, and
 * ContentFragment is placed in the binding's container. ContentFragment builds its view model
 * through a local factory and passes its events LiveData to the list adapter. A RefreshUnitAction
 * on that LiveData dismisses the enclosing sheet, and dismissal clears child fragments before the
 * base class handles it.
 */
package com.minolio.feature.verticalstore.presentation.lnb

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvetix.constants.GnbType
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.verticalstore.presentation.lnb.cmm.vm.VerticalLnbViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.DynamicSpaceHolder
import unnamed.ItemViewFactory
import unnamed.UnitAction
import unnamed.VerticalLnbBinding
import unnamed.VerticalLnbDataSource
import unnamed.ReactBuilderProvider as VerticalLnbFragmentDelegate
import unnamed.VerticalLnbProperty
import unnamed.removeAllChildFragments
import unnamed.toPx

abstract class BaseVerticalLnbFragment : BottomSheetDialogFragment() {

    abstract fun initUI()

    abstract val fragmentTAG: String

    fun show() {
        show(SsgApplication.sActivityContext.supportFragmentManager, fragmentTAG)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vBinding: VerticalLnbBinding

    /**
     * commitNowAllowingStateLoss runs the replace synchronously, so the content fragment exists
     * when onViewCreated returns, and it does not throw if state was already saved.
     */
    fun addContentFragment() {
        childFragmentManager.beginTransaction()
                .let { transaction ->
                    val f = ContentFragment()
                    f.arguments = BaseFragment.createBundle(f.displayMall)
                    val tag = ContentFragment::class.java
                    transaction.replace(vBinding.vContainer.id, tag, f.arguments)
                }
                .commitNowAllowingStateLoss()
    }

    /**
     * Needs the dialog to exist; if the dialog or the Material sheet view is missing, nothing
     * happens. The layout params are assigned back to the view so that the height change is
     * applied.
     */
    fun makeSheetFullHeight() {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    it.layoutParams.also { prm -> prm.height = ViewGroup.LayoutParams.MATCH_PARENT }
                            .let { prm -> it.layoutParams = prm }

                    it.setBackgroundColor(Color.TRANSPARENT)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored instances are closed instead of being shown again
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Dragging is disabled and the state is forced to expanded, so the sheet opens fully and
     * cannot be swiped down. A dim amount of 1 fully dims the content behind it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
                dialog.behavior.isDraggable = false
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.window?.setDimAmount(1f)
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            VerticalLnbBinding.inflate(inflater, container, false)
                    .also { vBinding = it }
                    .root

    /**
     * vBinding is already set here, so initUI and addContentFragment can both use its views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeSheetFullHeight()
        initUI()
        addContentFragment()
    }

    /**
     * Child fragments are removed before the base dismissal runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        removeAllChildFragments()
        super.onDismiss(dialog)
    }

    class ContentFragment : Hilt_BaseVerticalLnbFragment_ContentFragment() {

        /**
         * Created lazily on first access; the factory reads the injected repository, so injection
         * must be complete before then.
         */
        private val lnbViewModel: VerticalLnbViewModel by viewModels { createViewModelFactory(this) }

        override val viewModel: VerticalLnbViewModel get() = lnbViewModel

        /**
         * Given to the adapter through VerticalLnbProperty and observed with viewLifecycleOwner,
         * so observation ends when the view is destroyed.
         */
        private val events = MutableLiveData<UnitAction>()

        private fun observeEvents() {
            events.observe(viewLifecycleOwner, Observer { it.handleEvent(this) })
        }

        /**
         * Only RefreshUnitAction has an effect; the safe cast yields null when the parent is
         * another type, and nothing is dismissed.
         */
        private fun UnitAction.handleEvent(fragment: ContentFragment) {
            when (this) {
                UnitAction.RefreshUnitAction -> {
                    (fragment.parentFragment as? BaseVerticalLnbFragment)?.dismiss()
                }
                else -> Unit
            }
        }

        /**
         * A null recyclerView or helper makes these steps no-ops. The footer is a space holder of
         * 72 passed through toPx and rounded to a whole number.
         */
        private fun setupRecyclerView() {
            recyclerView
                    ?.setBackgroundColor(Color.TRANSPARENT)
            recyclerViewHelper
                    ?.getAdapter()
                    ?.let { adapter ->
                        adapter.setCustomProperty(VerticalLnbProperty(events))
                        adapter.setFooterInfo(ItemViewFactory.create(DynamicSpaceHolder::class.java, 72.toPx().roundToInt()))
                    }
        }

        /**
         * Runs after super so the base view exists; observeEvents needs viewLifecycleOwner, which
         * is available only from this point.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupRecyclerView()
            observeEvents()
        }

        @Inject
        lateinit var repository: VerticalLnbDataSource

        /**
         * aClass is ignored and a VerticalLnbViewModel is always returned through an unchecked
         * cast. displayMall becomes null when gnbType is not a Vertical.
         */
        private fun createViewModelFactory(fragment: ContentFragment) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                val displayMall: GnbType.Vertical? = fragment.displayMall.gnbType as? GnbType.Vertical
                return VerticalLnbViewModel(repository, VerticalLnbFragmentDelegate(fragment), fragment, displayMall) as T
            }
        }

        /**
         * Reports the parent's class name, or the default text when there is no parent.
         */
        override fun toString(): String {
            return parentFragment?.javaClass?.simpleName ?: super.toString()
        }
    }
}
