/*
 * Shows a collection list under two filter spinners, one for unit type and one for screen, and
 * lets a presenter drive both the list and the filters. createListView inflates the binding,
 * obtains the presenter through ViewModelProvider, wires the spinners and places the RecyclerView
 * below them; onActivityCreated then starts the first load. The presenter calls back through the
 * CollectView methods, for example updateFilter to fill a spinner and setRecyclerView to pick the
 * layout. A spinner selection stores the filter in the presenter and reloads. The binding is valid
 * only from createListView until onDestroyView.
 */
package com.minolio.base.infrastructure.admin.template.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.minolio.base.data.entity.template.TOptionItem as TOptnListItem
import com.minolio.base.infrastructure.admin.template.presentation.presenter.CollectTemplatePresenter
import com.minolio.base.presentation.AbstractGnbAppbarListFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.dc.DynamicCompositeFragment
import com.minolio.net.capture.JsonEditorFragment
import unnamed.CustomAlertDialog.Builder as AlertDialogBuilder
import unnamed.CollectAdapter
import unnamed.CollectBinding
import unnamed.CollectContract
import unnamed.CollectDataSource
import unnamed.CollectOption
import unnamed.CollectPresenter
import unnamed.CollectView
import unnamed.CollectViewModelFactory
import unnamed.CustomCollectRepository
import unnamed.DisplayUtils
import unnamed.CollectFilterAdapter as FilterAdapter
import unnamed.CollectFilterItem as FilterUiData
import unnamed.CollectFilterItem.FilterType
import unnamed.GiftListener
import unnamed.GridSpacingItemDecoration5 as GridItemDecoration
import unnamed.ItemAdapter
import unnamed.ItemDecorations
import unnamed.ItemMapper
import unnamed.LayoutType
import unnamed.ListItem
import unnamed.Logger
import unnamed.MainPopupData as MainPopup
import unnamed.MallManager
import unnamed.NetworkLoadState as NetworkState
import unnamed.PausableView as PausableViewHolder
import unnamed.RecyclerViewHelper
import unnamed.Repository
import unnamed.ScrollAnimCallback
import unnamed.SpaceItemDecoration
import kr.co.minolio.R
import unnamed.TabItem

class CollectTemplateFragment : AbstractGnbAppbarListFragment(), CollectView {

    companion object {

        const val TODO_TAG = "## COLLECT_TODO ##"

        /**
         * The boolean stored under this key is the only mode state kept in the arguments; a
         * missing key reads as false, which means Default.
         */
        private const val KEY_CUSTOM_DATA_MODE = "collect_custom_data_mode"

        @JvmStatic
        fun newInstance(
                dataMode: CollectContract.DataMode,
                onFinish: () -> Unit
        ): CollectTemplateFragment {
            // The mall and dataMode go into the arguments bundle, so a fragment the system rebuilds
            // through the no-arg constructor keeps its mode. onFinish lives in a plain field, so
            // such a fragment has no callback.
            val collectFragment = CollectTemplateFragment()
            collectFragment.arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall()).apply {
                putBoolean(KEY_CUSTOM_DATA_MODE, dataMode == CollectContract.DataMode.Custom)
            }
            collectFragment.onFinish = onFinish
            return collectFragment
        }
    }

    /**
     * In Default mode this must be assigned before createListView runs, or initPresenter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectRepository: Repository<CollectDataSource>

    /**
     * Read from the arguments on every access, so missing arguments also give Default;
     * newInstance(Custom, ...) stores true and this returns Custom.
     */
    val dataMode: CollectContract.DataMode
        get() = if (arguments?.getBoolean(KEY_CUSTOM_DATA_MODE) == true) CollectContract.DataMode.Custom else CollectContract.DataMode.Default

    /**
     * Fired from onDestroy only when the activity is not changing configuration.
     */
    var onFinish: (() -> Unit)? = null

    /**
     * Built once by getAdapter and kept, so its item decorations are added to the list only on the
     * first call.
     */
    private var collectAdapter: CollectAdapter? = null

    private var viewBinding: CollectBinding? = null

    /**
     * Assigned in initPresenter during createListView; getPresenter, onActivityCreated and the
     * spinner listeners read it and so must run after that.
     */
    private lateinit var presenter: CollectPresenter<CollectView>

    /**
     * Kept as fields so the adapter built in getAdapter receives these same listener instances.
     */
    private val centerTabListener = ScrollAnimCallback { onCenterTabClick() }

    private val swipeTabListener = GiftListener(::onSwipeTabClick)

    private fun onCenterTabClick() {
        Logger.w("$TODO_TAG : OnCenterScrollableTabClickListener")
    }

    private fun onSwipeTabClick(view: View, position: Int, tab: TabItem) {
        Logger.w("$TODO_TAG : OnSwipeTabClickListener")
    }

    /**
     * initPresenter runs before the spinners get listeners, because a selection calls
     * fragment.presenter, which is lateinit; addRecyclerView needs the binding's collectLayout to
     * exist.
     */
    override fun createListView(inflater: LayoutInflater, root: ViewGroup): View {
        viewBinding = CollectBinding.inflate(inflater, root, false)
        initPresenter()
        bindFilterSpinners(requireBinding())
        addRecyclerView(inflater, requireBinding())
        return requireBinding().root
    }

    override fun createStickyView(item: ArrayList<ListItem>?) {
        Logger.w("$TODO_TAG : createStickyView()")
    }

    override fun refreshAfterLogin() {
        Logger.w("$TODO_TAG : onEventLoginCompleted()")
    }

    /**
     * The first call adds five title decorations and builds the adapter; every later call returns
     * that same adapter, so the non-null assertion cannot fail.
     */
    override fun getAdapter(): ItemAdapter {
        if (collectAdapter == null) {
            val decor = ItemDecorations(requireContext())
            listView.addItemDecoration(decor.titleDeco00)
            listView.addItemDecoration(decor.titleDeco01)
            listView.addItemDecoration(decor.titleDeco02)
            listView.addItemDecoration(decor.titleDeco03)
            listView.addItemDecoration(decor.titleDeco04)
            collectAdapter = CollectAdapter(displayMall, decor.stikerItemDecorationListener, swipeTabListener, centerTabListener, CollectOption(true))
            collectAdapter?.setBridgeCallback(this)
        }
        return collectAdapter!!
    }

    /**
     * Returns the live item list of the matching spinner's adapter, the same list that
     * updateFilter fills.
     */
    override fun getFilterFromAdapter(filterType: FilterType): java.util.ArrayList<FilterUiData> {
        return when (filterType) {
            FilterType.UnitType -> filterAdapterOf(requireBinding().unitTypeSpinner).getItems() as ArrayList<FilterUiData>
            FilterType.Screen -> filterAdapterOf(requireBinding().screenSpinner).getItems() as ArrayList<FilterUiData>
        }
    }

    override fun getNetworkState(): NetworkState {
        Logger.e("$TODO_TAG : getStickyAboveView()")
        return NetworkState.Success(0)
    }

    override fun getStickyAboveView(): View {
        Logger.e("$TODO_TAG : getStickyAboveView()")
        return View(requireContext())
    }

    override fun getStickyAdapterView(): View {
        Logger.e("$TODO_TAG : getStickyAdapterView()")
        return View(requireContext())
    }

    override fun initStickyPosition() {
        Logger.w("$TODO_TAG : initStickyPosition()")
    }

    override fun initStickyVariables() {
        Logger.w("$TODO_TAG : initStickyPosition()")
    }

    /**
     * Returns early when there is no list; only children currently attached to the RecyclerView
     * are visited, so detached holders get no pause or resume call.
     */
    override fun onResumeStateChanged(resume: Boolean) {
        val rv = listView ?: return
        for (i in 0 until rv.childCount) {
            val holder = listView.getChildViewHolder(rv.getChildAt(i))
            if (holder is PausableViewHolder) {
                if (resume) holder.onResumeView()
                else holder.onPauseView()
            }
        }
    }

    /**
     * Each spinner gets an empty adapter, a selection listener bound to that same adapter and a
     * touch listener; each title opens an info dialog.
     */
    private fun bindFilterSpinners(binding: CollectBinding) {
        binding.unitTypeSpinner.apply {
            adapter = createFilterAdapter(FilterType.UnitType)
            // filterAdapterOf(this) reads spinner.adapter, so it must come after the adapter
            // assignment on the line above.
            onItemSelectedListener = createSelectionListener(FilterType.UnitType, filterAdapterOf(this))
            setOnTouchListener(createTouchListener(FilterType.UnitType))
        }
        binding.screenSpinner.apply {
            adapter = createFilterAdapter(FilterType.Screen)
            onItemSelectedListener = createSelectionListener(FilterType.Screen, filterAdapterOf(this))
            setOnTouchListener(createTouchListener(FilterType.Screen))
        }

        binding.unitTypeTitle.setOnClickListener { view -> showUnitTypeInfo(binding.unitTypeTitle, view) }
        binding.screenTitle.setOnClickListener { view -> showScreenInfo(binding.screenTitle, view) }
    }

    /**
     * Starts with an empty list; items arrive later through updateFilter.
     */
    private fun createFilterAdapter(filterType: FilterType): FilterAdapter {
        return FilterAdapter(requireContext(), ArrayList(), filterType)
    }

    /**
     * The cast holds because the only adapters set on the spinners come from createFilterAdapter.
     */
    private fun filterAdapterOf(spinner: AppCompatSpinner): FilterAdapter {
        return spinner.adapter as FilterAdapter
    }

    private fun createSelectionListener(filterType: FilterType, adapter: FilterAdapter): AdapterView.OnItemSelectedListener {
        return FilterSelectionListener(filterType, this, adapter)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createTouchListener(filterType: FilterType): View.OnTouchListener {
        return View.OnTouchListener { view, event -> dismissJsonEditor(this, view, event) }
    }

    // Closes a JSON editor left on top before the spinner handles the touch
    private fun dismissJsonEditor(fragment: CollectTemplateFragment, view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN is handled, so one gesture dismisses at most once and move or up events
        // pass straight through.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFragment = fragment.activity
                    ?.supportFragmentManager
                    ?.fragments
                    ?.last()
            // Only the last fragment in the activity's fragment manager is checked; an editor
            // lying under another fragment stays open.
            if (currentFragment is JsonEditorFragment) {
                currentFragment.dismiss()
            }
        }
        // Returning false leaves the event unconsumed, so the spinner still opens its dropdown.
        return false
    }

    /**
     * The dialog has one OK button, shows its message centred, and closes on back or outside
     * touch.
     */
    private fun showUnitTypeInfo(titleView: TextView, view: View) {
        AlertDialogBuilder(titleView.context)
                .setMessage(R.string.collect_template_unittype_info, Gravity.CENTER)
                .setPositiveButton(R.string.ok)
                .setCancelable(true)
                .show()
    }

    private fun showScreenInfo(titleView: TextView, view: View) {
        AlertDialogBuilder(titleView.context)
                .setMessage(R.string.collect_template_screen_info, Gravity.CENTER)
                .setPositiveButton(R.string.ok)
                .setCancelable(true)
                .show()
    }

    override fun observeNetworkState(observer: Observer<NetworkState>?) {
        Logger.w("$TODO_TAG : observeNetworkState()")
    }

    override fun occurredNetworkError(code: Int) {
        Logger.w("$TODO_TAG : occurredNetworkError()")
    }

    /**
     * Runs after createListView, so the presenter exists when the first load starts; motion
     * splitting is off so a multi-touch gesture is not split across children, and fixed size tells
     * the RecyclerView that adapter changes do not resize it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listView.getRecyclerView().apply {
            this.setMotionEventSplittingEnabled(false)
            this.setHasFixedSize(true)
        }
        presenter.loadCollectData()
    }

    override fun onDataLoadingWhenOccurredNetError() {
        Logger.w("$TODO_TAG : onDataLoadingWhenOccurredNetError()")
    }

    /**
     * onDestroy also runs when the fragment is torn down for a configuration change; onFinish is
     * not fired in that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A null activity makes the check true, so onFinish still fires; only a confirmed
        // configuration change skips it.
        if (activity?.isChangingConfigurations != true) {
            onFinish?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this requireBinding throws until the next createListView inflates a new binding.
        viewBinding = null
    }

    override fun postLoadData() {
        Logger.w("$TODO_TAG : postLoadData()")
    }

    override fun reOrderStickyView(item: ArrayList<ListItem>?) {
        Logger.w("$TODO_TAG : reOrderStickyView()")
    }

    override fun scrollToPosition(position: Int) {
        // An offset of 0 puts the item at the top edge of the list.
        listView.scrollToPositionWithOffset(position, 0)
    }

    override fun setDefaultIndex(index: Int) {
        Logger.w("$TODO_TAG : setDefaultIndex()")
    }

    /**
     * The layout manager and decorations are rebuilt only when hasTitle is true or the current
     * manager is not of the wanted type; for example, two STAGGER calls with hasTitle false change
     * nothing on the second call. Any other LayoutType does nothing.
     */
    override fun setRecyclerView(layoutType: LayoutType, hasTitle: Boolean) {
        val recyclerView = listView.getRecyclerView().apply {
            setClipToPadding(false)
            setClipChildren(false)
        }

        val context = context
        // Converts 15 dp to whole pixels, so at a density of 2 the spacing is 30 px.
        val spacing = DisplayUtils.dpToPx(context, 15f).toInt()

        if (layoutType == LayoutType.STAGGER) {
            if (hasTitle || recyclerView.getLayoutManager() !is StaggeredGridLayoutManager) {
                // Clearing first keeps spacing decorations from stacking on repeated calls; this
                // also removes the title decorations added in getAdapter.
                listView.removeAllItemDecoration()
                (listView as RecyclerViewHelper).setLayoutManager(context, StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                recyclerView.addItemDecoration(SpaceItemDecoration(spacing))
            }
        } else if (layoutType == LayoutType.GRID) {
            if (hasTitle || recyclerView.getLayoutManager() !is GridLayoutManager) {
                listView.removeAllItemDecoration()
                (listView as RecyclerViewHelper).setLayoutManager(context, null)
                recyclerView.addItemDecoration(GridItemDecoration(spacing, 0, spacing))
            }
        }
    }

    override fun showMainPopup(mainCacheList: MainPopup?) {
        Logger.w("$TODO_TAG : showMainPopup()")
    }

    override fun forceVideoViewScroll() {
    }

    override fun getPresenter(): CollectPresenter<CollectView> {
        return presenter
    }

    override fun updateCategory(item: ArrayList<TOptnListItem>?) {
        Logger.w("$TODO_TAG : updateCategory()")
    }

    /**
     * An empty list leaves the spinner's current items and the list position untouched; a
     * non-empty list replaces the items and scrolls the list, not the spinner, back to its first
     * item.
     */
    override fun updateFilter(filterType: FilterType, filterData: MutableList<FilterUiData>) {
        when (filterType) {
            FilterType.UnitType -> {
                val adapter = filterAdapterOf(requireBinding().unitTypeSpinner)
                if (filterData.isNotEmpty()) {
                    adapter.setItems(filterData)
                    scrollToPosition(0)
                }
            }
            FilterType.Screen -> {
                val adapter = filterAdapterOf(requireBinding().screenSpinner)
                if (filterData.isNotEmpty()) {
                    adapter.setItems(filterData)
                    scrollToPosition(0)
                }
            }
        }
    }

    override fun updateMoreScroll(isMoreScroll: Boolean) {
        Logger.w("$TODO_TAG : updateMoreScroll(${isMoreScroll})")
    }

    override fun updateScreenName(screenName: String) {
        Logger.w("$TODO_TAG : updateScreenName()")
    }

    override fun updateStickyView(value: Int) {
        Logger.w("$TODO_TAG : updateStickyView()")
    }

    override fun updateTitle(title: String?) {
        Logger.w("$TODO_TAG : updateMoreScroll(${title})")
    }

    override fun updateTitleBarHidden() {
        val parentFragment = parentFragment
        // Only a DynamicCompositeFragment parent is told; under any other parent this does
        // nothing.
        if (parentFragment is DynamicCompositeFragment) {
            parentFragment.setTitleUnfreeze()
        }
    }

    override fun updateTitleBtn(item: ArrayList<TOptnListItem>?) {
        Logger.w("$TODO_TAG : updateTitleBtn()")
    }

    override fun isUniversalMode(): Boolean {
        return true
    }

    /**
     * A nested, not inner, class, so it reaches the presenter through the fragment reference it is
     * given.
     */
    private class FilterSelectionListener(
            private val filterType: FilterType,
            private val fragment: CollectTemplateFragment,
            private val adapter: FilterAdapter
    ) : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(view: AdapterView<*>?) {}

        /**
         * Each selection first stores the chosen item in the presenter and then starts a reload,
         * in that order.
         */
        override fun onItemSelected(view: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
            Logger.d("JDOE_CHECK : ${filterType::class.java.simpleName} onItemSelected ${position}")
            // position indexes the same adapter the spinner was bound to in bindFilterSpinners.
            fragment.presenter.setSelectedFilter(filterType, adapter.getItem(position) as FilterUiData)
            fragment.presenter.loadCollectData()
        }
    }

    private fun addRecyclerView(inflater: LayoutInflater, binding: CollectBinding) {
        val recyclerView = listView.inflateRecycler(inflater, binding.root, false, true)

        recyclerView.apply {
            // ConstraintSet links views by id, so a view without one gets a generated id,
            // otherwise the constraints below could not refer to it.
            if (id == View.NO_ID) {
                id = View.generateViewId()
            }
            // The height fills the space between the top and bottom constraints set below.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        }

        // The view must be added before the clone so the cloned set contains it.
        binding.collectLayout.addView(recyclerView)

        ConstraintSet().apply {
            // Cloning copies the constraints of the existing children, so applyTo keeps them
            // instead of clearing them.
            clone(binding.collectLayout)
            // The list starts 166 dp, converted to pixels, below the layout's top; the other three
            // sides have no margin.
            connect(recyclerView.id, ConstraintSet.TOP, binding.collectLayout.id, ConstraintSet.TOP, DisplayUtils.dpToPx(context, 166))
            connect(recyclerView.id, ConstraintSet.LEFT, binding.collectLayout.id, ConstraintSet.LEFT)
            connect(recyclerView.id, ConstraintSet.BOTTOM, binding.collectLayout.id, ConstraintSet.BOTTOM)
            connect(recyclerView.id, ConstraintSet.RIGHT, binding.collectLayout.id, ConstraintSet.RIGHT)
            applyTo(binding.collectLayout)
        }
    }

    private fun initPresenter() {
        // The default mode uses the repository assigned from outside
        when (dataMode) {
            CollectContract.DataMode.Default -> Unit
            // Custom mode always replaces any assigned repository with a new
            // CustomCollectRepository.
            CollectContract.DataMode.Custom -> collectRepository = CustomCollectRepository()
        }
        // ViewModelProvider scoped to this fragment returns a presenter already held in its store,
        // such as one kept across a configuration change, and uses the factory only when none
        // exists.
        this@CollectTemplateFragment.presenter = ViewModelProvider(
            this, CollectViewModelFactory(
                collectRepository, ItemMapper(), this@CollectTemplateFragment,
                listView.model, this@CollectTemplateFragment,
                "", "", "", ""
            )
        )
            .get(CollectTemplatePresenter::class.java)
    }

    /**
     * Throws NullPointerException when called outside the createListView to onDestroyView window.
     */
    private fun requireBinding(): CollectBinding = viewBinding!!
}
