package com.minolio.base.data.entity.varialbletemplate

import java.util.ArrayList

/**
 * Area that lists a member's kids as keywords; the selected kid decides which items are loaded.
 */
interface ITKeywordUnitData : ITVariableAreaItem {
    var kilrShopKeywordUnitList: ArrayList<KilrShopKeyWordUnitData>?
    var selectedKid: KilrShopKeyWordUnitData?
}
