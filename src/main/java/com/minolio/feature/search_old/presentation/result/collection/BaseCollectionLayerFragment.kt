/*
 * Base for layer fragments that list one search collection; subclasses supply viewType. When the
 * activity is created, it sets the title from the arguments. Each data entry then becomes a
 * ListItem through ItemCreator, with an always-sent impression log keyed by the entry's id and its
 * index. loadData does nothing, so collectionData is the only source of rows.
 */
package com.minolio.feature.search_old.presentation.result.collection

import android.os.Bundle
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment
import com.minolio.feature.search.data.entity.EventCollectionData as SearchEventItem
import com.minolio.feature.search.data.entity.PnshopCollectionData as SearchPnShop
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import unnamed.AreaCode
import unnamed.CollectionListAdapter as CollectionAdapter
import unnamed.ReactingBuilders.ReactBuilder as ImpressionBuilder
import unnamed.ItemCreator
import unnamed.ListItem
import unnamed.RecyclerAdapter
import unnamed.ReactDivCode
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo as ReactingUnitBuilder
import unnamed.CommType as SearchEventSection
abstract class BaseCollectionLayerFragment : RecyclerTitleLayerFragment() {

    /**
     * setData reads this, so it must be assigned before onActivityCreated or an
     * UninitializedPropertyAccessException is thrown. The newInstance factories assign it.
     */
    lateinit var collectionData: BaseCollection<*>

    /**
     * Creates a new CollectionAdapter on every call.
     */
    override fun getRecyclerAdapter(): RecyclerAdapter = CollectionAdapter(displayMall)

    abstract val viewType: Int

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or a missing title key both fall back to an empty title.
        val title = if (arguments != null) arguments!!.getString(PARAM_TITLE, "") else ""
        setTitle(title ?: "")
        setData()
    }

    override fun loadData() {
        // do nothing.
    }

    open fun setData() {
        // An empty collection adds no rows and leaves the recycler untouched.
        if (collectionData.dataList.isEmpty()) return

        val collectionType = collectionData.collectionType
        val arrayList = ArrayList<ListItem>()

        val depth1 = if (arguments != null) arguments!!.getString(PARAM_REACTING_DEPTH1, "") ?: "" else ""
        // For a collection type whose type is "A" and whose prefix is "B", tarea1 is "컬렉션_레이어_A"
        // and the click content is "B_클릭". They are joined with "|" for the old area code below.
        val tarea1 = String.format("컬렉션_레이어_%s", collectionType.type)
        val finalOnclickContent = collectionType.prefix + "_클릭"
        val tareaCd = if (arguments != null) arguments!!.getString(PARAM_TAREA_CD, "") ?: "" else ""
        val unitType = if (arguments != null) arguments!!.getString(PARAM_UNIT_TYPE, "") ?: "" else ""

        for ((index, obj) in collectionData.dataList.withIndex()) {
            // Pnshop entries use dispCmptId, item units use id, and events use promId with null
            // read as empty. Entries of any other type log an empty id.
            var dispCmptId = ""
            if (obj is SearchPnShop) {
                val shop = obj as SearchPnShop?
                dispCmptId = shop!!.dispCmptId
            } else if (obj is ItemUnit) {
                val itemUnit = obj as ItemUnit?
                dispCmptId = itemUnit!!.id
            } else if (obj is SearchEventItem) {
                val eventItem = obj as SearchEventItem?
                dispCmptId = eventItem!!.promId.orEmpty()
            }
            val item = ItemCreator.create(viewType, obj, depth1, tarea1, finalOnclickContent)
            ItemCreator.setReacting(item,
                    ImpressionBuilder(this, tareaCd, ReactingUnitBuilder(unitType, dispCmptId).setUnitIndex(index), SearchEventSection.SRCHWD, collectionData.query)
                            .setSiteNo(displayMall.origin)
                            .setImpression(isAlwaysSend = true)
                            .setSrchRsvDivCd(ReactDivCode._10)
                            .setTareaCdOld(AreaCode(depth1, tarea1 + "|" + finalOnclickContent))
                            .get())
            arrayList.add(item)
        }

        // All items are added in one batch, and the adapter is notified once after the loop.
        recyclerHelper.addItems(arrayList, false)
        recyclerHelper.notifyAdapter()
    }

    companion object {

        const val PARAM_TITLE = "title"
        const val PARAM_REACTING_DEPTH1 = "reactingDepth1"
        const val PARAM_REACTING_DEPTH2 = "reactingDepth2"
        const val PARAM_TAREA_CD = "tarea_cd"
        const val PARAM_UNIT_TYPE = "unit_type"
    }
}
