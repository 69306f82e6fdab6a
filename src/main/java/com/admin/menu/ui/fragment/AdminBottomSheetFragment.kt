/*
 * Shows a titled option list in a bottom sheet and reports the tapped index to the caller.
 * newInstance sets every field and gives the adapter a click handler that resubmits the list with
 * updated checked flags, then calls onItemSelected. BottomSheetHelper supplies the sheet layout
 * and animations, and initView, run from onViewCreated, fills the title and list from those
 * fields.
 */
package com.admin.menu.ui.fragment

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper

import unnamed.AdminBottomSheetBinding
import unnamed.AnimationMutex
import unnamed.AdminBottomSheetItem as BottomSheetItem
import unnamed.AdminBottomSheetViewType as BottomSheetViewType
import unnamed.MallManager
import unnamed.TabOptionAdapter

class AdminBottomSheetFragment : AbstractGlobalCustomFragment<ViewBinding>() {
    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    companion object {
        fun newInstance(
            title: String,
            viewType: BottomSheetViewType,
            dataList: List<BottomSheetItem>,
            onItemSelected: (Int) -> Unit,
            isEnterAni: Boolean = true,
            isExitAni: Boolean = true
        ): AdminBottomSheetFragment {
            val fragment = AdminBottomSheetFragment()

            // 刷新列表中的选中状态并回调选中的位置
            fun updateAdapterItems(selectedIndex: Int) {
                // Each tap rebuilds the list from the original dataList, so checked flags never
                // pile up; for example, tapping index 2 of three choice items yields checked
                // false, false, true.
                fragment.adapter?.submitList(fragment.dataList?.mapIndexed { index, item ->
                    when (viewType) {
                        BottomSheetViewType.VIEW_TYPE_CHOICE_ITEM -> {
                            item.copy(checked = index == selectedIndex)
                        }

                        else -> item.copy()
                    }
                })
                // Called even if the tapped row was already selected.
                onItemSelected(selectedIndex)
            }

            // 完成 fragment 实例化
            return fragment.apply {
                // Arguments are built from whatever MallManager reports as the top mall at
                // creation time.
                this.arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                this.title = title
                this.dataList = dataList
                this.onItemSelected = onItemSelected
                // Adapter click values go through toInt, and the list update runs before the
                // caller's callback.
                this.adapter = TabOptionAdapter { updateAdapterItems(it.toInt()) }
                this.enterAnimEnabled = isEnterAni
                this.exitAnimEnabled = isExitAni
            }
        }
    }


    // 标题
    private var title: String = ""

    // 数据列表
    private var dataList: List<BottomSheetItem>? = null

    // 选中回调
    private lateinit var onItemSelected: (Int) -> Unit

    // 适配器
    private var adapter: TabOptionAdapter? = null

    // BottomSheet
    private val bottomSheetHelper = BottomSheetHelper<RecyclerView, AdminBottomSheetBinding>(this)

    // 是否使用进入动画
    private var enterAnimEnabled = true

    // 是否使用退出动画
    private var exitAnimEnabled = true

    private fun initView() {
        bottomSheetHelper.addCallback(object : BottomSheetHelper.SheetListener {
            override fun onClickDim() {
                // Tapping the dim area turns both animations back on, even when newInstance
                // disabled them.
                enterAnimEnabled = true
                exitAnimEnabled = true
            }
        })
        bottomSheetHelper.sheetBinding.run {
            tvTitle.text = title
            rvContent.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AdminBottomSheetFragment.adapter
            }
            adapter?.submitList(dataList)
            // With no item animator, resubmitting the list on each tap changes rows without
            // animation.
            rvContent.itemAnimator = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
        return bottomSheetHelper.onCreateBindView(
            AdminBottomSheetBinding.inflate(inflater, container, false)
        )
    }

    /**
     * When disabled, no enter animation is started with the given mutex.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        if (enterAnimEnabled) {
            bottomSheetHelper.onCreateEnterAnimation(mutex)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // Returning null supplies no exit animator.
        return if (exitAnimEnabled) {
            bottomSheetHelper.onCreateExitAnimation()
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated and reads fields only newInstance sets, so a fragment
        // created another way leaves the adapter and dataList null.
        initView()
    }
}
