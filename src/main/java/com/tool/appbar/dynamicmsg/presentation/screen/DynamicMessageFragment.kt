/*
 * Shows a dynamic message as a bottom sheet. newInstance puts the sheet data in a field, and the
 * ViewModel factory passes that data to DynamicMessageFragmentViewModel, which loadData then asks
 * to load. BottomSheetHelper owns the sheet binding, the enter and exit animations and
 * configuration handling. Once the view exists, the ViewModel's data LiveData fills the title and
 * the optional action button, and the enter animation waits until adapterDataSet turns true. Both
 * buttons log a reacting event and go back, and the action button then opens its link.
 */
package com.tool.appbar.dynamicmsg.presentation.screen

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageBottomSheetDiData
import com.tool.appbar.dynamicmsg.presentation.vm.DynamicMessageFragmentViewModel
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.DynamicMessageBottomSheetUiData as DynamicMessageData
import unnamed.DynamicMessageSheetBinding
import unnamed.MallManager
import unnamed.ReactingBuilders
import unnamed.SpacingItemDecoration2
import unnamed.UrlOpener
import unnamed.isValid
import unnamed.removeAllItemDecorations
import unnamed.removeFromParent
import unnamed.sendReacting

class DynamicMessageFragment :
    AbstractGlobalCustomFragment<ViewBinding>() {

    /* -------------------------------------------------
       Lifecycle & UI Logic
       ------------------------------------------------- */
    /** 初始化 ViewModel() 時使用 */
    private var bottomSheetData: DynamicMessageBottomSheetDiData? = null

    /**
     * Lazy, so the sheet binding is read on first use rather than while the fragment is being
     * constructed.
     */
    override val recyclerView: RecyclerView? by lazy {
        findRecyclerView()
    }
    /**
     * viewModels builds the ViewModel on first access, and the factory reads bottomSheetData at
     * that moment, so the field must be set before then; newInstance sets it inside apply. The
     * value is held only in a field, not in arguments, so an instance built through the
     * no-argument constructor has null here.
     */
    override val viewModel: DynamicMessageFragmentViewModel by viewModels(factoryProducer = ::createViewModelFactory)

    private val bottomSheetHelper: BottomSheetHelper<ConstraintLayout, DynamicMessageSheetBinding> =
        BottomSheetHelper<ConstraintLayout, DynamicMessageSheetBinding>(this)

    /**
     * Built on first use, which is the first button click.
     */
    private val logData by lazy {
        createLogData()
    }

    /* -------------------------------------------------
       Override Abstract
       ------------------------------------------------- */

    override fun loadData() {
        // nothing to load without sheet data
        if (bottomSheetData == null) return
        viewModel.loadInit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return bottomSheetHelper.onCreateBindView(
            DynamicMessageSheetBinding.inflate(inflater, container, false)
        )
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // Observing with the fragment itself as owner; false values are ignored and the enter
        // animation waits.
        viewModel.adapterDataSet.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    // Detaching on the first true keeps later true values from starting the enter
                    // animation a second time.
                    viewModel.adapterDataSet.removeObserver(this)
                    bottomSheetHelper.onCreateEnterAnimation(mutex)
                }
            }
        })
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // without sheet data the fragment removes itself
        if (bottomSheetData == null) {
            removeFromParent()
            return
        }
        initView()
        observeData()
    }

    /* -------------------------------------------------
       Click Action
       ------------------------------------------------- */

    private fun onCloseClicked(view: View) {
        sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "닫기"))
        onBackPressed()
    }

    private fun onActionClicked(view: View) {
        // Reads the current message before going back, and returns silently if nothing has loaded
        // yet. The button text is logged and the URL is opened from this same snapshot.
        var data = viewModel.data.value ?: return

        sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", data.btnText))

        // Goes back first, then opens the link.
        onBackPressed()
        UrlOpener.openUrl(
            data.btnLinkUrl
        )
    }

    /* -------------------------------------------------
       Initialize View & Data
       ------------------------------------------------- */
    private fun observeData() {
        viewModel.data.observe(viewLifecycleOwner) { updateSheet(it) }
    }

    private fun updateSheet(w: DynamicMessageData?) {
        // A null emission leaves the sheet as it is.
        w ?: return

        bottomSheetHelper.sheetBinding.let { sheetBind ->
            sheetBind.tvTitle.text = w.title

            //判斷有無動態按鈕
            sheetBind.btnDynamic.apply {
                // The button shows only when both the text and the link pass isValid. For example,
                // a non-empty text with an invalid URL gives GONE.
                visibility = if (
                    w.btnText.isValid() && w.btnLinkUrl.isValid()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The text is set whether or not the button is visible.
            sheetBind.btnDynamic.text = w.btnText
        }
    }

    private fun createLogData(): ReactingLogData {
        return ReactingBuilders.createBuilder(this, "00013_000001167")
            .setDtlInfo(ReactingLogData.DtlInfo("text"))
            .get()
    }

    private fun findRecyclerView(): RecyclerView {
        return bottomSheetHelper.sheetBinding.rvItems
    }

    /**
     * Ignores the requested class and always builds DynamicMessageFragmentViewModel. The unchecked
     * cast holds because viewModel only asks for that type.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val fragment = this
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return DynamicMessageFragmentViewModel(
                    bottomSheetData, fragment
                ) as T
            }
        }
    }

    private fun initView() {
        bottomSheetHelper.sheetBinding.apply {
            rvItems.overScrollMode = View.OVER_SCROLL_NEVER
            // Clearing first means a repeated initView on the same list does not stack a second
            // spacing decoration.
            rvItems.removeAllItemDecorations()
            rvItems.addItemDecoration(
                SpacingItemDecoration2(
                    16,
                    16,
                    36
                )
            )
            // Close logs and goes back only; it opens no link.
            btnClose.setOnClickListener {
                onCloseClicked(it)
            }
            btnDynamic.setOnClickListener {
                onActionClicked(it)
            }
        }
        // Safe calls skip this step when the helper or its adapter is absent.
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
    }

    /* -------------------------------------------------
       Companion Object
       ------------------------------------------------- */

    companion object {
        /* -------------------------------------------------
           Launcher Method
           ------------------------------------------------- */

        fun newInstance(
            bottomSheetData: DynamicMessageBottomSheetDiData?
        ): DynamicMessageFragment {
            return DynamicMessageFragment().apply {
                // The bundle carries only the top display mall. The sheet data is assigned
                // separately and may be null, in which case onViewCreated removes the fragment.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                this.bottomSheetData = bottomSheetData
            }
        }
    }
}
