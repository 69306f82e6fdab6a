/*
 * Base for product-detail screens that hold nested child fragments. It adds children to its child
 * container or to a root layout. It sends back presses, pause and resume, scroll-to-top and
 * loading-view calls to the topmost child BaseFragment, and handles them itself when there is
 * none. The outermost instance owns a KeyboardDetector and registers recursive lifecycle callbacks
 * on its child manager, while nested PDParentBaseFragments reuse that detector. The callbacks
 * pause the previous top fragment when a new child is pre-created and resume the new top fragment
 * after a child detaches, so the active screen follows the child stack.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.intro.PDIntroViewModel
import kotlinx.coroutines.Job
import unnamed.AppBarEventListener
import unnamed.CommType
import unnamed.FragmentState
import unnamed.FragmentStackManager2
import unnamed.KeyboardDetector
import unnamed.ProductFilterState
import unnamed.ReactingBuilders
import unnamed.ScreenContext
import unnamed.SectionDataContract
import unnamed.SectionedItemManager
import unnamed.ScreenTracker as TrackingManager
import unnamed.setImportantForAccessibility

/**
 * 자식 Fragment 영역을 갖는 상품상세 Fragment 공통 추상 클래스
 */
abstract class PDParentBaseFragment<SECTION: Enum<*>>: PDBaseFragment<SECTION>(), SectionDataContract<SECTION>, FragmentState {
    abstract val introViewModel: PDIntroViewModel
    abstract fun onTargetParentFragment(isParent: Boolean)

    abstract val childContainerId: Int
    abstract fun isBackPressed():Boolean

    /**
     * Cancelled by resetViewModel when the view is destroyed; nothing shown here starts it.
     */
    var job: Job? = null

    abstract override fun createIAdapter(): SectionedItemManager<SECTION>?

    var keyboardDetector: KeyboardDetector? = null
        private set

    /**
     * 앱바 뒤로가기/상단 이동 클릭 핸들러
     */
    val appBarEventListener: AppBarEventListener = object: AppBarEventListener.Adapter() {

        override fun onAppbarGoBackClick() {
            onBackPressed()
        }

        // Scrolls the topmost list to its first item. For a PD child that is the child's list; for
        // any other child, or with no child, it is this fragment's own list.
        override fun onAppbarTopClick() {
            val childFragment = findTopChildBaseFragment()
            val recyclerView = if (childFragment is PDChildBaseFragment<*>) {
                childFragment.scrollToPosition(0)
                childFragment.recyclerViewHelper.recyclerView
            } else if (childFragment is PDBaseFragment<*>) {
                childFragment.scrollToPosition(0)
                childFragment.recyclerViewHelper.recyclerView
            } else {
                this@PDParentBaseFragment.scrollToPosition(0)
                this@PDParentBaseFragment.recyclerViewHelper.recyclerView
            }
            // Posting runs onTopPosition(false) on a later message, after the scroll request; with
            // no recycler view the callback is skipped.
            recyclerView?.post {
                onTopPosition(false)
            }
        }
    }

    /**
     * 지정한 컨테이너에 fragment 추가
     */
    fun addFragmentToContainer(containerLayoutId: Int, fm: FragmentManager?, f: Fragment, extraArgs: Bundle?) {
        // With a null manager nothing is added and layout suppression is left as it was.
        if (fm == null) return
        try {
            // Layout stays suppressed after a successful add until a later suppressLayout(false),
            // such as those in onResumeFragment and onFragmentDetached; here it is lifted only
            // when an exception is caught.
            suppressLayout(true)
            val transaction = fm.beginTransaction()
            // Arguments start from the displayMall bundle and extraArgs are merged on top, so an
            // extra key with the same name overrides the base value.
            val saveBundle = BaseFragment.createBundle(displayMall).apply {
                extraArgs?.let { extra ->
                    putAll(extra)
                }
            }.apply {
                // fragment 클래스의 ClassLoader를 번들에 설정
                classLoader = f.javaClass.classLoader
            }
            // Any arguments f already had are replaced by this bundle.
            f.arguments = saveBundle

            // The tag is built from the container id and the fragment; onFragmentPreCreated
            // compares tags to tell the incoming fragment from earlier ones.
            val fragTag = FragmentStackManager2.createFragmentTag(containerLayoutId, f)
            transaction.add(containerLayoutId, f, fragTag)
            // The commit is scheduled, not immediate, so f is not yet in fm.fragments when this
            // method returns; state loss is tolerated.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            suppressLayout(false)
        }
    }

    /**
     * 자식 Fragment를 담는 프래임에 추가
     */
    fun addChildContainer(f: Fragment, extraArgs: Bundle?) {
        addChildContainer(this.childContainerId, f, extraArgs)
    }

    fun addChildContainer(childContainerId: Int, f: Fragment, extraArgs: Bundle?) {
        //ChildFragmentManager에 추가한다
        addFragmentToContainer(childContainerId, childFragmentManager, f, extraArgs)
    }

    fun addToRootContainer(f: Fragment, extraArgs: Bundle?) {
        //부모가 PDParentBaseFragment인 경우 부모 FragmentManager의 root 레이아웃에 추가한다
        if (parentFragment is PDParentBaseFragment<*>) {
            addFragmentToContainer(this.rootLayoutId, parentFragmentManager, f, extraArgs)
        } else {
            //현재 Fragment의 root 레이아웃에 추가한다
            addChildContainer(this.rootLayoutId, f, extraArgs)
        }
    }

    /**
     * @desc Fragment Container안에 있는 모든 Child Fragment 삭제
     **/
    fun removeAllChildFragments() {
        try {
            // Returns early on an empty list, removes every non-null child in one transaction and
            // ignores any exception.
            val fragmentList = childFragmentManager.fragments.takeIf { it.isNotEmpty() } ?: return
            val transaction = childFragmentManager.beginTransaction()
            for (fragment in fragmentList) {
                fragment?.let { transaction.remove(it) }
            }
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) { }
    }

    /**
     * @return reacting 로그를 위해 생성한 ReactBuilder 객체
     */
    fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        // Each createPDLogBuilder overload delegates to pdPresenter and returns null when there is
        // no presenter.
        return pdPresenter?.createPDLogBuilder(bridgeCallback, tareaCd, dtlInfo)
    }

    /**
     * @return reacting 로그를 위해 생성한 ReactBuilder 객체
     */
    fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?): ReactingBuilders.ReactBuilder? {
        return pdPresenter?.createPDLogBuilder(bridgeCallback, tareaCd, commType)
    }

    fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?): ReactingBuilders.ReactBuilder? {
        return pdPresenter?.createPDLogBuilder(bridgeCallback, tareaCd)
    }

    /**
     * 현재 화면을 bridgeCallback으로 사용한다
     */
    fun createPDLogBuilder(tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(this, tareaCd, dtlInfo)
    }

    fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        return pdPresenter?.createPDLogBuilder(bridgeCallback, tareaCd, commType, dtlInfo)
    }

    fun createPDLogBuilder(tareaCd: String?): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(this, tareaCd)
    }

    /**
     * 자식 Fragment 중 가장 위에 있는 BaseFragment를 찾는다
     * 자식이 PDParentBaseFragment이면 그 하위의 자식까지 찾는다
     */
    fun findTopChildBaseFragment(): BaseFragment? {
        // Walks children from last-added to first and stops at the first BaseFragment. If that
        // child is itself a parent, the search goes down into its stack and falls back to the
        // child when it has none. For children [A, C] where C is a parent holding D, the result is
        // D; if C is empty it is C. Exceptions yield null.
        return try {
            val fragments = this.childFragmentManager.fragments
            var targetFragment: BaseFragment? = null
            for (i in (fragments.size - 1) downTo 0) {
                val f = fragments.elementAt(i)
                if (f is BaseFragment) {
                    targetFragment = if (f is PDParentBaseFragment<*>) {
                        f.findTopChildBaseFragment() ?: f
                    } else {
                        f
                    }
                    break
                }
            }
            targetFragment
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A nested parent borrows its parent's keyboardDetector. Any other instance creates its own
     * and registers the callbacks recursively, so events for grandchildren reach it as well.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? PDParentBaseFragment<*>)?.let { parentFragment ->
            this.keyboardDetector = parentFragment.keyboardDetector
        } ?: run {
            this.keyboardDetector = KeyboardDetector(activity, this)
            childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        }
    }

    /**
     * 자식 Fragment가 있으면 자식에게 back 처리를 넘긴다
     * @return true : 현재 Fragment 또는 자식 Fragment에서 처리함
     */
    override fun onBackPressed(): Boolean {
        // The subclass hook may consume the press first. Otherwise the top child gets it, and the
        // press counts as handled whatever the child returns. Only with no child does the base
        // handling run.
        if (isBackPressed()) {
            return true
        }

        val childFragment = findTopChildBaseFragment()
        if (childFragment != null) {
            childFragment.onBackPressed()
            return true
        }
        return super.onBackPressed()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.displayMall.isUsingSet = true
        // Starting the detector is deferred to a later main-thread message, and errors are
        // ignored.
        Handler(Looper.getMainLooper()).post {
            try {
                keyboardDetector?.start()
            } catch (e: Exception) { }
        }
    }

    @CallSuper
    override fun onDestroy() {
        try {
            if (isShowingLoadingView) {
                hideLoadingView()
            }
            // 자식은 부모의 keyboardDetector를 공유하므로 부모에서만 해제한다
            if (this.parentFragment !is PDParentBaseFragment<*>) {
                keyboardDetector?.stop()
                childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            }
            // Items are cleared for every instance, nested or not. Failures in this block are
            // ignored so that super.onDestroy still runs.
            recyclerViewHelper.clearItems()
        } catch (e: Exception) { }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Children are removed and the job is cancelled before the view goes away.
        removeAllChildFragments()
        resetViewModel()
        super.onDestroyView()
    }

    @CallSuper
    override fun onPauseFragment() {
        // Pauses the shared detector, then passes the pause only to the top child; this fragment's
        // own pause runs only when it has no child.
        updateKeyboardDetectorState(false)
        val childFragment = findTopChildBaseFragment()
        if (childFragment != null) {
            childFragment.onPauseFragment()
        } else {
            super.onPauseFragment()
        }
    }

    @CallSuper
    override fun onResumeFragment() {
        updateKeyboardDetectorState(true)
        //자식 Fragement가 없을 경우 부모(현재) Fragment가 담당하고 있어야 함
        findTopChildBaseFragment()?.let {
            it.onResumeFragment()
            (it as? PDBaseFragment<*>)?.suppressLayout(false)
        } ?: run {
            super.onResumeFragment()
            suppressLayout(false)
            // Tracking is sent only for a fragment that has a parent and no child of its own.
            if (parentFragment != null) {
                TrackingManager.get().sendTracking(this)
            }
        }
    }

    fun resetViewModel() {
        try {
            job?.cancel(null)
        } catch (e: Exception) { }
    }

    override fun hideLoadingView() {
        // Delegates to a PDParentBaseFragment parent, so the outermost one controls a single
        // loading view. Any other parent, or none, uses this fragment's own implementation;
        // showLoadingView and isShowingLoadingView follow the same rule.
        parentFragment?.let {
            (it as? PDParentBaseFragment<*>)?.hideLoadingView()
        } ?: run {
            super.hideLoadingView()
        }
    }

    override val isShowingLoadingView: Boolean get() {
        return parentFragment?.let {
            (it as? PDParentBaseFragment<*>)?.isShowingLoadingView
        } ?: run {
            super.isShowingLoadingView
        }
    }

    /**
     * Filter state comes from pdPresenter and is null without one.
     */
    override val state: ProductFilterState? get() {
        return pdPresenter?.state
    }

    fun isEmptyChild(): Boolean {
        try {
            // A failure reading the manager counts as empty.
            return childFragmentManager.fragments.isEmpty()
        } catch (e: Exception) { }
        return true
    }

    override fun showLoadingView() {
        parentFragment?.let {
            (it as? PDParentBaseFragment<*>)?.showLoadingView()
        } ?: run {
            super.showLoadingView()
        }
    }

    /**
     * 화면 재개/일시정지에 따라 keyboardDetector를 재개/일시정지한다
     */
    fun updateKeyboardDetectorState(isResume: Boolean) {
        if (isResume) {
            keyboardDetector?.resume()
        } else {
            keyboardDetector?.pause()
        }
    }

    private val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Before a new child is created, the current top child other than f is paused. With none,
        // this fragment's base pause runs directly and skips its own child forwarding.
        // onTargetParentFragment(false) is signalled only when the newcomer is a PD fragment.
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val fragments = childFragmentManager.fragments
            // findLast picks the most recently added tagged fragment whose tag differs from f's;
            // untagged fragments are ignored, and a match that is not a BaseFragment becomes null.
            val fragment = fragments.findLast { it?.tag != null && it.tag != f.tag } as? BaseFragment

            if (fragment == null) {
                super@PDParentBaseFragment.onPauseFragment()
                if (f is PDBaseFragment<*>) {
                    onTargetParentFragment(false)
                }
            } else {
                fragment.onPauseFragment()
                if (fragment is PDParentBaseFragment<*> && f is PDBaseFragment<*>) {
                    fragment.onTargetParentFragment(false)
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            // This view is made accessible again. A PD child is resumed, while any other child
            // hides the above layout from accessibility.
            view?.setImportantForAccessibility(true)
            if (f is PDBaseFragment<*>) {
                f.onResumeFragment()
            } else {
                aboveLayoutView?.setImportantForAccessibility(false)
            }
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            (f as? PDBaseFragment<*>)?.recyclerViewHelper?.recyclerView?.canScrollVertically(-1)?.let {
                onTopPosition(it)
            }
        }


        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // After a child leaves, the top child is found again. With none, this fragment
            // resumes, reports its own list position and, for a PD detachment, becomes the target.
            // Otherwise the new top child has its layout unsuppressed and is resumed.
            val childFragment = findTopChildBaseFragment()

            try {
                if (childFragment==null) {
                    onResumeFragment()
                    recyclerViewHelper.recyclerView?.canScrollVertically(-1)?.let {
                        onTopPosition(it)
                    }
                    if (f is PDBaseFragment<*>) {
                        onTargetParentFragment(true)
                    }
                } else {
                    if (childFragment is PDBaseFragment<*>) {
                        childFragment.suppressLayout(false)
                    }

                    // A nested parent becomes the target again, and has its list position
                    // reported, only when the detached fragment was a PD fragment.
                    if (childFragment is PDParentBaseFragment<*>) {
                        childFragment.onResumeFragment()

                        if (f is PDBaseFragment<*>) {
                            childFragment.onTargetParentFragment(true)
                            childFragment.recyclerViewHelper.recyclerView?.canScrollVertically(-1)?.let {
                                childFragment.onTopPosition(it)
                            }
                        }
                    } else {
                        childFragment.onResumeFragment()
                    }
                }
            } catch (e: Exception) { }
        }
    }
}
