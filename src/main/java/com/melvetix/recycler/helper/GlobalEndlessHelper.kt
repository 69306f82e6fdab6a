/*
 * Tracks which section lies just under the sticky header while a RecyclerView scrolls, and tells
 * the sticky holder when that section key changes. attachToRecyclerView posts a bind that
 * registers this listener and stores the adapter and sticky helper; detachFromRecyclerView cancels
 * a pending bind, unregisters and resets. currentYKey keeps the last key seen, with -1 meaning
 * none.
 */
package com.melvetix.recycler.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.StickyHeaderHelper as GlobalStickyHelper

/**
 * RecyclerView 滑动时根据区块key变化通知吸顶holder的监听
 * 自动执行销毁回收
 */
class GlobalEndlessHelper(lifecycle: Lifecycle?) : RecyclerView.OnScrollListener() {

  companion object {

    /** 绑定[RecyclerView]和滑动助手使用 */
    fun bind(
      view: RecyclerView,
      helper: GlobalEndlessHelper,
      adapter: RecyclerView.Adapter<*>?,
      stickyHelper: GlobalStickyHelper?
    ) {
      view.addOnScrollListener(helper)
      helper.adapter = adapter
      helper.stickyHelper = stickyHelper
    }
  }

  /** 适配器 */
  private var adapter: RecyclerView.Adapter<*>? = null

  /** 当前section标识 */
  private var currentYKey = -1

  /** 区块助手 */
  private var stickyHelper: GlobalStickyHelper? = null

  /**
   * Bind posted by attachToRecyclerView and not yet run; kept so a later attach or a detach can
   * cancel it.
   */
  private var pendingAttach: Runnable? = null

  init {
    lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {

      override fun onDestroy(source: LifecycleOwner) {
        source.lifecycle.removeObserver(this)
        // Clears adapter and helper, so later scrolls yield key -1 and notify nothing; the scroll
        // listener itself stays registered.
        reset()
      }
    })
  }

  /**
   * 关联[RecyclerView] 绑定
   * @param adapter 有[SectionKeyProvider]接口实现的适配器
   */
  fun attachToRecyclerView(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>,
    stickyHelper: GlobalStickyHelper?
  ) {
    // 清除原有绑定 保证唯一
    recyclerView.removeOnScrollListener(this)
    pendingAttach?.let { recyclerView.removeCallbacks(it) }
    val attach = Runnable {
      pendingAttach = null
      bind(recyclerView, this, adapter, stickyHelper)
    }
    pendingAttach = attach
    // Binding runs on a later pass of the view's message queue; a second attach before then
    // cancels the first, so only one bind happens.
    recyclerView.post(attach)
  }

  /** 重置需要销毁的属性 */
  fun reset() {
    adapter = null
    stickyHelper = null
    currentYKey = -1
  }

  /** 释放绑定销毁 */
  fun detachFromRecyclerView(recyclerView: RecyclerView) {
    pendingAttach?.let { recyclerView.removeCallbacks(it) }
    pendingAttach = null
    recyclerView.removeOnScrollListener(this)
    reset()
  }

  interface SectionKeyProvider {

    /** @return 区块key 没有时返回null */
    fun getSectionKey(position: Int): Int?

  }

  interface EndlessDataListener {
    fun onEndlessDataChanged(newKey: Int)
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // 当前显示的第一个View
    val view = recyclerView.getChildAt(0)
    val x = view?.left?.toFloat() ?: 0f
    // Probe y is the sticky holder's measured height, e.g. 48 puts it on the row just below a 48
    // px header; with no holder it is 0.
    val y = stickyHelper?.stickyHolder?.itemView?.measuredHeight ?: 0
    val sectionView = recyclerView.findChildViewUnder(x, y.toFloat())
    if (sectionView != null) {
      val holder = recyclerView.getChildViewHolder(sectionView)
      if (holder != null) {
        val newKey = (adapter as? SectionKeyProvider)?.getSectionKey(holder.bindingAdapterPosition) ?: -1
        // 携带的数据变化
        val hasChanged = currentYKey != newKey
        // 更新值
        this.currentYKey = newKey
        // Because -1 is also stored, scrolling through keys 3, -1, 3 notifies 3 twice.
        if (newKey != -1 && hasChanged) {
          // 数据变化更新
          (stickyHelper?.stickyHolder as? EndlessDataListener)?.onEndlessDataChanged(currentYKey)
        }
      }
    }
  }
}
