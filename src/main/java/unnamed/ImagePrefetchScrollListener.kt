/*
 * Prefetches images for items just past the attached children of a RecyclerView while it scrolls,
 * when the adapter is a PrefetchCandidateProvider and the candidate is a PrefetchImageSource. A
 * linear list prefetches one item, and a grid prefetches enough following items to fill one row of
 * spans. Only one prefetch job runs at a time: a scroll event that arrives while the last job is
 * unfinished is dropped, not queued. The listener registers with the view lifecycle when built,
 * and on ON_DESTROY it unregisters and cancels the pending job.
 */
package unnamed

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

/**
 * Prefetches images for items just past the attached children while scrolling. Work runs on
 * Dispatchers.Main, and the job is cancelled on ON_DESTROY.
 */
class ImagePrefetchScrollListener(
    private val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.OnScrollListener(),
    CoroutineScope,
    LifecycleEventObserver {
    /**
     * Default context of the scope; onScrolled overrides it by launching on Dispatchers.Main,
     * where it reads the layout manager and adapter.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Default
    /**
     * Latest prefetch job, null before the first scroll; onScrolled checks it to drop events while
     * work is pending.
     */
    private var job: Job? = null

    init {
        // Registering in init ties the observer to the listener's whole life; onStateChanged
        // removes it again.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The check is true when no job has started (null) or the last one completed; a running
        // job makes it false, and this event is skipped.
        if (job?.isCompleted != false) {
            job = launch(Dispatchers.Main) {
                recyclerView.run {
                    val layoutManager = layoutManager
                    val adapter = adapter
                    if (layoutManager !is LinearLayoutManager || adapter !is PrefetchCandidateProvider) {
                        return@run
                    }
                    // Any exception from the lookup becomes NO_POSITION, so this scroll event just
                    // ends.
                    val firstPosition = try {
                        layoutManager.findFirstVisibleItemPosition()
                    } catch (e: Exception) {
                        RecyclerView.NO_POSITION
                    }
                    if (firstPosition == RecyclerView.NO_POSITION) {
                        return@run
                    }
                    // Treats the attached children as the run starting at firstPosition, so start
                    // is the first item past them; for example, first 10 with 6 children gives
                    // start 16.
                    val start = firstPosition + childCount
                    if (start >= adapter.itemCount) {
                        return@run
                    }

                    if (layoutManager is GridLayoutManager) {
                        // layoutManager는 holder를 그릴 때 spanSize만큼 span count를 차지한다.
                        // 최대 spanCount만큼 이미지를 PreFetch할 수 있도록 해야 한다.
                        val gridLayoutManager: GridLayoutManager = layoutManager
                        val spanCount = gridLayoutManager.spanCount
                        val spanSizeLookup = gridLayoutManager.spanSizeLookup
                        val startSize = spanSizeLookup.getSpanSize(start)
                        // An item whose span size already fills the row is prefetched alone in the
                        // else branch.
                        if (startSize < spanCount) {
                            // 현재 start가 속한 그룹은 spanCount 미만의 span count를 차지함.
                            // 해당 그룹에서 최대 spanCount만큼 PreFetch Image로 설정해야 함.
                            var size = startSize
                            var end = start

                            // Adds following items until their span sizes reach spanCount or the
                            // list ends; for example, spanCount 3 with sizes 1, 1, 1 gives end =
                            // start + 2 and three prefetches.
                            while (size < spanCount) {
                                end++
                                if (end >= adapter.itemCount) break
                                size += spanSizeLookup.getSpanSize(end)
                            }

                            for (index in start..end) {
                                // Null candidates and ones that are not PrefetchImageSource are
                                // skipped without error.
                                adapter.getPrefetchCandidateItem(index)?.let {
                                    (it as? PrefetchImageSource)
                                }?.also(PrefetchImageSource::prefetch)
                            }
                        } else {
                            adapter.getPrefetchCandidateItem(start)?.let {
                                (it as? PrefetchImageSource)
                            }?.also(PrefetchImageSource::prefetch)
                        }
                    } else {
                        // A non-grid linear layout prefetches only the single next item.
                        adapter.getPrefetchCandidateItem(start)?.let {
                            (it as? PrefetchImageSource)
                        }?.also(PrefetchImageSource::prefetch)
                    }
                }
            }
        }
    }

    /**
     * Only ON_DESTROY is handled; it stops lifecycle callbacks and cancels any in-flight prefetch
     * job.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            viewLifecycleOwner.lifecycle.removeObserver(this)
            job?.cancel()
        }
    }
}
