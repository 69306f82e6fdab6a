/*
 * Shows a two-pane category menu, with top-level categories in a parent list and their
 * subcategories in a child list, both filled from one menu result that the view model publishes.
 * loadData asks the view model for either a restore from the tab's saved origin or a fresh load,
 * and handleCategoryData fills both adapters and may preselect a default category. Scrolling the
 * child list reports the focused section back to the parent adapter, and the parent adapter's
 * callbacks scroll either list, which keeps the two panes in step. The fragment also tells a
 * weakly held app-bar container which list currently scrolls, and pauses or resumes child items
 * that support it when visibility changes.
 */
package com.minolio.feature.mlnb.containee.emall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.mlnb.containee.emall.unit.child.MenuChildLayoutManager
import com.minolio.feature.mlnb.containee.emall.viewmodel.EmMenuViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

import unnamed.AnimationMutex
import unnamed.AppBarEventListener
import unnamed.CategoryAdapter3
import unnamed.CategoryMenuResult
import unnamed.EventBus
import unnamed.FooterListAdapter
import unnamed.FragmentMenuBinding
import unnamed.MathUtils3
import unnamed.MenuRepository
import unnamed.MlnbMenuTabData
import unnamed.PausableView
import unnamed.SeparatorItemDecoration
import unnamed.StringUtils2
import unnamed.UiFormatUtils
import unnamed.findTopMostFragment
import unnamed.scrollToPositionWithOffset

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<FragmentMenuBinding>(), AppBarEventListener {

    /**
     * Read back from arguments in onCreate and passed to the view model factory; its origin picks
     * the load path in loadData, and its defaultCategoryId picks the first selection.
     */
    var uiData: MlnbMenuTabData? = null
    var dispCategoryId: String? = null
    private var forceSiteNo: String? = null
    /**
     * Each use null-checks both the reference and its target, so once the container is collected,
     * updates to it are skipped.
     */
    private var targetFragmentRef: WeakReference<GnbAppBarContainerFragment>? = null
    @Inject
    lateinit var repository: MenuRepository

    /**
     * Resolves to this fragment, so the view model lives in the fragment's own ViewModelStore and
     * uses its default creation extras.
     */
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The view model is created on the first read of viewModel, through the custom factory below,
     * and not when the fragment is constructed.
     */
    private val viewModelDelegate = createViewModelLazy(
        EmMenuViewModel::class,
        storeProducer = { ownerDelegate.value.viewModelStore },
        extrasProducer = {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        },
        factoryProducer = { createViewModelFactory() }
    )

    override val viewModel: EmMenuViewModel
        get() = viewModelDelegate.value

    /**
     * childLayoutManager is assigned only in initView, so the scroll listener and
     * handleCategoryData depend on initView having run first.
     */
    private val childAdapter by lazy { createChildAdapter() }
    private lateinit var childLayoutManager: MenuChildLayoutManager
    private val parentAdapter by lazy { createParentAdapter() }

    override val recyclerView: RecyclerView?
        get() = null

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        // Lifecycle states are ordered, so this passes only in STARTED or RESUMED, when the
        // binding exists.
        if (lifecycle.currentState > Lifecycle.State.CREATED) {
            binding.rvChild.let { recyclerView ->
                for (i in 0 until recyclerView.childCount) {
                    // Only views currently attached to rvChild are visited, and holders that do
                    // not implement PausableView are skipped.
                    val view = recyclerView.getChildAt(i) ?: continue
                    val holder =
                        recyclerView.getChildViewHolder(view) as? PausableView ?: continue
                    if (isVisibleToUser) {
                        holder.onResumeView()
                    } else {
                        holder.onPauseView()
                    }
                }
            }
        }
    }

    override fun onAppbarGoBackClick() {
        // nothing
    }

    /**
     * The child list jumps to the top only if it is scrolled down; the parent adapter is reset to
     * position 0 either way.
     */
    override fun onAppbarTopClick() {
        if (binding.rvChild.canScrollVertically(-1)) {
            binding.rvChild.scrollToPosition(0)
        }
        parentAdapter.updateAdapter(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates through the no-arg constructor gets its tab and site
        // back from the arguments, and looks up its container again.
        uiData = arguments?.getSerializable(BUNDLE_UI_DATA) as? MlnbMenuTabData
        forceSiteNo = arguments?.getString(BUNDLE_FORCE_SITE_NO)
        // Skips the lookup when newInstance has already set the reference.
        if (targetFragmentRef == null) {
            (findTopMostFragment() as? GnbAppBarContainerFragment)?.let {
                targetFragmentRef = WeakReference(it)
            }
        }
        displayMall.setThemeMode("emart")
        // Paired with unRegister in onDestroy.
        EventBus.get().register(this)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // nothing
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unRegister(this)
    }

    override fun onResume() {
        super.onResume()
        targetFragmentRef?.get()?.updateTargetFragment(this)
        // A child list scrolled away from its top stays the container's target, and a child list
        // at its top hands the target to the parent list.
        if (binding.rvChild.canScrollVertically(-1)) {
            targetFragmentRef?.get()?.updateTargetRecyclerView(binding.rvChild)
        } else {
            targetFragmentRef?.get()?.updateTargetRecyclerView(binding.rvParent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Observing on viewLifecycleOwner stops delivery once the view is destroyed, and it is set
        // up after initView, so childLayoutManager is assigned before data arrives.
        viewModel.menuLiveData.observe(viewLifecycleOwner) { handleCategoryData(it) }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMenuBinding {
        // Passing false leaves attaching the view to the fragment machinery.
        return FragmentMenuBinding.inflate(inflater, parent, false)
    }

    override fun loadData() {
        // For example, a tab with an origin restores from it, while a null uiData or origin falls
        // through to loadInit.
        uiData?.origin?.let {
            viewModel.loadSavedInit(it)
        } ?: viewModel.loadInit()
    }

    private fun initView() = with(binding) {
        rvParent.layoutManager = LinearLayoutManager(rvParent.context, RecyclerView.VERTICAL, false)
        // Short durations keep selection changes quick, and turning off change animations rebinds
        // changed rows in place without a cross-fade.
        rvParent.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 50
            removeDuration = 50
            moveDuration = 100
            changeDuration = 100
            supportsChangeAnimations = false
        }
        rvParent.addItemDecoration(
            SeparatorItemDecoration(
                MathUtils3.roundToInt(UiFormatUtils.toPx(2)),
                MathUtils3.roundToInt(UiFormatUtils.toPx(200)),
                0,
            )
        )
        rvParent.adapter = parentAdapter
        rvParent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled with zero deltas after a layout pass, so only
                // a real scroll reassigns the container's target.
                if (dy != 0) {
                    targetFragmentRef?.get()?.updateTargetRecyclerView(rvParent)
                }
            }
        })

        rvChild.setHasFixedSize(true)
        childLayoutManager = createChildLayoutManager()
        rvChild.layoutManager = childLayoutManager
        rvChild.addItemDecoration(
            SeparatorItemDecoration(
                MathUtils3.roundToInt(UiFormatUtils.toPx(4)),
                MathUtils3.roundToInt(UiFormatUtils.toPx(162)),
                MathUtils3.roundToInt(UiFormatUtils.toPx(8)),
            )
        )
        rvChild.adapter = childAdapter
        rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    targetFragmentRef?.get()?.updateTargetRecyclerView(rvChild)
                }
                // This runs on every child scroll event, including zero deltas. canScrollDown
                // tells the layout manager whether the bottom has been reached, and its callback
                // hands over the parent position to highlight.
                childLayoutManager.findFocusedSectionKey(
                    deltaY = dy, canScrollDown = rvChild.canScrollVertically(1)
                ) { parentPosition ->
                    updateParentAdapter(parentPosition)
                }
            }
        })
    }

    private fun createChildAdapter(): FooterListAdapter {
        return FooterListAdapter(this@MenuFragment, videoViewModel)
    }

    private fun createChildLayoutManager() = MenuChildLayoutManager(requireContext())

    private fun createParentAdapter(): CategoryAdapter3 {
        // One callback pins the given parent position to the top of rvParent with zero offset, and
        // the other scrolls the child list through its layout manager.
        return CategoryAdapter3(
            scrollParentPosition = {
                binding.rvParent.scrollToPositionWithOffset(it, 0)
            },
            scrollChildPosition = {
                scrollChildToPosition(it)
            }
        )
    }

    /**
     * Both lists are replaced before the default selection is applied, so the lookup below
     * searches the new data.
     */
    private fun handleCategoryData(it: CategoryMenuResult) = runWithLock {
        this@MenuFragment.parentAdapter.setData(it.parentCategoryList)
        this@MenuFragment.childAdapter.submitList(it.childCategoryList)

        uiData?.defaultCategoryId?.takeIf(StringUtils2::isValid)?.let {
            // If the default id is not a parent category, updateSelected returns false and the
            // child layout manager is searched instead. A match there highlights its parent
            // position.
            if (parentAdapter.updateSelected(it).not()) {
                childLayoutManager.findChild(it) {
                    updateParentAdapter(it)
                }
            }
        }
    }

    /**
     * Both the child scroll listener and the default-selection lookup highlight the parent list
     * through this one method.
     */
    private fun updateParentAdapter(parentPosition: Int) =
        parentAdapter.updateAdapter(parentPosition)

    private fun scrollChildToPosition(childPosition: Int) {
        childLayoutManager.scrollTo(childPosition)
    }

    private fun createViewModelFactory() = ViewModelFactory(this@MenuFragment)

    /**
     * Keeps a strong reference to the fragment, which it reads when it creates the view model.
     */
    private class ViewModelFactory(
        private val fragment: MenuFragment
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // Ignores aClass and always builds EmMenuViewModel. It reads repository and uiData
            // when the view model is first created, so injection and onCreate must have run
            // before viewModel is first read.
            return EmMenuViewModel(fragment, fragment.repository, fragment.uiData, fragment.forceSiteNo) as T
        }
    }

    companion object {
        /**
         * Argument keys, written in newInstance and read back in onCreate.
         */
        private const val BUNDLE_UI_DATA = "BUNDLE_UI_DATA"
        private const val BUNDLE_FORCE_SITE_NO = "BUNDLE_FORCE_SITE_NO"

        @JvmStatic
        fun newInstance(
            fragment: Fragment?,
            uiData: MlnbMenuTabData?,
            displayMall: DisplayMall?,
            dispCtgId: String? = null,
            forceSiteNo: String? = null,
        ) = MenuFragment().apply {
            // Names the new fragment so that its fields can be set after the nested apply, where
            // this refers to the Bundle.
            val ProxyHost = this
            // displayMall, uiData and forceSiteNo go into arguments, so a recreated fragment reads
            // them back in onCreate. The values are also set directly on this instance.
            arguments = BaseFragment.createBundle(displayMall).apply {
                putSerializable(BUNDLE_UI_DATA, uiData)
                putString(BUNDLE_FORCE_SITE_NO, forceSiteNo)
            }
            (fragment.findTopMostFragment() as? GnbAppBarContainerFragment)?.let {
                ProxyHost.targetFragmentRef = WeakReference(it)
            }
            ProxyHost.uiData = uiData
            ProxyHost.dispCategoryId = dispCtgId
            ProxyHost.forceSiteNo = forceSiteNo
        }
    }
}
