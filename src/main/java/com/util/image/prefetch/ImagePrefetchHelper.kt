/*
 * Passes list items just past a RecyclerView's visible range to prefetch while the list scrolls,
 * and stops with the given lifecycle owner. As a scroll listener it runs at most one coroutine at
 * a time on the main dispatcher. It handles only LinearLayoutManager, including GridLayoutManager,
 * with a PrefetchAdapter, and finds the position after the visible children. For grids it also
 * covers the rest of the row that position starts. The constructor registers the helper as a
 * lifecycle observer, and ON_DESTROY unregisters it and cancels the running job.
 */
package com.util.image.prefetch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.PrefetchAdapter
import unnamed.PrefetchCandidate
import unnamed.prefetch

/**
 * [androidx.recyclerview.widget.RecyclerView.Adapter] 내 리스트 아이템이 특정 조건에 부합하면 프리패칭 처리.
 *
 * 사용처에서 구현 시 LifecycleOwner 인터페이스 구현체를 넘겨주면 생명주기에 맞춰 알아서 정리처리함.
 * 구현체 사용처에서 직접 생성해서 RecyclerView에 스크롤 리스너로 추가하면 되고,
 * Adapter 는 PrefetchAdapter 를 구현하고 후보 아이템은 PrefetchCandidate 여야 프리패칭됨.
 */
class ImagePrefetchHelper(
    private val viewLifecycleOwner: LifecycleOwner
): RecyclerView.OnScrollListener(), CoroutineScope, LifecycleEventObserver {

    /**
     * Holds the last launched job; new work starts only when this is null or completed, so bursts
     * of scroll events do not stack jobs.
     */
    private var prefetchJob: Job? = null

    /**
     * Work runs on Dispatchers.Main, the thread that owns the RecyclerView. The scope has no Job of its own, so
     * only prefetchJob is cancelled on destroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    init {
        // Registered at construction, so creating the helper is enough to get cleanup on destroy.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        //스크롤 발생시 마지막 View 의 Position 을 구한다.
        if (prefetchJob == null || prefetchJob?.isCompleted == true) {
            // Scroll events that arrive while this job is still running are dropped, not queued.
            prefetchJob  = launch(coroutineContext) {
                val layoutManager = recyclerView.layoutManager
                val adapter = recyclerView.adapter
                val lastPosition = when (layoutManager) {
                    is LinearLayoutManager -> {
                        // Any adapter that is not a PrefetchAdapter ends the job here, which makes
                        // the later adapter!! and the casts hold.
                        if (adapter !is PrefetchAdapter) return@launch
                        var firstVisibleItem: Int = RecyclerView.NO_POSITION
                        try {
                            // Any exception is swallowed and leaves NO_POSITION, so the job ends
                            // on the next check.
                            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        } catch (ignore: Exception) {
                        }
                        if (firstVisibleItem == RecyclerView.NO_POSITION) return@launch
                        // Position just past the visible children; for example, first visible 10
                        // with 6 children gives 16.
                        firstVisibleItem + recyclerView.childCount
                    }

                    else -> return@launch
                }

                //RecyclerView 의 총 데이터 개수보다 작은지.
                if (lastPosition < adapter!!.itemCount) {
                    // Reached only when lastPosition is below itemCount, so nothing is fetched
                    // once the visible range touches the end of the list.
                    when (layoutManager) {
                        is GridLayoutManager -> {
                            val spanCount = layoutManager.spanCount
                            //가장 마지막 포지션까지의 span 을 구한다
                            var totalSpanSize = 0
                            val spanSizeLookup = layoutManager.spanSizeLookup
                            // The sum starts with lastPosition's own span; a full-width item,
                            // whose span equals spanCount, skips the row loop and is fetched
                            // alone.
                            totalSpanSize = spanSizeLookup.getSpanSize(lastPosition)

                            if (totalSpanSize < spanCount) {
                                var lastGroupItemPosition = lastPosition
                                // Adds the spans of the following items until the row is full. For
                                // example, with spanCount 3 and spans 1, 1, 1 the loop stops two
                                // positions past lastPosition. An item that overshoots, such as
                                // spans 1 then 3, is still included.
                                while (totalSpanSize < spanCount) {
                                    lastGroupItemPosition++
                                    if (lastGroupItemPosition >= adapter.itemCount) {
                                        // Running past the end leaves lastGroupItemPosition at
                                        // itemCount, and the minOf below clamps it to the last
                                        // index.
                                        break
                                    }
                                    totalSpanSize += spanSizeLookup.getSpanSize(lastGroupItemPosition)
                                }
                                // Covers lastPosition through the end of its row, both ends
                                // included.
                                for (i in lastPosition..minOf(lastGroupItemPosition, adapter.itemCount - 1)) {
                                    val prefetchCandidate = (adapter as PrefetchAdapter).getPrefetchCandidateItem(i)
                                    // Items that are not PrefetchCandidate are skipped.
                                    if (prefetchCandidate is PrefetchCandidate) {
                                        prefetch(prefetchCandidate)
                                    }
                                }
                            } else {
                                val prefetchCandidate = (adapter as PrefetchAdapter).getPrefetchCandidateItem(lastPosition)
                                if (prefetchCandidate is PrefetchCandidate) {
                                    prefetch(prefetchCandidate)
                                }
                            }
                        }

                        else -> {
                            // Non-grid linear layouts fetch only the single item after the visible
                            // range.
                            val prefetchCandidate = (adapter as PrefetchAdapter).getPrefetchCandidateItem(lastPosition)
                            if (prefetchCandidate is PrefetchCandidate) {
                                prefetch(prefetchCandidate)
                            }
                        }
                    }


                }
            }
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events are ignored; only destroy tears the helper down.
        if (event == Lifecycle.Event.ON_DESTROY) {
            viewLifecycleOwner.lifecycle.removeObserver(this)
            prefetchJob?.cancel()
        }
    }
}
