package unnamed

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList

/**
 * Writes what a variable template request brought to the debug log: the request (mall, menu, url,
 * page, parameters) and the unit types of each area, so a template screen's content can be traced.
 */
object AreaCollector {
    @JvmStatic
    fun collect(list: VariableTemplateAreaList, origin: String, menuDispNm: String, url: String, page: String, params: String) {
        val areas = list.areaList.orEmpty().joinToString(" | ") { area ->
            area.joinToString(",") { it.unitType.orEmpty() }
        }
        Logger.d("TEMPLATE AREA > [$origin] ($menuDispNm) page=$page url=$url params=$params areas=$areas")
    }
}
