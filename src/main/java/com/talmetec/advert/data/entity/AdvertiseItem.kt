/*
 * Holds one advertisement's placement fields and its list of units, plus transient flags and
 * LiveData markers for page-view and click sends; deepCopy yields a separate item whose unit list
 * can be changed without touching this one.
 */
package com.talmetec.advert.data.entity

import androidx.lifecycle.MutableLiveData
import unnamed.AdType
import unnamed.ClickType
import unnamed.MediaCode

class AdvertiseItem(
        type: AdType? = null,
        siteno: String? = null,
        mediacd: MediaCode = MediaCode._30,
        position: ClickType? = null,
        ts: String? = null,
        areaid: String? = null,
        unitinfolist: ArrayList<UnitInfoList?> = arrayListOf(),
        isAllowToSendPV : Boolean = true
        )
{
    var type: AdType? = type

    var siteno: String? = siteno

    val mediacd: MediaCode = mediacd

    var position: ClickType? = position

    var ts: String? = ts

    var areaid: String? = areaid

    var unitinfolist: ArrayList<UnitInfoList?> = unitinfolist

    @Transient
    var allowToSendPV = isAllowToSendPV

    fun isAllowToSendPV(): Boolean = allowToSendPV

    @Transient
    val adPaySendPV: MutableLiveData<Boolean> = MutableLiveData(false)
    @Transient
    val adPaySendClick: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each unit is copied through UnitInfoList.deepCopy and null entries stay null; the copy gets
     * new LiveData set to false rather than this item's current values.
     */
    fun deepCopy(): AdvertiseItem {
        return AdvertiseItem(
            type, siteno, mediacd, position, ts, areaid,
            ArrayList<UnitInfoList?>().apply {
                unitinfolist.forEach {
                    add(it?.deepCopy())
                }
            }, allowToSendPV
        )
    }
}
