package com.minolio.base.data.entity.common.urr

import com.minolio.base.data.entity.BannerList

import java.util.ArrayList

/**
 * The Urr (group funding) main page: the top and middle banner lists, the banner between the
 * sections, and the item sections now running, finished and asked for again (encore). Any part may
 * be missing.
 */
data class UrrMain(
    val urr_m1: ArrayList<BannerList>?,
    val urr_m2: ArrayList<BannerList>?,
    val urr_m3: BannerList?,
    val urr_now: UrrItem?,
    val urr_finish: UrrItem?,
    val urr_encore: UrrItem?
)
