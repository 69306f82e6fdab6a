/*
 * Shows a dimmed tutorial overlay on top of the grocery tab bar, filled from the tab data of the
 * mall passed in the arguments. On enter, the back panel fades in and the tab bar's guide
 * animation starts once the bar is laid out. On exit, the container fades out. The close button,
 * the dimmed panel, tab taps and root-view taps all end in onBackPressed. The landing button, the
 * close button and the panel each send a reacting log with their own label.
 */
package com.tutorial

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.tabbar.TabBar

import java.util.ArrayList

import unnamed.AnimationMutex
import unnamed.GnbTabAdapter
import unnamed.GroceryTutorialBinding
import unnamed.FragmentStackManager2 as MallNavigator
import unnamed.ReactingLogger as ReactingLogFactory
import unnamed.ReactingLogger as ReactingSender
/**
 * 그로서리 탭 안내(튜토리얼) 화면
 */
class GroceryTutorialFragment : AbstractGlobalCustomFragment<GroceryTutorialBinding>() {

    override var viewModel: GlobalViewModel? = null

    override var recyclerView: RecyclerView? = null

    private val adapter = GnbTabAdapter()

    /**
     * Built lazily on the first click, then shared by all three click logs, which differ only in
     * their UnitTextInfo label.
     */
    private val logData: ReactingLogData by lazy {
        ReactingLogFactory.createBuilder(this, "00289_000000210")
            .setDtlInfo(ReactingLogData.DtlInfo("text"))
            .get()
    }

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall): GroceryTutorialFragment = GroceryTutorialFragment().apply {
            // BaseFragment.createBundle packs the given mall into the arguments bundle.
            arguments = BaseFragment.createBundle(displayMall)
        }
    }

    fun fadeInBackPanel() {
        binding.vBackPanel.animate()
            .alpha(1f)
            .setDuration(500)
            .start()
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        fadeInBackPanel()

        // 탭바가 배치된 후 가이드 애니메이션 시작
        binding.gnbTabBar.post {
            binding.gnbTabBar.startGuideAnimation {
                // When the tab bar runs this callback, the root view becomes unclickable, so later
                // root taps no longer cancel the guide or close the screen.
                view?.isClickable = false
            }
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet {
        val aniSet = AnimatorSet()
        aniSet.play(
            ObjectAnimator.ofFloat(
                binding.clContainer,
                View.ALPHA,
                1f,
                0f
            )
        )
        // The exit fade lasts 200 ms, shorter than the 500 ms fade-in of the back panel.
        aniSet.duration = 200
        return aniSet
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): GroceryTutorialBinding {
        return GroceryTutorialBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // A root tap stops the guide animation before closing.
        view.setOnClickListener {
            binding.gnbTabBar.cancelGuideAnimation()
            onBackPressed()
        }
    }

    fun getGnbTab(): GnbUiData.Tab? {
        // Returns null when gnbType is not a Tab, so initView falls back to position 0 and an
        // empty tab list.
        return (displayMall.gnbType as? GnbType.Tab)?.gnbUiData
    }

    private fun initView() {
        binding.run {
            gnbTabBar.setAdapter(adapter)
            gnbTabBar.selectTab(getGnbTab()?.selectedPosition ?: 0, false)
            adapter.setDataList(getGnbTab()?.tabInfos ?: ArrayList())

            bindListeners()
        }
    }

    fun bindListeners() {
        binding.run {
            bcLanding.setOnClickListener {
                ReactingSender.sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "미식관_바로가기"))
                // Opens mall "7025" without calling onBackPressed, so this handler does not close
                // the overlay itself.
                MallNavigator.showMallMain(SsgApplication.sActivityContext, DisplayMall("7025"))
            }
            bcClose.setOnClickListener {
                ReactingSender.sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "닫기"))
                onBackPressed()
            }

            vBackPanel.setOnClickListener {
                ReactingSender.sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "딤드_클릭"))
                onBackPressed()
            }

            // 탭을 선택하면 딤드 클릭과 같이 화면을 닫음
            gnbTabBar.selectListener = object : TabBar.TabSelectListener() {
                override fun onTabPreSelect(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder): Boolean {
                    // A tab tap is routed through the panel's click, so it is logged with the
                    // dimmed-click label and closes the screen just as the panel does.
                    binding.vBackPanel.performClick()
                    return false
                }

                override fun onTabReselected(tab: TabBar.TabViewHolder) {
                    // Tapping the already selected tab closes the screen through the panel click
                    // as well.
                    binding.vBackPanel.performClick()
                }

            }
        }
    }
}
