/*
 * Holds one ad slot's data and its list of units. deepCopy builds a new item and copies each unit,
 * so changing the copy's list or units leaves the original alone. The copy gets fresh adPaySendPV
 * and adPaySendClick flags set to false.
 */
package com.evtelin.advert.data.entity

import androidx.lifecycle.MutableLiveData
import unnamed.MediaCode as rh
import unnamed.ClickType as sh
import unnamed.AdType as uh

class AdvertiseItem(
    var type: uh? = null,
    var siteno: String? = null,
    val mediacd: rh = rh._30,
    var position: sh? = null,
    var ts: String? = null,
    var areaid: String? = null,
    var unitinfolist: ArrayList<UnitInfoList?> = arrayListOf(),

    @Transient var isAllowToSendPV: Boolean = true
) {
    @Transient
    val adPaySendPV = MutableLiveData(false)

    @Transient
    val adPaySendClick = MutableLiveData(false)

    fun deepCopy(): AdvertiseItem {
        val list: ArrayList<UnitInfoList?> = arrayListOf()
        this.unitinfolist.forEach {
            // Null entries stay null, so the copy keeps the same size and order.
            list += it?.deepCopy()
        }

        return AdvertiseItem(
            type = this.type,
            siteno = this.siteno,
            mediacd = this.mediacd,
            position = this.position,
            ts = this.ts,
            areaid = this.areaid,
            unitinfolist = list,
            isAllowToSendPV = this.isAllowToSendPV
        )
    }
}
