/*
 * Shows a selectable list of store categories in a bottom sheet and reports which one the user
 * picks. The factory stores the category list, the selected-category bridge, the log context and a
 * pick callback on the new instance. An optional title can be set through setBottomSheetTitle
 * before the view is built. setupBottomSheet then fills the title, list and close handling in one
 * pass and scrolls to the current selection. Picking a row calls the callback with the row's
 * selectedPos and closes the sheet. Closing by dim tap or the close icon sends a close log.
 */
package com.minolio.feature.store.view.categorytab.more

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnimationMutex
import unnamed.BridgeCallback
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem as CategoryItem
import unnamed.MallManager as DisplayMallProvider
import unnamed.CmmTabUiData as SelectableList
import unnamed.StoreCategoryMoreAdapter
import unnamed.StoreCategoryTabMoreSheetBinding
import unnamed.isValid
import unnamed.scrollToPositionWithOffset
import unnamed.sendReacting

/**
 * 스토어 전용 카테고리 더보기
 */
@AndroidEntryPoint
class StoreCategoryTabMoreFragment : Hilt_StoreCategoryTabMoreFragment<ViewBinding>() {

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, StoreCategoryTabMoreSheetBinding>(this)
    private val bindingView get() = bottomSheetHelper.sheetBinding

    // 외부 데이터
    private var categories: SelectableList<CategoryItem>? = null
    /**
     * Passed as is to StoreCategoryMoreAdapter. It is not read anywhere else in this class.
     */
    private var selectedCategory: BridgeCallback? = null

    // 외부 데이터
    private var reactingLog: ReactingLogData? = null

    // Callback
    private var onCategorySelected: ((Int) -> Unit)? = null

    /**
     * Read only once, in setupBottomSheet. Setting it after the view is created has no effect on
     * what is shown.
     */
    private var title : String? = null


    /** @inheritDoc */
    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding =
            bottomSheetHelper.onCreateBindView(StoreCategoryTabMoreSheetBinding.inflate(inflater, container, false))


    /** @inheritDoc */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the helper react to rotation or size changes after the base handling has run.
        bottomSheetHelper.onConfigurationChanged()
    }

    /** @inheritDoc */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = bottomSheetHelper.onCreateEnterAnimation(mutex)

    /** @inheritDoc */
    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheetHelper.onCreateExitAnimation()


    /** @inheritDoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    /**
     * Has to be called before onViewCreated to show up. If it is never set, or the value fails
     * isValid, the layout's own title stays.
     */
    fun setBottomSheetTitle(title: String) {
        this.title = title
    }

    /**
     * 닫기 로깅
     */
    private fun sendCloseLog() {
        // Uses the same event code and extra value as the coupon sheet, but wraps the pair in
        // UnitTextInfo.
        sendReacting(
            "t00060", reactingLog,
            arrayOf(UnitTextInfo("tarea_addt_val", "닫기"))
        )
    }

    /**
     * BottomSheet 설정
     */
    private fun setupBottomSheet() {
        bottomSheetHelper.behavior.setExpandedRatio(0.84f) //최대 높이 끌어올리기

        bottomSheetHelper.addCallback(object : BottomSheetHelper.SheetListener {
            override fun onClickDim() = sendCloseLog()
        })

        bindingView.run {
            // This check keeps a null or invalid title from overwriting the layout's default text.
            if(title.isValid()) {
                tvTitle.text = title
            }

            //ivClose
            ivClose.setOnClickListener {
                // The log is sent before onBackPressed so it goes out while the fragment is still
                // showing.
                sendCloseLog()
                onBackPressed()
            }

            //rv Category
            rvCtgBottomSheet.run {
                layoutManager = LinearLayoutManager(context)
                // The pick handler forwards it.selectedPos to the caller and then closes the
                // sheet. No close log is sent on this path.
                adapter = StoreCategoryMoreAdapter(selectedCategory) {
                    onCategorySelected?.invoke(it.selectedPos)
                    onBackPressed()
                }.also {
                    it.setData(categories)
                }
                // post delays the scroll until the list has been laid out, so the target row can
                // be positioned. If categories is null, it scrolls to row 0.
                post {
                    scrollToPositionWithOffset(categories?.selectedPos ?: 0)
                }
            }
        }
    }


    /** FACTORY */
    companion object {
        /**
         * The callback and data stay in instance fields, not in arguments. The bundle only holds
         * the current mall.
         */
        fun newInstance(categories: SelectableList<CategoryItem>?,
                        selectedCategory: BridgeCallback?,
                        reactingLog: ReactingLogData?,
                        onClickCategoryCallback: (Int) -> Unit) =
                StoreCategoryTabMoreFragment().apply {
                    arguments = BaseFragment.createBundle(DisplayMallProvider.getPackageMall())

                    //data
                    this.selectedCategory = selectedCategory
                    this.reactingLog = reactingLog
                    this.categories = categories

                    //listener
                    this.onCategorySelected = onClickCategoryCallback
                }
    }
}
