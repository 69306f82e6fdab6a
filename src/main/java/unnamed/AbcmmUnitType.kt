package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.event.KeyInEventDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomitem.KeyInRecomItemDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomword.KeyInRecomWordDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.textbanr.TextBanrDiData

/**
 * The units the search key-in module response can hold. [unitType] is the code sent in each
 * unit's "unitType" field, and [diClass] is the class that unit is parsed into.
 */
enum class AbcmmUnitType(val unitType: String, val diClass: Class<out BaseClientModuleItemDiData>) {
    KEYIN_BANR("KEYIN_BANR", TextBanrDiData::class.java),
    KEYIN_RECOM_WORD("KEYIN_RECOM_WORD", KeyInRecomWordDiData::class.java),
    KEYIN_RECOM_ITEM("KEYIN_RECOM_ITEM", KeyInRecomItemDiData::class.java),
    KEYIN_EVENT("KEYIN_EVENT", KeyInEventDiData::class.java),
    SEPARATOR_UNIT("SEPARATOR_UNIT", SeparatorUnitDiData::class.java);
}
