/*
 * Wraps up to five kinds of reacting info in nullable slots, one slot per Info subclass. Each
 * single-argument constructor fills only its own slot and sets the other four to null. The vararg
 * constructor fills every slot for which a matching argument is found, so readers must check which
 * slots are non-null.
 */
package com.talmetec.reacting.dao

import java.util.ArrayList
import unnamed.CommType
import unnamed.FilterInfo

class ReactingInfoHolder {
    val tareaInfo: TareaInfoHolder?

    val unitInfo: UnitInfoHolder?

    val commInfo: CommInfo?

    val dtlInfo: DtlInfoHolder?

    val filInfos: FilInfosHolder?

    constructor(tareaInfo: TareaInfoHolder) {
        this.tareaInfo = tareaInfo
        this.unitInfo = null
        this.commInfo = null
        this.dtlInfo = null
        this.filInfos = null
    }

    constructor(unitInfo: UnitInfoHolder) {
        this.tareaInfo = null
        this.unitInfo = unitInfo
        this.commInfo = null
        this.dtlInfo = null
        this.filInfos = null
    }

    constructor(commInfo: CommInfo) {
        this.tareaInfo = null
        this.unitInfo = null
        this.commInfo = commInfo
        this.dtlInfo = null
        this.filInfos = null
    }

    constructor(dtlInfo: DtlInfoHolder) {
        this.tareaInfo = null
        this.unitInfo = null
        this.commInfo = null
        this.dtlInfo = dtlInfo
        this.filInfos = null
    }

    constructor(filInfos: FilInfosHolder) {
        this.tareaInfo = null
        this.unitInfo = null
        this.commInfo = null
        this.dtlInfo = null
        this.filInfos = filInfos
    }

    // Takes the first info of each kind from the given list
    constructor(vararg infos: Info?) {
        // Null entries and later duplicates of a kind are dropped. For example, (commA, null,
        // commB) leaves commInfo as commA and every other slot null, and no arguments leaves all
        // slots null.
        this.tareaInfo = infos.filterIsInstance<TareaInfoHolder>().firstOrNull()
        this.unitInfo = infos.filterIsInstance<UnitInfoHolder>().firstOrNull()
        this.commInfo = infos.filterIsInstance<CommInfo>().firstOrNull()
        this.dtlInfo = infos.filterIsInstance<DtlInfoHolder>().firstOrNull()
        this.filInfos = infos.filterIsInstance<FilInfosHolder>().firstOrNull()
    }

    /**
     * Common parent that lets the vararg constructor accept any mix of the holder types below.
     */
    sealed class Info

    class TareaInfoHolder(val tareaCd: String?) : Info()
    class UnitInfoHolder(val unitType: String?, val unitId: String?, val unitIndex: String?) : Info()
    class CommInfo(val commType: CommType?, val commId: String?) : Info()
    class DtlInfoHolder(val dtlInfo: ReactingLogData.DtlInfo?) : Info()
    class FilInfosHolder(val filInfos: ArrayList<FilterInfo>?) : Info()
}
