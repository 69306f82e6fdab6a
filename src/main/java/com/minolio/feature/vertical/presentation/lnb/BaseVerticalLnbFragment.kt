/*
 * Shows a vertical LNB as a full-height, non-draggable bottom sheet that hosts a nested
 * ContentFragment. On view creation the sheet stretches its frame, lets the subclass build its UI
 * through initUI, then synchronously attaches the content, passing along the display mall read
 * from the sheet's arguments. ContentFragment builds its VerticalLnbViewModel with an injected
 * repository and shares a uiState LiveData with its list adapter. When an item posts
 * RefreshUnitAction, the content dismisses the parent sheet.
 */
package com.minolio.feature.vertical.presentation.lnb

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.store.vertical.lnb.cmm.util.VerticalLnbLogProvider
import com.minolio.feature.vertical.presentation.lnb.cmm.vm.VerticalLnbViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.DisplayMallUtil
import unnamed.ItemViewFactory as FooterInfo
import unnamed.DynamicSpaceHolder as FooterSpaceItem
import unnamed.FragmentUtils
import unnamed.FragmentVerticalLnbBinding
import unnamed.VerticalLnbProperty as LiveUiStateProperty
import unnamed.UnitAction as LnbUiState
import unnamed.VerticalGnbType
import unnamed.VerticalLnbDataSource as VerticalLnbRepository
import unnamed.getDisplayMall
import unnamed.getVerticalGnbType
import unnamed.putDisplayMall
import unnamed.toPx

abstract class BaseVerticalLnbFragment : BottomSheetDialogFragment() {
    abstract val fragmentTAG: String

    /**
     * Read on first access from the "displayMall" argument, falling back to
     * DisplayMallUtil.getTopDisplayMall() when there are no arguments or no stored mall; the
     * result is then kept.
     */
    private val displayMallLazy: Lazy<DisplayMall> = lazy {
        arguments?.getDisplayMall("displayMall") ?: DisplayMallUtil.getTopDisplayMall()
    }

    val displayMall: DisplayMall by displayMallLazy

    lateinit var vBinding: FragmentVerticalLnbBinding

    @AndroidEntryPoint
    class ContentFragment : Hilt_BaseVerticalLnbFragment_ContentFragment() {
        @Inject
        lateinit var repository: VerticalLnbRepository

        /**
         * Scopes the view model to this fragment's own store and builds it through a custom
         * factory so the injected repository reaches the constructor.
         */
        private val viewModelLazy = createViewModelLazy(VerticalLnbViewModel::class, {
            viewModelStore
        }, {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }) {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // When arguments are null, or no type is read from them, the view model gets
                    // LUXURY.
                    val verticalGnbType = arguments?.let {
                        it.getVerticalGnbType()
                    } ?: VerticalGnbType.LUXURY

                    @Suppress("UNCHECKED_CAST")
                    return VerticalLnbViewModel(
                        repository,
                        VerticalLnbLogProvider(this@ContentFragment),
                        this@ContentFragment,
                        verticalGnbType
                    ) as T
                }
            }
        }

        override val viewModel by viewModelLazy

        /**
         * Carries actions posted by list items through the adapter; only RefreshUnitAction is
         * acted on here.
         */
        val uiState = MutableLiveData<LnbUiState>()

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupRecyclerView()
            observeUiState()
        }

        fun observeUiState() {
            // Bound to viewLifecycleOwner, so nothing is delivered after the content view is
            // destroyed.
            uiState.observe(viewLifecycleOwner) {
                // 닫기 상태가 오면 부모 bottom sheet 를 닫는다.
                if (it == LnbUiState.RefreshUnitAction) {
                    (parentFragment as? BaseVerticalLnbFragment)?.dismiss()
                }
            }
        }

        fun setupRecyclerView() {
            recyclerView?.setBackgroundColor(Color.TRANSPARENT)
            // The adapter gets uiState, so its items can post their close action back to this fragment.
            recyclerViewHelper?.getAdapter()?.let { adapter ->
                adapter.customProperty = LiveUiStateProperty(uiState)
                // Adds a footer space item sized by 72 converted with toPx and rounded to an Int.
                adapter.setFooterInfo(FooterInfo.create(
                    FooterSpaceItem::class.java,
                    72.toPx().roundToInt()
                ))
            }
        }

        override fun toString(): String {
            // Reports the hosting sheet's class name, so content in different subclasses reads
            // differently; without a parent it falls back to the default text.
            return parentFragment?.javaClass?.simpleName ?: super.toString()
        }
    }

    abstract fun initUI()

    fun show() {
        show(SsgApplication.sActivityContext.supportFragmentManager, fragmentTAG)
    }

    abstract val contentFragment: ContentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            // 상태 복원으로 다시 생성된 경우에는 닫는다.
            dismissAllowingStateLoss()
        }
    }

    open override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Without dragging the sheet cannot be swiped down, and STATE_EXPANDED opens it fully
        // rather than at peek height.
        bottomSheetDialog.behavior.run {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        bottomSheetDialog.window?.let {
            // A dim amount of 1 dims the background behind the sheet fully.
            it.setDimAmount(1f)
        }
        return bottomSheetDialog
    }

    open override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVerticalLnbBinding.inflate(inflater, container, false)
        vBinding = binding
        return vBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Child fragments are removed before the base dismissal runs, so the content is torn down
        // together with the sheet.
        FragmentUtils.removeAllChildFragments(this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The frame is stretched before initUI, and the content is attached last into the
        // container that onCreateView already bound.
        adjustBottomSheetHeight()
        initUI()
        attachContentFragment()
    }

    fun attachContentFragment() {
        childFragmentManager.beginTransaction().apply {
            val fragment = contentFragment
            // If contentFragment has no arguments bundle, the mall is not written and replace
            // receives null.
            fragment.arguments?.putDisplayMall(displayMall)
            // Only contentFragment's arguments are used; the fragment manager creates a new
            // ContentFragment from the class, and commitNowAllowingStateLoss runs the transaction
            // before returning.
            replace(
                vBinding.vContainer.id,
                ContentFragment::class.java,
                fragment.arguments
            )
        }.commitNowAllowingStateLoss()
    }

    fun adjustBottomSheetHeight() {
        // If the dialog or its Material sheet frame is missing, nothing changes; reassigning
        // layoutParams applies MATCH_PARENT height.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val params = it.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = params
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
