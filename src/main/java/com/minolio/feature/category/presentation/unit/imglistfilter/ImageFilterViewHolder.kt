/*
 * Shows a list of image filters in a RecyclerView and keeps their checked states in step with a
 * shared filter manager. The holder registers itself with the manager found through the custom
 * property, and unregisters when the view lifecycle is destroyed. onDataChanged stores the bound
 * data and submits its filter list. refresh and update then change the checked flags on those same
 * stored items in place and resubmit the list. Configuration changes reported by the root layout
 * only trigger a relayout.
 */
package com.minolio.feature.category.presentation.unit.imglistfilter

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.base.presentation.common.widget.mxexpand.MaxExpandLayoutManager
import com.minolio.feature.legacy.viewlib.SCConfigureConstraintLayout
import unnamed.BaseHolder
import unnamed.FilterAdapter
import unnamed.FilterHost
import unnamed.FilterKind
import unnamed.FilterObserver
import unnamed.FilterUiModel as FilterUiData
import unnamed.FilterSource as FilterUpdateSource
import unnamed.HolderProperty
import unnamed.ImageFilterBinding
import unnamed.ImageFilterData
import unnamed.SpacingItemDecoration
import unnamed.getInflater

internal class ImageFilterViewHolder(
    parent: ViewGroup,
    property: HolderProperty.Config
) : BaseHolder<ImageFilterBinding, ImageFilterData>(
    binding = ImageFilterBinding.inflate(
        parent.getInflater(),
        parent,
        false
    ),
    property = property
), SCConfigureConstraintLayout.Callback, FilterObserver {

    /**
     * The last bound data, which refresh and update read; before the first bind both do nothing.
     */
    private var currentData: ImageFilterData? = null

    private val filterAdapter: FilterAdapter = FilterAdapter(property).apply {
        setCustomProperty(property.customProperty)
    }

    /**
     * Resolved on every access. It is null when the custom property is not a FilterHost, and then
     * observer registration and removal are both skipped.
     */
    private val filterHost: FilterHost?
        get() = property.customProperty as? FilterHost

    init {
        (itemView as SCConfigureConstraintLayout).setCallback(this)

        binding.rvImgCtg
            .apply {
                // Keeps touches from being split across children, so two filter items cannot be
                // pressed with separate fingers at once.
                setMotionEventSplittingEnabled(false)
                // Without an item animator, resubmitting the list after a check change redraws
                // items without change animations.
                itemAnimator = null
                layoutManager = MaxExpandLayoutManager(parent.context, 5)
                addItemDecoration(SpacingItemDecoration(15, 11))

                adapter = filterAdapter

                /**
                 * 뷰 라이프사이클 종료 시, 옵저버 제거
                 */
                property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object :
                    LifecycleEventObserverAdapter() {
                    // Removes both this lifecycle observer and the manager registration, so the
                    // destroyed view gets no more filter callbacks.
                    override fun onDestroy(source: LifecycleOwner) {
                        source.lifecycle.removeObserver(this)
                        filterHost?.filterManager?.removeObserver(this@ImageFilterViewHolder)
                    }
                })

                /**
                 * 뷰 홀더 생성 시, 옵저버 추가
                 */
                filterHost?.filterManager?.addObserver(this@ImageFilterViewHolder)
            }
    }

    override fun onDataChanged(data: ImageFilterData, position: Int) {
        currentData = data
        filterAdapter.submitList(data.filterList)
        // 리스트 반영 후 RecyclerView를 강제로 다시 레이아웃한다.
        binding.rvImgCtg.run {
            // The relayout is posted so that it runs after the current message, once the list
            // submission has been handed to the adapter.
            post {
                requestLayout()
            }
        }
    }

    /**
     * [SCConfigureConstraintLayout.Callback]
     */
    override fun onConfigurationChanged(configuration: Configuration?) {
        binding.rvImgCtg.requestLayout()
    }

    /**
     * [FilterObserver]
     * 필터 모두 해제 시 체크 된 아이템들을 해제한다.
     */
    override fun refresh() {
        // Clears checked on every item whose data is a FilterUiData, leaves other items as they
        // are, and resubmits the same list instance.
        currentData?.filterList?.let { filters ->

            filters.forEach {
                (it.data as? FilterUiData)?.apply {
                    checked = false
                }
            }

            filterAdapter.submitList(filters)
        }
    }

    /**
     * [FilterObserver]
     * 체크 가능한 타입인 경우 같은 id 아이템의 체크 상태값만 변경한다.
     */
    override fun update(
        from: FilterUpdateSource,
        filterUiData: FilterUiData
    ) {
        // Only Checkable changes are mirrored. For example, an update for id 7 with checked true
        // sets checked on each stored item with id 7, leaves the others alone, and resubmits the
        // list.
        if (filterUiData.type == FilterKind.Checkable) {
            currentData?.filterList?.let { filters ->
                filters.forEach {
                    (it.data as? FilterUiData)?.apply {
                        if (id == filterUiData.id) {
                            checked = filterUiData.checked
                        }
                    }
                }

                filterAdapter.submitList(filters)
            }
        }
    }

}
