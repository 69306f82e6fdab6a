/*
 * A two-column category picker: a parent (prior) column and a current (sibling) column.
 * `newInstance` hands the lists to setters before the fragment is attached. `onViewCreated` then
 * reads its arguments, positions the columns and builds the parent adapter before the sibling
 * adapter. Tapping a parent records it as the selected prior category and asks the view model for
 * its subcategories. The observed `siblingCtg` data then rebuilds the sibling column and pads the
 * parent column to match. Tapping a sibling passes it to the listener, and every close path tells
 * the listener `onClose` and removes the fragment from `FragmentStack` by tag.
 */
package com.minolio.feature.category.presentation.sub.select

import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.viewModels
import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.category.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.CategoryNavigationViewModelFactory
import unnamed.CategorySelectListener
import unnamed.ClickGuard
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.DisplayUtils as DisplayUtil
import unnamed.EventTag
import unnamed.FragmentStack
import unnamed.ListUtils
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.PriorCtgAdapter
import unnamed.ReactingLogger
import unnamed.SiblingCtgAdapter
import unnamed.ViewModelFactoryUtils

@AndroidEntryPoint
class CategorySelectFragmentKt : BaseFragment() {

    /**
     * Optional log payload; when it is null, or its `tarea_dtl_info` is null, click logging is
     * skipped.
     */
    private var logData: LogData? = null

    @Inject
    lateinit var categoryNavigationViewModelFactory: CategoryNavigationViewModelFactory

    private lateinit var rootView: View
    /**
     * Starts as the argument value; `initView` subtracts the action bar height before using it as
     * the list's top margin.
     */
    private var topMargin: Int = 0
    /**
     * Parent id chosen at creation; a later sibling refresh highlights row 0 when the user is back
     * on this parent.
     */
    private var initialPriorCtgId: String? = null

    private lateinit var ctgLevel: String
    private lateinit var listViewCurrent: ListView
    private lateinit var listViewParent: ListView

    private var siblingAdapter: SiblingCtgAdapter? = null
    private var priorAdapter: PriorCtgAdapter? = null

    private var onCategorySelectEventListener: CategorySelectListener? = null
    private var siblingCtgList: ArrayList<SiblingCtg>? = null

    /**
     * Id of the sibling marked selected; tapping the row with this id again closes without
     * notifying a selection.
     */
    private var selectedSiblingCtgId: String? = null
    /**
     * When both this and the link URL are set, `setSiblingCtgList` prepends an entry pointing at
     * the parent itself.
     */
    private var selectedPriorCtgId: String? = null
    private var selectedPriorLinkUrl: String? = null

    private val viewModel: CategoryNavigationViewModel by viewModels(
        factoryProducer = {
            ViewModelFactoryUtils.provideFactory(this, categoryNavigationViewModelFactory)
        })

    /**
     * -1 means no row is highlighted, for both columns.
     */
    private var siblingSelectPos: Int = -1
    private var parentSelectPos: Int = -1
    private var priorCtgList: ArrayList<PriorCtgInfo>? = null
    /**
     * Length of the prior list as given, kept apart from the padded list shown; -1 until
     * `setPriorCtgList` runs.
     */
    private var priorCtgSize: Int = -1

    /**
     * No enter animation is run, and `onCreateExitAnimation` supplies none either.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = Unit

    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_select_category_2depth, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments
        if (arg != null) {
            // Defaults apply when a key is absent: margin 0, both positions -1, level "1".
            topMargin = arg.getInt(TOP_MARGIN, 0)
            siblingSelectPos = arg.getInt(SIBLING_POS, -1)
            parentSelectPos = arg.getInt(PARENT_POS, -1)
            ctgLevel = arg.getString(CATEGORY_LEVEL, "1")

            // The "view all" entry is prepended to the list, so the selection moves down by one
            if (selectedPriorCtgId != null && selectedPriorLinkUrl != null &&
                siblingCtgList?.firstOrNull()?.dispCtgId == selectedPriorCtgId) {
                // Example: argument position 2 points into the raw sibling list, which shows as
                // row 3 once the prepended entry occupies row 0.
                siblingSelectPos = siblingSelectPos + 1
            }

            // The list views are looked up only here, so when there are no arguments they are
            // never set.
            initView(view)
        }
        observeSiblingCtg()
    }

    private fun observeSiblingCtg() {
        viewModel.siblingCtg.observe(viewLifecycleOwner) { siblingCtgList ->
            onSiblingCtgListChanged(siblingCtgList)
        }
    }

    /**
     * Passing -1 leaves `selectedSiblingCtgId` at its previous value, so the old selection can be
     * found in the new list.
     */
    private fun onSiblingCtgListChanged(siblingCtgList: List<SiblingCtg>?) {
        if (siblingCtgList == null || siblingCtgList.isEmpty()) {
            setSiblingCtgList(null, -1)
        } else {
            setSiblingCtgList(siblingCtgList as ArrayList<SiblingCtg>, -1)
        }

        // Runs only when the parent column exists. Example: with 3 parents and 5 sibling rows, 2
        // empty `PriorCtgInfo` rows are appended so both columns are the same length.
        priorAdapter?.let { adapter ->
            if (this@CategorySelectFragmentKt.siblingCtgList!!.size > priorCtgSize) {
                val refinePriorCtgList =
                    buildPriorListWithPadding(this@CategorySelectFragmentKt.siblingCtgList!!.size - priorCtgSize)
                adapter.setData(refinePriorCtgList)
            } else {
                adapter.setData(priorCtgList)
            }
            adapter.notifyDataSetChanged()
        }

        siblingAdapter?.let { adapter ->
            adapter.setData(this@CategorySelectFragmentKt.siblingCtgList)
            // The old sibling position is kept only if the selected sibling id is in the new list.
            // Otherwise row 0, the prepended parent entry, is highlighted when the current parent
            // is the initial one.
            val isParent = this@CategorySelectFragmentKt.siblingCtgList!!
                .filter { it.dispCtgId == selectedSiblingCtgId }.isNotEmpty()
            var selectPos = if (isParent) siblingSelectPos else -1
            if (selectPos == -1 && initialPriorCtgId != null && selectedPriorCtgId == initialPriorCtgId) {
                selectPos = 0
            }
            adapter.selectPos = selectPos
            adapter.notifyDataSetChanged()
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        close()
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    fun receiveRefreshData() {
        close()
    }

    override fun onBackPressed(): Boolean {
        close()
        return true
    }

    fun initView(view: View) {
        // Tapping outside the lists closes the picker.
        view.findViewById<View>(R.id.layoutMain).setOnClickListener(this::onLayoutMainClick)

        val listViewCurrentLayout = view.findViewById<LinearLayout>(R.id.listView) as LinearLayout
        // Example: a 300px argument with a 56px action bar gives a 244px top margin.
        topMargin -= DisplayUtil.getActionBarHeight(activity)
        val params = listViewCurrentLayout.layoutParams as LinearLayout.LayoutParams
        params.topMargin = topMargin
        // A white background is used when the sibling column is longer than the unpadded parent
        // list.
        if (priorCtgList != null) {
            val isParent = siblingCtgList!!.size > priorCtgSize
            if (isParent) {
                listViewCurrentLayout.setBackgroundColor(Color.WHITE)
            }
        }

        // Must run before `initCurrentList`, which reads `listViewParent` visibility to configure
        // its adapter.
        initParentList()
        initCurrentList()
    }


    /**
     * The listener is told before the fragment is removed.
     */
    fun close() {
        if (onCategorySelectEventListener != null) {
            onCategorySelectEventListener!!.onClose()
        }
        FragmentStack.remove(activity, this.tag)
    }

    private fun onLayoutMainClick(view: View) {
        close()
    }

    private fun initCurrentList() {
        listViewCurrent = rootView.findViewById<ListView>(R.id.listViewCurrent) as ListView

        // The parent column is hidden only when there is no prior list, so the sibling adapter is
        // told when it stands alone.
        val isParent = listViewParent.visibility == View.GONE
        siblingAdapter = SiblingCtgAdapter(isParent)
        siblingAdapter!!.setData(siblingCtgList)
        siblingAdapter!!.selectPos = siblingSelectPos
        listViewCurrent.adapter = siblingAdapter
        listViewCurrent.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onSiblingItemClick(parent, view, position, id)
        }
    }

    private fun onSiblingItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Taps that `ClickGuard` reports as double clicks are dropped.
        if (ClickGuard.checkDoubleClick()) return

        siblingCtgList?.let {
            if (position < it.size) {
                // Logs "t00149" with the tapped sibling's id before the selection is handled.
                logData?.let { logData ->
                    logData.tarea_dtl_info?.apply {
                        unit_type = "disp_ctg"
                        unit_id = ListUtils.safeGet(siblingCtgList, position)?.dispCtgId

                    }
                    ReactingLogger.sendReacting("t00149", logData)
                }

                if (selectedSiblingCtgId == siblingCtgList!![position].dispCtgId) {
                    //현재 카테고리 다시 선택 시
                    close()
                } else {
                    // The listener receives the whole shown list, including any prepended parent
                    // entry, together with the row index.
                    siblingSelectPos = position
                    siblingAdapter!!.selectPos = siblingSelectPos
                    siblingAdapter!!.notifyDataSetChanged()

                    onCategorySelectEventListener?.selectSiblingCategory(siblingCtgList!!, position)

                    close()
                }
            }
        }
    }

    private fun initParentList() {
        listViewParent = rootView.findViewById<ListView>(R.id.listViewParent) as ListView

        // With no parents, `priorAdapter` stays null, so sibling refreshes never touch the parent
        // column.
        if (priorCtgList == null || priorCtgList!!.size <= 0) {
            listViewParent.visibility = View.GONE
            return
        }

        var refinePriorCtgList: ArrayList<PriorCtgInfo>
        // The sibling count includes the prepended entry, so padding covers that row too.
        if (siblingCtgList!!.size > priorCtgSize) {
            refinePriorCtgList = buildPriorListWithPadding(siblingCtgList!!.size - priorCtgSize)
        } else {
            refinePriorCtgList = ArrayList<PriorCtgInfo>(priorCtgList)
        }

        priorAdapter = PriorCtgAdapter()
        priorAdapter!!.setData(refinePriorCtgList)
        priorAdapter!!.selectPos = parentSelectPos
        listViewParent.adapter = priorAdapter
        listViewParent.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onParentItemClick(parent, view, position, id)
        }
    }

    // Pads the parent list with empty entries so it is as long as the sibling list
    private fun buildPriorListWithPadding(diff: Int): ArrayList<PriorCtgInfo> {
        val refinePriorCtgList = ArrayList<PriorCtgInfo>()
        refinePriorCtgList.addAll(priorCtgList!!)
        for (i in 1..diff) {
            refinePriorCtgList.add(PriorCtgInfo())
        }
        return refinePriorCtgList
    }

    /**
     * `position < size` ignores taps on padding rows, and re-tapping the highlighted parent does
     * nothing. All loading happens inside the listener block, so without a listener only the
     * highlight changes. An empty id still calls `selectParentCategory` but skips the logging and
     * loading.
     */
    private fun onParentItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (ClickGuard.checkDoubleClick()) return
        priorCtgList?.let {
            if (position < it.size) {
                if (parentSelectPos == position) return
                parentSelectPos = position
                priorAdapter!!.selectPos = parentSelectPos
                priorAdapter!!.notifyDataSetChanged()

                onCategorySelectEventListener?.let { listener ->

                    val dispCtgId = priorAdapter?.getItem(parentSelectPos)?.dispCtgId
                    if (!dispCtgId.isNullOrEmpty()) {

                        logData?.let { logData ->
                            logData.tarea_dtl_info?.apply {
                                unit_type = "disp_ctg"
                                unit_id = dispCtgId
                            }
                            ReactingLogger.sendReacting("t00148", logData)
                        }

                        updatePriorSelection(dispCtgId)
                        // The result arrives through the `siblingCtg` observer, which rebuilds the
                        // sibling column.
                        viewModel.loadSubCategory(dispCtgId)
                    }

                    listener.selectParentCategory()
                }
            }
        }
    }

    /**
     * Scans every parent, so the last one with a matching id wins; if none matches, the previous
     * values stay.
     */
    private fun updatePriorSelection(dispCtgId: String) {
        for (priorCtgInfo in priorCtgList!!) {
            if (priorCtgInfo.dispCtgId == dispCtgId) {
                selectedPriorCtgId = priorCtgInfo.dispCtgId
                selectedPriorLinkUrl = priorCtgInfo.linkUrl
            }
        }
    }

    // state
    fun setPriorCtgList(priorCtgList: ArrayList<PriorCtgInfo>?, parentSelectPos: Int) {
        // A null list throws here, before any field is changed.
        priorCtgList!!
        // The ids at `parentSelectPos` become both the current and the initial parent selection.
        if (parentSelectPos > -1) {
            selectedPriorCtgId = priorCtgList[parentSelectPos].dispCtgId
            selectedPriorLinkUrl = priorCtgList[parentSelectPos].linkUrl
            initialPriorCtgId = priorCtgList[parentSelectPos].dispCtgId
        }
        priorCtgSize = priorCtgList.size
        this.priorCtgList = priorCtgList
    }

    /**
     * The list is rebuilt from scratch on each call. `siblingSelectPos` indexes the incoming list,
     * not the rebuilt one with its prepended entry.
     */
    fun setSiblingCtgList(siblingCtgList: ArrayList<SiblingCtg>?, siblingSelectPos: Int) {
        this.siblingCtgList = ArrayList<SiblingCtg>()

        if (selectedPriorCtgId != null && selectedPriorLinkUrl != null) {
            val objOtherCtg = SiblingCtg(selectedPriorCtgId, "전체보기", selectedPriorLinkUrl)
            objOtherCtg.setIsParent(true)
            this.siblingCtgList!!.add(objOtherCtg)
        }

        if (siblingCtgList != null && !siblingCtgList.isEmpty()) {
            this.siblingCtgList!!.addAll(siblingCtgList)
            if (siblingSelectPos > -1) {
                selectedSiblingCtgId = siblingCtgList[siblingSelectPos].dispCtgId
            }
        }
    }

    /**
     * The given list replaces the current one as is, with no prepended entry, and
     * `initCurrentList` attaches a new adapter.
     */
    fun resetCurrentCategoryList(siblingCtgList: ArrayList<SiblingCtg>) {
        listViewCurrent.invalidate()
        this.siblingCtgList = siblingCtgList
        initCurrentList()
        siblingAdapter!!.notifyDataSetChanged()
    }

    fun setLogData(logData: LogData?) {
        this.logData = logData
    }

    fun setOnCategorySelectEventListener(onCategorySelectEventListener: CategorySelectListener?) {
        this.onCategorySelectEventListener = onCategorySelectEventListener
    }





    /**
     * The argument keys are exposed only through getters; `onViewCreated` reads the same keys.
     */
    companion object {
        private const val TOP_MARGIN_KEY = "topMargin"
        private const val SIBLING_POS_KEY = "siblingPos"
        private const val PARENT_POS_KEY = "parentPos"
        private const val CATEGORY_LEVEL_KEY = "categoryLevel"

        val TOP_MARGIN: String
            get() = TOP_MARGIN_KEY

        val SIBLING_POS: String
            get() = SIBLING_POS_KEY

        val PARENT_POS: String
            get() = PARENT_POS_KEY

        val CATEGORY_LEVEL: String
            get() = CATEGORY_LEVEL_KEY

        /**
         * 카테고리 선택 화면 생성.
         */
        fun newInstance(
            dispMall: DisplayMallInfo?,
            topMargin: Int,
            ctgLvl: String,
            siblingPos: Int,
            siblingCtgList: ArrayList<SiblingCtg>,
            parentPos: Int,
            priorCtgList: ArrayList<PriorCtgInfo>,
            logData: LogData? = null
        ): CategorySelectFragmentKt {
            // A sibling position is kept only if the row there is marked `isSelected`; a position
            // outside the list passes through unchanged.
            var refineSiblingPos = siblingPos
            if (siblingCtgList.size > 0 && siblingPos > -1 && siblingCtgList.size > siblingPos) {
                val objCtg = siblingCtgList[siblingPos]
                if (!objCtg.isSelected) refineSiblingPos = -1
            }

            val bArgs = createBundle(dispMall).apply {
                putInt(TOP_MARGIN, topMargin)
                putInt(SIBLING_POS, refineSiblingPos)
                putInt(PARENT_POS, parentPos)
                putString(CATEGORY_LEVEL, ctgLvl)
            }

            // `setPriorCtgList` must come first so that the selected parent id and URL exist when
            // `setSiblingCtgList` decides whether to prepend the parent entry.
            return CategorySelectFragmentKt().apply {
                setPriorCtgList(priorCtgList, parentPos)
                setSiblingCtgList(siblingCtgList, refineSiblingPos)
                arguments = bArgs
                setLogData(logData)
            }
        }
    }

}
