/*
 * Turns search key-in module data into view holders by combining three helpers built from the
 * constructor arguments. These are an action processor over the worker LiveData, a unit builder,
 * and a unit loader whose type adapter factory registers each unit type's data class. procRemote
 * runs the action processor on the data first. In debug builds with the admin toggle on, it then
 * adds local units, and finally it builds holders through the unit builder. procLocal uses only
 * the unit builder.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import unnamed.AbcmmUnitType as SearchKeyInModuleUnitType

class KeyInModuleProcess(
    searchInfo: SearchInfo,
    bridgeCallback: ScreenContext,
    workerAction: MutableLiveData<ReactModuleState>,
    logProvider: ReactBridgeHandler,
) {
    private val processAction = SearchKeyInModuleProcessAction(workerAction)
    private val unitBuilder = KeyInUnitBuilder(searchInfo, bridgeCallback, logProvider)
    private val unitLoader = ClientModuleUnitLoader { it.registerSubtypes() }

    // Registers every module data class with its unit type
    private fun SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData>.registerSubtypes() {
        // Each entry produces a pair, which is never null, so every unit type's data class is
        // registered against its holder type.
        SearchKeyInModuleUnitType.entries.mapNotNull { it.diClass to it.unitType }
            .forEach { (diClass, holderClass) ->
                this.registerSubtype(diClass, holderClass)
            }
    }

    private fun loadLocalUnits(data: SearchKeyInModuleDiData?) {
        // Local units are added only while this admin toggle is on. procRemote also restricts the
        // call to debug builds.
        if (AdminMenuPrefs.getToggleState("ClientModuleLocalData")) {
            unitLoader.addLocalUnits(data?.dataList)
        }
    }

    fun procLocal(): ArrayList<HolderInfo> {
        return unitBuilder.procLocal()
    }

    suspend fun procRemote(data: SearchKeyInModuleDiData?): ArrayList<HolderInfo> {
        processAction.procAction(data)
        if (AppConfig.DEBUG) loadLocalUnits(data)
        return unitBuilder.procRemote(data)
    }
}
