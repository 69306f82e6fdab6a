/*
 * Prefetches images for the items just past the visible end of a RecyclerView as it scrolls. The
 * helper registers itself as an observer of the given lifecycle. On each scroll it launches a
 * main-thread coroutine that reads the layout manager and adapter and picks a target: the next
 * item, or in a grid enough following items to fill spanCount spans. Each prefetch then starts as
 * a child coroutine on Dispatchers.Default. Only one such pass runs at a time, tracked in job, and
 * ON_DESTROY removes the observer and cancels that job.
 */
package com.minolio.base.infrastructure.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

import unnamed.prefetch
import unnamed.PrefetchCandidateProvider as PrefetchAdapter
import unnamed.PrefetchImageSource as PrefetchItem

class ImagePrefetchHelper(
    private val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.OnScrollListener(), CoroutineScope, LifecycleEventObserver {

    /**
     * Holds the latest scroll pass. Its prefetch launches are children, so it completes only when
     * they have all finished.
     */
    private var job: Job? = null

    init {
        // Registering here ties cleanup to this owner's ON_DESTROY without a separate call.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    // The list is read on the main thread; each prefetch, which checks the disk cache
    // synchronously, runs on Dispatchers.Default.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scroll events that arrive while a previous pass, including its prefetches, is still
        // running are dropped, not queued.
        if (this.job == null || this.job!!.isCompleted) {
            this.job = launch(coroutineContext) {
                val layoutManager = recyclerView.layoutManager
                val adapter = recyclerView.adapter

                if (layoutManager is LinearLayoutManager && adapter is PrefetchAdapter) {
                    // If the layout manager throws, the position is treated as NO_POSITION and
                    // this pass does nothing.
                    val firstVisibleItemPos = try {
                        layoutManager.findFirstVisibleItemPosition()
                    } catch (e: Exception) {
                        RecyclerView.NO_POSITION
                    }

                    if (firstVisibleItemPos != RecyclerView.NO_POSITION) {
                        // the item right after the attached children is the prefetch target
                        val lastVisibleItem = firstVisibleItemPos + recyclerView.childCount - 1

                        // With 17 items, target 16 is in range. With 16 items, nothing is
                        // prefetched.
                        if (lastVisibleItem + 1 < adapter.itemCount) {
                            if (layoutManager is GridLayoutManager) {
                                val spanCount = layoutManager.spanCount
                                val onLastVisibleItemLookup = layoutManager.spanSizeLookup
                                val spanSize = onLastVisibleItemLookup.getSpanSize(lastVisibleItem + 1)

                                // An item whose span size reaches spanCount fills the row alone,
                                // so only that one item is prefetched in the else branch.
                                if (spanSize < spanCount) {
                                    var isEnableSpan = spanSize
                                    var spanIndex = lastVisibleItem + 1
                                    // Example: with spanCount 3 and span size 1 each from position
                                    // 16, isEnableSpan goes 1→2 at position 17 and →3 at position
                                    // 18. spanIndex ends at 18, so positions 16 to 18 are
                                    // prefetched.
                                    while (isEnableSpan < spanCount) {
                                        spanIndex++
                                        if (spanIndex >= adapter.itemCount) break
                                        isEnableSpan += onLastVisibleItemLookup.getSpanSize(spanIndex)
                                    }

                                    for (i in (lastVisibleItem + 1)..spanIndex) {
                                        val item: Any? = adapter.getPrefetchCandidateItem(i)
                                        // Only candidates that are a PrefetchItem are prefetched;
                                        // others, including null, are skipped.
                                        if (item is PrefetchItem) {
                                            launch(Dispatchers.Default) { item.prefetch() }
                                        }
                                    }
                                } else {
                                    val item: Any? = adapter.getPrefetchCandidateItem(lastVisibleItem + 1)
                                    if (item is PrefetchItem) {
                                        launch(Dispatchers.Default) { item.prefetch() }
                                    }
                                }
                            } else {
                                val item: Any? = adapter.getPrefetchCandidateItem(lastVisibleItem + 1)
                                if (item is PrefetchItem) {
                                    launch(Dispatchers.Default) { item.prefetch() }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Cancelling the job also cancels any child prefetch coroutines that are still running.
        if (event == Lifecycle.Event.ON_DESTROY) {
            viewLifecycleOwner.lifecycle.removeObserver(this)
            job?.cancel()
        }
    }

}
