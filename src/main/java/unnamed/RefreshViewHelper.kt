/*
 * Shows a retry view over a fragment when loading data fails and removes it once the list has data
 * again. setRefreshView connects two triggers. Network-state changes show the view on failure.
 * Adapter changes show or remove it, depending on the current state and the item count.
 * showRefreshView inflates the layout asynchronously, and attachRefreshView then wires the retry
 * button and adds the view to the fragment's root. Tapping the button calls the refresh callback
 * and spins the button for one turn, and the button stays disabled while it spins.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalFragment
import kotlinx.coroutines.launch

/**
 * 데이터 로딩 에러 시 표시되는 새로고침 뷰
 */
class RefreshViewHelper {
    companion object {
        /**
         * Reads the fragment's networkState each time it is called, so the lambda built in
         * setRefreshView gives the data observer the state at that moment rather than the state at
         * registration.
         */
        private fun currentNetworkState(fragment: AbstractGlobalFragment) = fragment.networkState

        private fun refreshFragmentData(fragment: AbstractGlobalFragment) {
            fragment.refreshData()
        }

        /**
         * Only a Fail outcome acts here: it shows the retry view whatever the item count and hides
         * the loading indicator, while other outcomes leave removal to RefreshDataObserver.
         */
        private fun onNetworkStateChanged(
            helper: RefreshViewHelper,
            fragment: AbstractGlobalFragment,
            it: Outcome
        ) {
            if (it is Outcome.Fail) {
                helper.showRefreshView(fragment) { refreshFragmentData(fragment) }

                fragment.hideLoading()
            }
        }

        /**
         * Runs in the fragment's lifecycleScope, so the wiring does not happen if that scope is
         * cancelled first. The retry button gets its listener before the view is attached, and the
         * add is posted to the parent's message queue rather than done inside the inflate
         * callback.
         */
        private fun attachRefreshView(
            fragment: Fragment,
            onRefresh: () -> Unit,
            view: View,
            index: Int,
            group: ViewGroup?
        ) {
            fragment.lifecycleScope.launch {
                view.findViewById<View>(ViewIds.bcRefresh).setOnClickListener { setupView ->
                    RefreshViewSetup.runRefreshAnimation(onRefresh, setupView)
                }

                group?.let { setupGroup ->
                    setupGroup.post { RefreshViewSetup.addViewToGroup(setupGroup, view) }
                }
            }
        }
    }

    /**
     * Acts only when the fragment's root view is a ViewGroup, and a present flRefresh child means
     * a retry view is already shown, so nothing is inflated. Inflation is asynchronous, so the
     * view appears later through attachRefreshView.
     */
    fun showRefreshView(fragment: Fragment, onRefresh: () -> Unit) {
        fragment.view?.let { fragmentView ->
            (fragmentView as? ViewGroup)?.let { parent ->
                if (parent.findViewById<ViewGroup>(ViewIds.flRefresh) == null) {
                    AsyncLayoutInflater(parent.context)
                        .inflate(
                            LayoutIds.view_fragment_refresh,
                            parent
                        ) { refreshView, i, group -> attachRefreshView(fragment, onRefresh, refreshView, i, group) }
                }
            }
        }
    }

    /**
     * Removes the flRefresh child only when the root is a ViewGroup that currently contains it,
     * and otherwise does nothing.
     */
    fun removeRefreshView(fragment: Fragment) {
        fragment.view?.let {
            (it as? ViewGroup)?.takeIf { group -> group.findViewById<ViewGroup>(ViewIds.flRefresh) != null }
                ?.let { group -> group.removeViewById(ViewIds.flRefresh) }
        }
    }

    /**
     * The adapter observer is registered only if the recycler view and its adapter already exist
     * when this runs, and the network observer calls back with this same helper.
     */
    fun setRefreshView(f: AbstractGlobalFragment) {
        val helper = this

        f.observeNetworkState { it ->
            onNetworkStateChanged(
                helper,
                f,
                it
            )
        }

        // 에러 미발생 1)데이터 정상 로딩 및 표시 시에는 네팅워크 에러뷰를 제거
        f.recyclerView?.adapter?.let { adapter ->
            val localProducer: () -> Outcome? = { currentNetworkState(f) }
            adapter.registerAdapterDataObserver(
                RefreshDataObserver(
                    localProducer,
                    adapter,
                    this,
                    f
                )
            )
        }
    }

    private object RefreshViewSetup {
        /**
         * Calls onRefresh first, then rotates the tapped view through one full turn.
         */
        fun runRefreshAnimation(onRefresh: () -> Unit, view: View) {
            onRefresh.invoke()

            // With this four-argument constructor the pivots are pixel coordinates inside the
            // view, so halving the measured size centres the spin; for example, a 96 by 96 button
            // pivots at 48, 48.
            RotateAnimation(
                0.0f,
                360.0f,
                2.0f.let { view.getMeasuredWidth().toFloat() / it },
                2.0f.let { view.getMeasuredHeight().toFloat() / it }
            ).also {
                it.duration = 500                      // 애니메이션 주기
                it.setAnimationListener(RefreshAnimationListener(view)) // 애니메이션 리스너

                view.startAnimation(it)                    // 애니메이션 시작
            }
        }

        fun addViewToGroup(group: ViewGroup, view: View) {
            group.addView(view)
        }

        /**
         * Disables the view for the length of the animation, so taps during the 500 ms spin do not
         * start another refresh.
         */
        class RefreshAnimationListener(private val view: View) : Animation.AnimationListener {
            override fun onAnimationStart(it: Animation?) {
                view.isEnabled = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.isEnabled = true
            }
        }
    }

    /**
     * Re-checks visibility on every kind of adapter notification, using the state producer and the
     * adapter's item count.
     */
    class RefreshDataObserver(
        private val producer: () -> Outcome?,
        private val adapter: RecyclerView.Adapter<*>,
        private val helper: RefreshViewHelper,
        private val fragment: AbstractGlobalFragment
    ) : RecyclerView.AdapterDataObserver() {

        private fun updateRefreshView() {
            //현재 어댑터에 리스트 아이템이 0이면서 네트워크 상태가 에러이면 에러 뷰를 표시함
            if (producer.invoke() is Outcome.Fail && adapter.getItemCount() == 0) {
                helper.showRefreshView(fragment) { refreshFragment(fragment) }

                return
            }

            helper.removeRefreshView(fragment)
        }

        override fun onChanged() {
            updateRefreshView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateRefreshView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateRefreshView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateRefreshView()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateRefreshView()
        }

        companion object {
            private fun refreshFragment(fragment: AbstractGlobalFragment) {
                fragment.refreshData()
            }
        }
    }
}
