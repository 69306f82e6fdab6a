/*
 * Base for product-detail fragments that show sectioned content in a recycler view hosted inside
 * the swipe layer of PDBaseLayerFragment. onViewCreated binds the view, then creates the recycler
 * helper, then the extra helpers, which are held only through weak references. Fragment resume and
 * pause toggle accessibility importance and forward onResumeView/onPauseView to those helpers and
 * to each attached recycler child and its view holder. When nested in a PDParentBaseFragment, the
 * root layout id and scroll-top notifications come from or go to the parent, and finishing removes
 * only this fragment.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import java.lang.ref.WeakReference

import unnamed.AccessibilityUtils
import unnamed.AnimationHost
import unnamed.ContentsPresenter
import unnamed.FragmentState
import unnamed.PausableView
import unnamed.ProductFilterState
import unnamed.SectionDataContract
import unnamed.SectionGridManager
import unnamed.SectionedItemManager
import unnamed.setImportantForAccessibility

/**
 * 프래그먼트 타입의 상품 상세 기반 클래스
 */
abstract class PDBaseFragment<SECTION : Enum<*>> : PDBaseLayerFragment(), SectionDataContract<SECTION>,
    FragmentState, AnimationHost {

    /**
     * 리사이클러 뷰 콘텐츠가 변경되어야 할 때 호출.
     */
    override fun notifyDataSetChanged() {
        // This and the other notify and scroll methods delegate directly to the lateinit
        // recyclerViewHelper. They throw UninitializedPropertyAccessException if called before
        // onViewCreated has assigned it.
        recyclerViewHelper.notifyDataSetChanged()
    }

    /**
     * 리사이클러 뷰 콘텐츠 일부가 변경되어야 할 때 호출.
     */
    override fun notifyItemRangeChanged(section: SECTION) {
        recyclerViewHelper.notifyItemRangeChanged(section)
    }

    override fun scrollToPosition(position: Int) {
        recyclerViewHelper.scrollToPosition(position)
    }

    override fun scrollToPositionWithOffset(adapterPosition: Int, offset: Int) {
        recyclerViewHelper.scrollToPositionWithOffset(adapterPosition, offset)
    }

    /**
     * 화면에 표현되는 변수의 리스트 또는 그리드를 담당하는 헬퍼.
     * null을 리턴할 수 없으며 createRecyclerViewHelper() 호출로만 생성되어야 함.
     */
    lateinit var recyclerViewHelper: SectionGridManager<SECTION>

    /**
     * Same precondition: reading iAdapter before onViewCreated fails on the lateinit field.
     */
    override val iAdapter: SectionedItemManager<SECTION>?
        get() = recyclerViewHelper.iAdapter

    /**
     * 프로덕트 디테일 프레젠터를 받아옴
     */
    abstract val pdPresenter: ContentsPresenter<*>?

    /**
     * 레이어 안에 내용이 들어가야 할 때 호출.
     */
    abstract fun bindView(view: View)

    /**
     * 리사이클러 뷰 헬퍼를 생성.
     * rootLayout 생성 후 호출.
     */
    abstract fun createRecyclerViewHelper(): SectionGridManager<SECTION>

    /**
     * 재개/일시정지 이벤트를 전달받을 추가 헬퍼 목록을 생성.
     */
    abstract fun createOtherHelpers(): List<*>?

    private var helperRefs: ArrayList<WeakReference<Any?>>? = null

    fun initOtherHelpers() {
        // Any exception from createOtherHelpers or from building the list is swallowed. helperRefs
        // then keeps its previous value.
        try {
            // A null list leaves helperRefs untouched, so later dispatches to helpers do nothing;
            // null elements are skipped.
            val helperList = createOtherHelpers() ?: return

            // Only weak references are kept. A helper nothing else holds may be collected, and
            // from then on it gets no resume/pause calls because ref.get() returns null.
            helperRefs = ArrayList<WeakReference<Any?>>().apply {
                helperList.forEach { helper ->
                    if (helper != null) {
                        add(WeakReference(helper))
                    }
                }
            }

            // 강제 초기화 및 리스트 참조 자원 할당해제
            try {
                (helperList as? MutableList<*>)?.clear()
            } catch (_: UnsupportedOperationException) {
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Objects that are not PausableView are ignored, including null from a cleared weak reference.
     */
    private fun dispatchToHelper(ref: Any?, isResume: Boolean) {
        if (ref is PausableView) {
            if (isResume) {
                ref.onResumeView()
            } else {
                ref.onPauseView()
            }
        }
    }

    /**
     * Fragment 및 리사이클러 뷰와 포함된 모든 요소들에 대한 재개, 일시정지를 호출.
     */
    fun dispatchResumePauseAll(isResume: Boolean) {
        // Helpers receive the event before the recycler children.
        dispatchToHelpers(isResume)
        dispatchToRecyclerChildren(isResume)
    }

    fun dispatchToHelpers(isResume: Boolean) {
        helperRefs?.forEach { ref ->
            dispatchToHelper(ref.get(), isResume)
        }
    }

    fun dispatchToRecyclerChildren(isResume: Boolean) {
        recyclerViewHelper.recyclerView?.apply {
            // Only children currently attached to the RecyclerView are reached, so detached or
            // recycled holders get no call. Each child is tried both as a view and as its
            // ViewHolder, so either one may implement PausableView.
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                dispatchToHelper(childView, isResume)
                dispatchToHelper(getChildViewHolder(childView), isResume)
            }
        }
    }

    /**
     * 스크롤이 최상단인지 확인해주는 공통 함수. 각 recyclerView에서 onScrolled 있으면 걸어주면 됨.
     */
    fun checkScrollTop(view: View) {
        // canScrollVertically(-1) is true while the content can still scroll upward. That value is
        // passed on as isTop unchanged.
        notifyTopPosition(view.canScrollVertically(-1))
    }

    fun notifyTopPosition(isTop: Boolean) {
        // The swipe container is always told first. The event then goes to the parent
        // PDParentBaseFragment when nested, otherwise to this fragment's own onTopPosition, never
        // to both.
        swipeContainer.setListViewIsTop(isTop)
        val parentFragment: Fragment? = parentFragment
        if (parentFragment is PDParentBaseFragment<*>) {
            parentFragment.onTopPosition(isTop)
        } else {
            onTopPosition(isTop)
        }
    }

    /**
     * 스크롤 최상단 여부가 전달될 때 호출.
     */
    abstract fun onTopPosition(canScrollVertically: Boolean)

    /**
     * 데이터를 로드할 때 호출.
     */
    @CallSuper
    override fun loadData() {}

    override val rootLayoutResId: Int
        /**
         * XML 리소스에 설정된 id를 리턴.
         */
        get() {
            // Nested fragments inflate the id the parent supplies. Standalone ones use
            // rootLayoutResIdFallback, whose default of 0 makes PDBaseLayerFragment skip inflating
            // a root layout.
            val parentFragment: Fragment? = parentFragment
            return if (parentFragment is PDParentBaseFragment<*>)
                parentFragment.rootLayoutId
            else
                rootLayoutResIdFallback
        }

    var rootLayoutResIdFallback: Int = 0

    /**
     * 상단 영역에 추가되는 별도 XML 리소스의 id를 리턴.
     * 추가 항목이 없을 경우 return 0;
     */
    override val aboveLayoutResId: Int = 0

    abstract override val state: ProductFilterState?

    override fun isTopFragment(f: Fragment?): Boolean {
        // A nested fragment is never reported as the top fragment, whatever the base check
        // returns.
        return parentFragment == null && super.isTopFragment(f)
    }

    override fun onFinish() {
        try {
            // When nested, only this fragment is removed from the parent's fragment manager, with
            // a state-loss-tolerant commit. Any exception in either branch is swallowed.
            if (parentFragment != null) {
                val parentFragmentManager = parentFragmentManager
                val fragmentTransaction: FragmentTransaction = parentFragmentManager.beginTransaction()
                fragmentTransaction.remove(this)
                fragmentTransaction.commitAllowingStateLoss()
            } else {
                super.onFinish()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        // Drops the weak helper references; initOtherHelpers rebuilds them on the next
        // onViewCreated.
        helperRefs?.clear()

        super.onDestroyView()
    }

    @CallSuper
    override fun onPauseFragment() {
        super.onPauseFragment()

        // Skips accessibility changes and all resume/pause dispatch, including to helpers, while
        // the recycler helper has not been created yet.
        if (::recyclerViewHelper.isInitialized) {
            recyclerViewHelper.recyclerView?.let { recycerView ->
                recycerView.setImportantForAccessibility(false)
            }

            dispatchResumePauseAll(false)
        }
    }

    @CallSuper
    override fun onResumeFragment() {
        super.onResumeFragment()

        aboveLayoutView?.setImportantForAccessibility(true)

        if (::recyclerViewHelper.isInitialized) {
            recyclerViewHelper.recyclerView?.let { recycerView ->
                recycerView.setImportantForAccessibility(true)
            }

            dispatchResumePauseAll(true)
        }

        rootLayoutView?.setImportantForAccessibility(true)

        // Focus is moved to the root layout inside post, so the action runs after the current
        // message instead of immediately.
        if (AccessibilityUtils.checkAccessibilityPermissions(context)) {
            rootLayoutView?.post {
                rootLayoutView?.let { view ->
                    view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is no longer added, nothing is bound and recyclerViewHelper stays
        // uninitialized. The isInitialized guards tolerate this, but the notify and scroll methods
        // do not.
        if (!isAdded) return

        bindView(view)

        /**
         * 리사이클러 뷰 헬퍼를 생성.
         * rootLayout 생성 후 호출.
         */
        recyclerViewHelper = createRecyclerViewHelper()
        // Called after the recycler helper exists, so createOtherHelpers can rely on it.
        initOtherHelpers()
    }

    abstract override fun createIAdapter(): SectionedItemManager<SECTION>?

    fun suppressLayout(suppress: Boolean) {
        if (::recyclerViewHelper.isInitialized) {
            // Does nothing before the recycler helper is initialized.
            recyclerViewHelper.recyclerView?.suppressLayout(suppress)
        }
    }
}
