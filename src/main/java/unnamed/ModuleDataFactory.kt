package unnamed

import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Builds the module data of a new search inside a module: everything of the current module with
 * the new query (commonId is taken from the query at construction, so a new instance is needed).
 */
object ModuleDataFactory {
    fun generateModuleData(moduleData: ModuleData.Search?, query: String): ModuleData.Search =
        ModuleData.Search(
            moduleData?.mode,
            moduleData?.id,
            moduleData?.name,
            query,
            moduleData?.moduleTitleData,
            moduleData?.autoCompleteUrl,
            moduleData?.useGnb,
            moduleData?.deliveryLabelInfo
        )
}
