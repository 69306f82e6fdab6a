/*
 * Shows a full-height bottom sheet that cannot be dragged, with a nested list fragment as its
 * body, and leaves the header setup, the tag and the content arguments to subclasses. After the
 * view is created, the sheet is stretched, initUI runs, and a ContentFragment goes into the
 * container with the display mall added to its arguments. The ContentFragment builds its view
 * model from the injected repository and gives the list adapter a live-data channel. It dismisses
 * the hosting sheet when that channel emits the refresh action, and dismissing first removes all
 * child fragments.
 */
package com.minolio.feature.store.vertical.lnb

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.store.vertical.lnb.cmm.util.VerticalLnbLogProvider
import com.minolio.feature.store.vertical.lnb.cmm.vm.VerticalLnbViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.ItemViewFactory as FooterInfo
import unnamed.DynamicSpaceHolder as FooterViewHolder
import unnamed.FragmentVerticalLnbBinding
import unnamed.UnitAction as LnbEvent
import unnamed.VerticalLnbProperty as Param
import unnamed.VerticalGnbType
import unnamed.VerticalLnbDataSource as VerticalLnbRepository
import unnamed.getDisplayMall
import unnamed.MallManager.getTopDisplayMall
import unnamed.getVerticalGnbType
import unnamed.putDisplayMall
import unnamed.removeAllChildFragments
import unnamed.toPx

abstract class BaseVerticalLnbFragment : BottomSheetDialogFragment() {

    abstract fun initUI()

    abstract val fragmentTAG: String
    abstract val contentFragment: ContentFragment
    /**
     * Computed once, on first access. It falls back to getTopDisplayMall() when there are no
     * arguments or they hold no display mall.
     */
    val displayMall: DisplayMall by lazy {
        arguments?.getDisplayMall("displayMall") ?: getTopDisplayMall()
    }

    @AndroidEntryPoint
    class ContentFragment : Hilt_BaseVerticalLnbFragment_ContentFragment() {
        @Inject
        lateinit var repository: VerticalLnbRepository

        /**
         * A custom factory is needed because the view model takes the repository, a log provider
         * and this fragment. When the arguments carry no type, VerticalGnbType.LUXURY is used.
         */
        override val viewModel: VerticalLnbViewModel by viewModels {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return VerticalLnbViewModel(
                        repository,
                        VerticalLnbLogProvider(this@ContentFragment),
                        this@ContentFragment,
                        arguments?.getVerticalGnbType() ?: VerticalGnbType.LUXURY
                    ) as T
                }
            }
        }

        /**
         * Reports the hosting sheet's class name, so each subclass's content shows under its own
         * name. Without a parent, the default string is kept.
         */
        override fun toString(): String {
            return parentFragment?.javaClass?.simpleName ?: super.toString()
        }

        /**
         * Handed to the adapter in setupAdapter, so list items post events here and observeEvents
         * reacts to them.
         */
        private val eventLiveData = MutableLiveData<LnbEvent>()

        private fun observeEvents() {
            eventLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    // The close event (the units' refresh action) closes the hosting sheet. It
                    // does nothing if the parent is another fragment type.
                    LnbEvent.RefreshUnitAction -> (parentFragment as? BaseVerticalLnbFragment)?.dismiss()
                    else -> Unit
                }
            }
        }

        private fun setupAdapter() {
            recyclerView?.setBackgroundColor(Color.TRANSPARENT)
            recyclerViewHelper?.getAdapter()?.apply {
                setCustomProperty(
                    Param(
                        unitAction = eventLiveData,
                    )
                )
                // The footer height is 72.toPx() rounded to the nearest whole number, so 189.5
                // would become 190.
                setFooterInfo(FooterInfo.create(FooterViewHolder::class.java, 72.toPx().roundToInt()))
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Both steps need the created view: setupAdapter works on the list views, and
            // observeEvents binds to viewLifecycleOwner.
            setupAdapter()
            observeEvents()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that is being restored from saved state is closed at once instead of being
        // rebuilt.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior

        // The user cannot pull the sheet down or leave it half open.
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        //딤드 alpha 강제로 바꾸기
        dialog.window?.setDimAmount(1.0f)

        return dialog
    }

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var vBinding: FragmentVerticalLnbBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vBinding = FragmentVerticalLnbBinding.inflate(inflater, container, false)
        return vBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Child fragments are removed before the base dismiss, so the content list goes away with
        // the sheet.
        removeAllChildFragments()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is stretched first, initUI runs next, and the content is added last into
        // vBinding.vContainer.
        expandBottomSheet()
        initUI()
        addContentFragment()
    }

    private fun addContentFragment() {
        val tx = childFragmentManager.beginTransaction()
        // Only the arguments of contentFragment are used, and replace builds a new ContentFragment
        // from its class. If those arguments are null, no display mall is added and the view model
        // falls back to LUXURY.
        val fragment = contentFragment
        fragment.arguments?.putDisplayMall(displayMall)
        tx.replace(vBinding.vContainer.id, ContentFragment::class.java, fragment.arguments)
        // Commits synchronously, so the content exists when onViewCreated returns.
        tx.commitNowAllowingStateLoss()
    }

    private fun expandBottomSheet() {
        // Does nothing when the dialog or the sheet view is missing.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun show() {
        // Uses the fragment manager of SsgApplication.sActivityContext, so callers need no
        // fragment manager of their own.
        show(SsgApplication.sActivityContext.supportFragmentManager, fragmentTAG)
    }
}
