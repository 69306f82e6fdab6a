/*
 * Implemented by a fragment that owns a filter, where `owner` is that same fragment.
 * `onAttachFragment` makes the owner the FilterManager target. It then ties event bus registration
 * to the owner's start and stop, and clears the targets on destroy. While registered, a
 * LOGIN_COMPLETED bus event reloads filter data. The reload goes through a child
 * FilterDetailFragment if there is one, and otherwise through the owner-scoped view model.
 */
package com.minolio.feature.filter.detail.presentation.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.presentation.vm.FilterDetailViewModel

import unnamed.EventTag as BusEvent
import unnamed.EventBus
import unnamed.FilterManager
import unnamed.EventRegistrationHelper

/**
 * 필터를 소유하는 프래그먼트가 구현하는 인터페이스
 */
interface FilterOwner<T> : FilterManager.FilterChangeListener where T : BaseFragment, T : FilterOwner<T> {

    override fun onFilterChanged()

    fun onChangeCustFitInfo()

    /**
     * [FilterManager]를 반환.
     */
    val filterManager: FilterManager

    val owner: T

    /**
     * Every call adds a new lifecycle observer, so registration and cleanup happen once for each
     * call.
     */
    fun onAttachFragment() {
        filterManager.setTarget(owner)

        owner.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {

            // Registering on start and unregistering on stop means bus events such as
            // LOGIN_COMPLETED reach the owner only while it is started.
            override fun onStart(source: LifecycleOwner) {
                EventBus.get()
                    .register(owner, EventRegistrationHelper.getRegistClass(owner, owner.javaClass))
            }

            override fun onStop(source: LifecycleOwner) {
                EventBus.get()
                    .unRegister(owner, EventRegistrationHelper.getRegistClass(owner, owner.javaClass))
            }

            // 종료시 타겟 클리어
            override fun onDestroy(source: LifecycleOwner) {
                // Targets are cleared and the observer removes itself, so neither the manager nor
                // the lifecycle keeps acting on the destroyed owner.
                filterManager.clearTargets()
                source.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * 로그인 완료 이벤트
     */
    @BusEvent(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        refreshFilterData()
    }

    /**
     * 자식 [FilterDetailFragment]가 있으면 그 데이터를, 없으면 [FilterDetailViewModel]의 데이터를 새로 불러온다.
     */
    private fun refreshFilterData() {
        // Only the first child that is a FilterDetailFragment is used; if there is none,
        // ViewModelProvider returns the owner-scoped view model, creating it if needed.
        val fd = owner.childFragmentManager.fragments.firstOrNull { it is FilterDetailFragment } as? FilterDetailFragment
        // Any exception from either refresh is swallowed, so a failed reload leaves the current
        // data on screen.
        try {
            if (fd != null) {
                fd.refreshData()
            } else {
                ViewModelProvider(owner)[FilterDetailViewModel::class.java].refreshData()
            }
        } catch (e: Exception) {
            // 새로고침 실패는 무시
        }
    }
}
