package com.minolio.base.data.entity.advertise

import com.talmetec.advert.data.entity.UnitInfoList

/**
 * Ad log of the template screens, with the header values as the JSON carries them ("pv", the
 * site number, media code "30"). The screens set the header on each ad they collect, add one
 * unit entry per ad and clear the list once the log is sent.
 */
class AdvertiseItem(
    var type: String? = null,
    var siteno: String? = null,
    var mediacd: String? = null,
    var unitinfolist: ArrayList<UnitInfoList?> = arrayListOf()
)
