package com.minolio.base.presentation.variabletemplate.presenter

import androidx.collection.ArrayMap
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.varialbletemplate.FilterData
import com.minolio.base.data.entity.varialbletemplate.TPageOptn
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import unnamed.AdTracker
import unnamed.BlossomViewHeaderUiData
import unnamed.DebugTemplateUnitData
import unnamed.ListItem
import unnamed.ReactingDepthUtil
import unnamed.ReactingLogProvider
import unnamed.RequestParams
import unnamed.SubTab01Data
import unnamed.TemplateNetObject
import unnamed.ValidationUtil
import unnamed.VariableTemplateContract
import unnamed.VariableTemplateView
import java.util.HashMap

open class VariableTemplatePresenter<V : VariableTemplateView> : AbstractVariableTemplatePresenter<V>(), VariableTemplateContract<V> {

    /**
     * Both lateinit fields must be assigned before refreshData or setSpcshopId runs, or access
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var vtNetObject: TemplateNetObject
    internal lateinit var reactingLogProvider: ReactingLogProvider
    private var brandStoreCategorySiblingData: SpecialCategoryHeaderData? = null

    private var landingUrl = ""
    private var advertiseItem: AdvertiseItem = AdvertiseItem()
    private var spcshopId: String = ""
    private val categoryHasFixedLayerInfoMap: HashMap<String, String> = hashMapOf()
    private var blossomViewHeaderUiData: BlossomViewHeaderUiData? = null
    private val extraParams: ArrayMap<String, RequestParams> = ArrayMap()
    private var pageOptn: TPageOptn? = null
    private var subTab01Data: SubTab01Data? = null
    private var isBabyUnitCheck = false

    override fun refreshData() {
        setUseMoreUnit(false)
        vtNetObject.reset()
        // A valid landing URL takes precedence over the web URL, so a URL set through
        // refreshLandingUrl keeps applying on every later refresh.
        vtNetObject.setApiUrl(if (ValidationUtil.isValid(landingUrl)) landingUrl else getWebUrl())
        extraParams.clear()
        categoryHasFixedLayerInfoMap.clear()
        // Per-load state (extra params, fixed-layer map, sub tab data) is cleared before either
        // reload path runs.
        initCurrentState()
        subTab01Data = null
        clearOnlyOneViewType()

        // With a blossom header the refresh is delegated to its logo click handler
        if (getBlossomViewHeaderUiData() != null) {
            // Returning here skips super.refreshData(); the handler is invoked with null.
            getBlossomViewHeaderUiData()?.gnbBlossomViewUiData?.onLogoClicked?.invoke(null)
            return
        }

        super.refreshData()
    }

    override fun refreshKidSetting() {
        // Refreshes only when isBabyUnitCheck is set; otherwise this is a no-op.
        if (isBabyUnitCheck) {
            refreshData()
        }
    }

    override fun refreshLandingUrl(landUrl: String) {
        landingUrl = landUrl
        refreshData()
    }

    override fun requestData() {
        loadData()
    }

    override fun sendAdvertiseTracking() {
        // Tracking is sent only when at least one unit info entry exists.
        if (advertiseItem.unitinfolist.isNotEmpty())
            AdTracker.sendAdvertiseTracking(advertiseItem)
    }

    override fun setBlossomViewHeaderUiData(blossomViewHeaderUiData: BlossomViewHeaderUiData?) {
        this.blossomViewHeaderUiData = blossomViewHeaderUiData
    }

    override fun setBrandStoreCategorySiblingData(brandStoreCategorySiblingData: SpecialCategoryHeaderData?) {
        this.brandStoreCategorySiblingData = brandStoreCategorySiblingData
    }

    fun setDebugData(area: VariableTemplateAreaItem, debugTag: String?, baseItem: ListItem) {
        baseItem.setDebugTemplateUnitData(
            DebugTemplateUnitData(
                dpthId = ReactingDepthUtil.splitDepth1AndDepth2(area.reactPrefix.orEmpty()).second,
                dataTp = area.dataType.orEmpty(),
                untTp = area.unitType.orEmpty(),
                debugTag = debugTag,
                tareaCd = area.tareaCd,
            )
        )
    }

    fun setPageOptn(pageOptn: TPageOptn?) {
        this.pageOptn = pageOptn
    }

    override fun setSpcshopId(value: String) {
        spcshopId = value
        // Kept in step with the log provider so logged events carry the same shop id.
        reactingLogProvider.spcshopId = value
    }

    private fun setExtraParams(key: String?, data: FilterData) {
        // A null key is ignored, and a repeated key replaces the earlier params with a single
        // filter pair.
        key?.let {
            val params = RequestParams.create()
            params.put(data.filterType, data.filterValue)
            extraParams[key] = params
        }
    }
}
