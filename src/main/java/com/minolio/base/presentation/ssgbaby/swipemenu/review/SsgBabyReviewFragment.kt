/*
 * Shows a list of reviews under a title bar with a back button, with a filter adapter whose
 * callbacks change request parameters on SsgBabyReviewPresenter and reload the list. Each loadData
 * goes through applyParams, which builds the parameters from the query, photo filter and
 * recommended attributes kept in the companion object, so every instance shares those values. A
 * search from the adapter packs the current query and filters into a Bundle and opens a new
 * instance through newInstance, which writes them back into the companion fields. createListView
 * must run before getPresenter or any adapter callback, because it creates the lateinit presenter.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.review

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.environs.SsgApplication
import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo
import com.minolio.base.data.entity.ssgbaby.RecomAttrSelected
import com.minolio.base.presentation.AbstractGnbAppbarListFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import unnamed.BridgeCallback
import com.melvetix.data.DisplayMall
import unnamed.FragmentUtils
import unnamed.ListPresenter
import unnamed.RecyclerAdapter
import unnamed.ReviewFilterAdapter
import kr.co.minolio.R
import unnamed.TitleBarCallback

class SsgBabyReviewFragment: AbstractGnbAppbarListFragment(), BridgeCallback {
    /**
     * Created in createListView from this fragment and the list view's model; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var mPresenter:SsgBabyReviewPresenter
    /**
     * Overlay FrameLayout placed on top of the recycler; the adapter's layer callback adds views
     * here.
     */
    lateinit var fullLayerLayout: ViewGroup

    override fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup): View? {
        // With no attached context, no title bar is built and null is returned.
        val context = this.context ?: return null
        val view = GlobalTitleBarView(context)
        view.setTitle(getString(R.string.ssgbaby_review_title))
        view.bridgeCallback = this
        view.addCallback(object:TitleBarCallback{
            override fun onClickButton(buttonType: String, param: Any?) {
                // Only the BACK button is handled; other button types are ignored.
                if (TextUtils.equals(buttonType, "BACK")) {
                    FragmentUtils.back(this@SsgBabyReviewFragment.activity)
                }
            }
        })
        return view;
    }

    override fun createListView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view: View = listView.inflateRecycler(inflater, parent)
        mPresenter = SsgBabyReviewPresenter(this, this, this.listView.model)
        // Falls back to the application-held activity context when the fragment has none.
        fullLayerLayout = FrameLayout(this.context ?: SsgApplication.sActivityContext)
        (view as ViewGroup).addView(fullLayerLayout)
        return view
    }

    override fun getAdapter(): RecyclerAdapter {
        // Declared lateinit so that the selectCategory callback, built inside the constructor
        // call, can refer to the adapter assigned from that call.
        lateinit var adapter: RecyclerAdapter
        adapter = ReviewFilterAdapter(displayMall,  object :ReviewFilterAdapter.FilterCallback{
            override fun filterCheck(data: CheckFiletrInfo) {
                // A null filterKey leaves the presenter's check filter unchanged, but the list
                // still reloads from the first page.
                if (data.filterKey != null) mPresenter.settingCheckFilter(data)
                this@SsgBabyReviewFragment.mPresenter.initCurrentPage()
                this@SsgBabyReviewFragment.mPresenter.loadData()
            }

            override fun addFilter(selectedList: ArrayList<RecomAttrSelected>) {
                // Replaces the contents of the shared recomList, so applyParams and later searches
                // see the new selection.
                recomList.clear()
                recomList.addAll(selectedList)
                applyRecomAttrParam(recomList)
                mPresenter.initCurrentPage()
                this@SsgBabyReviewFragment.mPresenter.loadData()
            }

            override fun selectCategory(id: String?) {
                // Unlike the other callbacks, this one keeps the current page and redraws the
                // adapter after requesting data.
                if (id != null) {
                    mPresenter.addParam("dispCtgIds", id)
                    this@SsgBabyReviewFragment.mPresenter.loadData()
                    adapter.notifyDataSetChanged()
                }
            }
        }, {
            // Search callback: opens a new instance of this screen carrying the query, the current
            // check filter strings and the recommended attribute selection.
            query ->
            val bundle = Bundle()
            bundle.putString(EXTRA_REVIEW_QUERY, query)
            val checkFilter = mPresenter.getParam("checkFilter")
            if (checkFilter != null) {
                // Assumes checkFilter is a JsonArray of primitives, as applyParams stores it; any
                // other type makes the casts throw.
                val jsonArray = checkFilter as JsonArray
                if (jsonArray.size() > 0) {
                    val list = ArrayList<String>()
                    for (jsonElement in jsonArray) {
                        list.add((jsonElement as JsonPrimitive).asString)
                    }
                    bundle.putStringArrayList(SELECT_PHOTO_FILTER, list)
                }
            }
            bundle.putParcelableArrayList(SELECT_RECOM_FILTER, recomList)
            FragmentUtils.addScreen(requireActivity(), newInstance(displayMall, bundle))
        }, {
            // A null tab selection still resets paging and reloads, with the category param
            // unchanged.
            it?.let {
                val selectTabName =it.selectedCtgItem
                mPresenter.addParam("dispCtgIds", selectTabName?.dispCtgId)
                mPresenter.setSelectedTab(it.selectedCtgIndex)
            }
            mPresenter.initCurrentPage()
            this@SsgBabyReviewFragment.mPresenter.loadData()
        },  { view: View, resPos ->
            listView.scrollToPositionWithOffset(resPos, 0)
            fullLayerLayout.addView(view)
        }, recomList)
        return adapter
    }

    override fun getPresenter(): ListPresenter<*> {
        return mPresenter
    }

    fun applyParams() {
        // Called from loadData; the values below come from the companion fields that newInstance
        // fills.
        mPresenter.clearParams();
        mPresenter.addParam("addInfoYn", "Y")
        if (mReviewQuery != null) {
            mPresenter.addParam("query", mReviewQuery)
        }
        mPresenter.addParam("checkFilter",selectedFilterList)

        // When recomList is empty, no recomAttr entry is added here.
        if (recomList.size > 0) {
            applyRecomAttrParam(recomList)
        }
    }

    override fun loadData() {
        applyParams()
        mPresenter.loadData()
    }

    /**
     * Turns each selection into an object with its group id and attribute id, so two selections
     * give a JSON array of two such objects. An empty list sets recomAttr to null instead.
     */
    fun applyRecomAttrParam(selectedList: ArrayList<RecomAttrSelected>) {
        if (selectedList.size > 0) {
            val jsonArray = JsonArray()
            for (item in selectedList) {
                val recomAttr = JsonObject()
                recomAttr.addProperty("recomAttrGrpId", item.recomAttrGrpId)
                recomAttr.addProperty("recomAttrId", item.recomAttrId)
                jsonArray.add(recomAttr)
            }
            mPresenter.addParam("recomAttr", jsonArray)
        } else {
            mPresenter.addParam("recomAttr", null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh and scroll-to-end paging both call the presenter directly, without going
        // through applyParams.
        this.listView.supportPullToRefresh {
            mPresenter.refreshData()
        }
        this.listView.supportAutoMoreData {
            mPresenter.moreDataWithoutReacting()
        }
    }

    companion object {
        const val EXTRA_REVIEW_QUERY: String = "review_query"
        const val SELECT_PHOTO_FILTER: String= "photo_filter"
        const val SELECT_RECOM_FILTER:String="recom_filter"
        /**
         * Shared by every instance of the fragment; newInstance overwrites them and applyParams
         * reads them.
         */
        var mReviewQuery: String? = null
        var selectedFilterList = JsonArray()
        var recomList = ArrayList<RecomAttrSelected>()

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, bundle: Bundle): SsgBabyReviewFragment =
            SsgBabyReviewFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                // Copies the query when the bundle has one; otherwise sets it to null.
                mReviewQuery =
                    if (bundle.getString(EXTRA_REVIEW_QUERY) != null) bundle.getString(EXTRA_REVIEW_QUERY)
                        .toString() else null
                // Photo filter strings from the bundle become the new shared selectedFilterList; a
                // missing or empty list leaves it as an empty array.
                val array = JsonArray()
                if (bundle.getStringArrayList(SELECT_PHOTO_FILTER) != null) {
                    val list1 = bundle.getStringArrayList(SELECT_PHOTO_FILTER)
                    if (list1 != null && list1.size > 0) {
                        for (item in list1) {
                            array.add(item)
                        }
                    }
                }
                selectedFilterList = array
                val list: ArrayList<RecomAttrSelected>? =
                    bundle.getParcelableArrayList(SELECT_RECOM_FILTER);
                // Only a missing recom list empties the shared recomList; when the bundle carries
                // one, recomList keeps its current contents.
                if (list == null) {
                    recomList.clear()
                }
            }
    }

    override fun refreshAfterLogin() {
    }


}
