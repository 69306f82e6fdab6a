/*
 * Reference-counts overlapping loading requests on one parent. Each showLoading adds one and
 * attaches a full-size progress view. The view is detached only when hideLoading brings the count
 * to zero or abort resets it. The parent is held weakly; once it is gone, attach and detach do
 * nothing and isShowing keeps its value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.lang.ref.WeakReference

class LoadingManager(parent: ViewGroup) {
    private val parentRef: WeakReference<ViewGroup>
    private val loadingView: View
    var loadingCount = 0
        private set
    var isShowing = false
        private set

    init {
        // LinearLayout 부모는 오류로 기록만 하고 계속 진행한다.
        if (parent is LinearLayout) {
            try {
                throw Exception("LoadingManager param Parent is invalid! Parent = $parent")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e("ERROR : LOADING_MANAGER : " + e.message)
            }
        }

        parentRef = WeakReference(parent)
        // Inflated without a root; the match-parent params are supplied when it is added.
        loadingView =
            LayoutInflater.from(parent.context).inflate(LayoutIds.global_progress_bar, null)
    }

    private fun attachView() {
        // Repeated shows must not add the view again, which would fail because it already has a
        // parent.
        if (isShowing) {
            return
        }
        if (parentRef.get() != null) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            parentRef.get()?.addView(loadingView, params)

            isShowing = true
        }
    }

    fun abort() {
        loadingCount = 0
        detachView()
    }

    private fun detachView() {
        if (!isShowing) {
            return
        }

        if (parentRef.get() != null) {
            parentRef.get()?.removeView(loadingView)

            isShowing = false
        }
    }

    fun hideLoading() {
        LogUtil.d("testSearchLoading", "loadingManager hideLoading $loadingCount")
        // Extra hides clamp at zero: two shows then three hides go 2→1→0 (view removed)→0.
        if (--loadingCount < 0) {
            loadingCount = 0
        }

        if (loadingCount == 0) {
            detachView()
        }
    }

    fun showLoading() {
        if (loadingCount < 0) {
            loadingCount = 0
        }

        loadingCount++

        attachView()
    }
}
