/*
 * Tells the sticky header's holder whenever the section just below the header changes as a
 * RecyclerView scrolls. attachToRecyclerView posts the real registration, so applyAttachment only
 * sets adapter and stickyHelper on a later main-thread pass; a detach or lifecycle destruction
 * clears them. onScrolled finds the section key through the adapter as SectionKeyProvider and
 * reports it to the sticky holder as EndlessDataListener.
 */
package com.minolio.feature.legacy.recycler.dynamic.helper

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.StickyHeaderHelper as SCGlobalStickyHelper

/**
 * RecyclerView 스크롤 시 현재 섹션 키가 바뀌면 스티키 헤더에 알려주는 헬퍼 클래스
 */
class SCGlobalEndlessHelper(lifecycle: Lifecycle?) : RecyclerView.OnScrollListener() {

    interface SectionKeyProvider {
        fun getSectionKey(position: Int): Int?
    }

    interface EndlessDataListener {
        fun onEndlessDataChanged(sectionKey: Int)
    }

    /**
     * -1 means no section is known, so after a reset the next valid key is always reported.
     */
    private var currentSectionKey = -1
    var adapter: RecyclerView.Adapter<*>? = null
        private set

    var stickyHelper: SCGlobalStickyHelper? = null
        private set

    private var pendingAttach: Runnable? = null

    init {
        lifecycle?.addObserver(
            object : LifecycleEventObserverAdapter() {
                // Clearing the references on destroy keeps the adapter and sticky helper from
                // outliving the lifecycle.
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)
                    resetState()
                }
            },
        )
    }

    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        helper: SCGlobalStickyHelper?,
    ) {
        // Removing the listener and any pending attach first keeps a repeated attach from
        // registering this listener twice, since the add only happens later inside the posted block.
        recyclerView.removeOnScrollListener(this)
        pendingAttach?.let { recyclerView.removeCallbacks(it) }
        val attach = Runnable {
            pendingAttach = null
            applyAttachment(recyclerView, this, adapter, helper)
        }
        // Keeping the runnable lets a later attach or detach cancel it before it runs.
        pendingAttach = attach
        recyclerView.post(attach)
    }

    fun resetState() {
        adapter = null
        stickyHelper = null
        currentSectionKey = -1
    }

    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling first stops an already-posted attach from adding the listener back after
        // detaching.
        pendingAttach?.let { recyclerView.removeCallbacks(it) }
        pendingAttach = null
        recyclerView.removeOnScrollListener(this)
        resetState()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val top = recyclerView.getChildAt(0)?.left?.toFloat() ?: 0f
        val stickyHeaderHeight = stickyHelper?.stickyHolder?.itemView?.measuredHeight ?: 0
        // The probe sits at the header's height, so it hits the item just under the header, for
        // example y=120 for a 120px header, or the top item when there is no header.
        val child = recyclerView.findChildViewUnder(top, stickyHeaderHeight.toFloat())
        child?.let {
            val holder = recyclerView.getChildViewHolder(it)
            holder?.let { vh ->
                val preKey = currentSectionKey
                // A non-provider adapter or a null key stores -1, so a later return to the same
                // key is reported again, for example 5, then -1, then 5.
                currentSectionKey = (adapter as? SectionKeyProvider)?.getSectionKey(vh.bindingAdapterPosition) ?: -1
                if (currentSectionKey != -1) {
                    if (preKey != currentSectionKey) {
                        (stickyHelper?.stickyHolder as? EndlessDataListener)?.onEndlessDataChanged(currentSectionKey)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyAttachment(
            recyclerView: RecyclerView,
            helper: SCGlobalEndlessHelper,
            adapter: RecyclerView.Adapter<*>,
            headerHelper: SCGlobalStickyHelper?,
        ) {
            recyclerView.addOnScrollListener(helper)
            helper.adapter = adapter
            helper.stickyHelper = headerHelper
        }
    }
}
