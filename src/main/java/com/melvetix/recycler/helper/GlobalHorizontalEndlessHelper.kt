/*
 * Tracks which section sits at a fixed x offset on the top padding line while a RecyclerView
 * scrolls, and calls the stored EndlessDataListener when that section key changes. Attach, bind
 * and detach follow the same posted-bind pattern as GlobalEndlessHelper; reset clears adapter and
 * listener but leaves currentYKey.
 */
package com.melvetix.recycler.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter

/**
 * RecyclerView 响应左右滑动助手
 * 自动执行销毁回收
 */
class GlobalHorizontalEndlessHelper(lifecycle: Lifecycle?) : RecyclerView.OnScrollListener() {

  companion object {

    /** 绑定[RecyclerView]和滑动助手使用 */
    fun bind(
      view: RecyclerView,
      helper: GlobalHorizontalEndlessHelper,
      adapter: RecyclerView.Adapter<*>?,
      stickyHelper: GlobalEndlessHelper.EndlessDataListener?
    ) {
      view.addOnScrollListener(helper)
      helper.adapter = adapter
      helper.listener = stickyHelper
    }
  }

  /** X轴偏移量 */
  var xOffset = 0

  /** 适配器 */
  private var adapter: RecyclerView.Adapter<*>? = null

  /** 当前section标识 */
  private var currentYKey = -1

  /** 区块数据变化监听 */
  private var listener: GlobalEndlessHelper.EndlessDataListener? = null

  /** Posted attach not yet run; cancelled by a later attach or a detach. */
  private var pendingAttach: Runnable? = null

  init {
    lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {

      override fun onDestroy(source: LifecycleOwner) {
        source.lifecycle.removeObserver(this)
        // Clears adapter and listener, so later scrolls yield key -1 and notify nothing until a
        // new attach runs.
        reset()
      }
    })
  }

  /** 重置需要销毁的属性 */
  private fun reset() {
    // currentYKey is kept, so after detach and reattach a first scroll landing on the last-seen
    // section sends no notification.
    adapter = null
    listener = null
  }

  /**
   * 关联[RecyclerView] 绑定
   * @param adapter 有[GlobalEndlessHelper.SectionKeyProvider]接口实现的适配器
   */
  fun attachToRecyclerView(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>,
    holder: GlobalEndlessHelper.EndlessDataListener?
  ) {
    // 清除原有绑定 保证唯一 (and cancel any attach still pending, so the listener is added once)
    recyclerView.removeOnScrollListener(this)
    pendingAttach?.let { recyclerView.removeCallbacks(it) }

    val attach = Runnable {
      pendingAttach = null
      bind(recyclerView, this, adapter, holder)
    }
    pendingAttach = attach
    // Binding waits for a later pass of the view's message queue; pendingAttach lets a following
    // attach or detach cancel it.
    recyclerView.post(attach)
  }

  /** 释放绑定销毁 */
  fun detachFromRecyclerView(recyclerView: RecyclerView) {
    pendingAttach?.let { recyclerView.removeCallbacks(it) }
    pendingAttach = null
    recyclerView.removeOnScrollListener(this)
    reset()
  }

  /**
   * xOffset is read on each scroll; e.g. xOffset 120 and paddingTop 16 probe the point (120, 16).
   */
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // 取X轴偏移处顶部的子View
    val sectionView = recyclerView.findChildViewUnder(xOffset.toFloat(), recyclerView.paddingTop.toFloat())
    if (sectionView != null) {
      val holder = recyclerView.getChildViewHolder(sectionView)
      if (holder != null) {
        val newKey = (adapter as? GlobalEndlessHelper.SectionKeyProvider)?.getSectionKey(holder.bindingAdapterPosition) ?: -1
        // 携带的数据变化
        val hasChanged = currentYKey != newKey
        // 更新值
        this.currentYKey = newKey
        // An adapter lacking SectionKeyProvider or a null key gives -1, which is stored but never
        // sent.
        if (newKey != -1 && hasChanged) {
          // 数据变化更新
          listener?.onEndlessDataChanged(currentYKey)
        }
      }
    }
  }
}
