package com.minolio.feature.product.detail.presentation.common.option.layer

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper

import kotlin.math.roundToInt

import unnamed.AnimationHost
import unnamed.AnimationMutex
import unnamed.BaseUnitViewHolder
import unnamed.DimensionIds
import unnamed.FooterListAdapter
import unnamed.FragmentUtils
import unnamed.GridSpacingDecoration
import unnamed.OptionCompareLayerBinding as OptionInfoLayerBinding
import unnamed.OptionCustomProperty
import unnamed.OptionInfoUiData
import unnamed.OptionItemUiData
import unnamed.ToastManager
import unnamed.enforceSingleScrollDirection
import unnamed.removeAllItemDecorations
import unnamed.sendReacting
import unnamed.toPx

/**
 * 옵션 비교 레이어
 * [역할]
 * 1. UI 초기화 설정
 * 2. 생명주기 관리
 */
class PDOptionInfoLayerFragment : AbstractGlobalCustomFragment<ViewBinding>(), AnimationHost {

    companion object {
        fun newInstance(
            originData: OptionInfoUiData,
            selectItem: OptionItemUiData? = null,
            property: BaseUnitViewHolder.ViewHolderProperty,
            logData: ReactingLogData?
        ) = PDOptionInfoLayerFragment().apply {
            this.originData = originData
            this.selectItem = selectItem
            this.property = property
            setLogData(logData)
            // Only the display mall goes into the arguments bundle; the other values are held in
            // fields on this instance, so a layer the system recreates closes in onViewCreated.
            arguments = BaseFragment.createBundle(property.bridgeCallback.displayMall)
        }
    }

    // =========================================================================
    // 1. 프로퍼티 정의
    // =========================================================================
    private lateinit var originData: OptionInfoUiData
    private var selectItem: OptionItemUiData? = null
    private var logData: ReactingLogData? = null
    private val bottomSheet = BottomSheetHelper<ConstraintLayout, OptionInfoLayerBinding>(this)
    private lateinit var property: BaseUnitViewHolder.ViewHolderProperty
    private lateinit var layerAdapter: FooterListAdapter

    // ViewModel 생성
    override val viewModel: OptionInfoLayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // The viewModels factory runs on first access of viewModel, so property must
                // already be assigned through newInstance by then; a recreated layer without it
                // closes before that.
                return OptionInfoLayerViewModel(property.bridgeCallback) as T
            }
        }
    }


    // =========================================================================
    // 2. 초기화 설정
    // =========================================================================
    /**
     * 리사이클러뷰 설정
     */
    private fun setupRecyclerView() {
        val rvCompare = bottomSheet.sheetBinding.rvCompare

        rvCompare.apply {
            // 여백 설정 (좌우 여백, 아이템 간 여백 10)
            removeAllItemDecorations()
            // Existing decorations are removed first, so running setup again does not stack the
            // spacing.
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimension(DimensionIds.pd_margin_left).roundToInt(),
                    10.toPx().roundToInt(),
                    0
                )
            )

            // 그리드 레이아웃 설정 (2열)
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 최대 2칸, 조회 실패 시 2칸
                        val spanSize = try {
                            // Clamped to the grid's two columns. Any exception, including an
                            // out-of-range position or layerAdapter not yet assigned, falls back
                            // to a full row of 2.
                            layerAdapter.getSpanItem(position).spanSize.coerceAtMost(2)
                        } catch (e: Exception) {
                            2
                        }
                        return spanSize
                    }
                }
            }

            setHasFixedSize(true)
            // 중첩 스크롤 중지 설정
            isNestedScrollingEnabled = false

            // 멀티 터치 분배 비활성화
            setMotionEventSplittingEnabled(false)

            // 아이템 애니메이터 제거
            itemAnimator = null
            enforceSingleScrollDirection()

            // 어댑터 설정
            layerAdapter = FooterListAdapter(
                bridgeCallback = property.bridgeCallback,
                videoListener = property.videoListener
            ).also { adapter ->
                adapter.setCustomProperty(
                    customProperty = OptionCustomProperty(viewModel)
                )
                setAdapter(adapter)
            }
        }

        // Hands the already-adjusted tarea_cd log data to the view model.
        viewModel.logData = logData
    }

    // =========================================================================
    // 4. 기타
    // =========================================================================

    override val recyclerView: RecyclerView
        get() = bottomSheet.sheetBinding.rvCompare


    // =========================================================================
    // 3. 라이프사이클 메서드
    // =========================================================================

    override fun loadData() {
        // Needs originData from newInstance, since it is lateinit; a recreated layer without it
        // is closing and loads nothing.
        if (!::originData.isInitialized) return
        viewModel.loadData(originData, selectItem)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet.apply {
            // The layout is requested before the sheet handles the new configuration.
            requestLayout()
            onConfigurationChanged()
        }
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return bottomSheet.onCreateBindView(OptionInfoLayerBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheet.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheet.onCreateExitAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The option data and view holder property belong to the screen that opened this layer and
        // can't be restored, so a rebuilt layer closes before super builds the view model from them.
        if (!::property.isInitialized) {
            FragmentUtils.removeFromParent(this)
            return
        }
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        bottomSheet.behavior.setExpandedRatio(0.84f)
        
        // 닫기 버튼 로깅 리스너 설정
        bottomSheet.sheetBinding.btnClose.setOnClickListener { view ->
            onCloseClicked(view)
        }

        observeMessage()
        sendReacting("t00000", logData)
    }
    

    private fun onCloseClicked(view: View) {
        // The close log is sent before onBackPressed, while logData is still held.
        sendReacting("t00004", logData, UnitTextInfo("tarea_addt_val", "닫기"))
        onBackPressed()
    }

    private fun observeMessage() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed, and
        // no toast is shown after that.
        viewModel.message.observe(viewLifecycleOwner) {
            ToastManager.show(it)
        }
    }

    private fun setLogData(logData: ReactingLogData?) {
        // Works on a copy, so the caller's object is left unchanged. tarea_cd becomes
        // "00005_000000800" only when the source is "00005_000000799"; any other value, including
        // null, becomes "00006_000000800".
        this.logData = logData?.copy()?.apply {
            site_no = logData.site_no
            tarea_dtl_info = logData.tarea_dtl_info
            tarea_cd =
                if(logData.tarea_cd == "00005_000000799") "00005_000000800" else "00006_000000800"
        }
    }
}
