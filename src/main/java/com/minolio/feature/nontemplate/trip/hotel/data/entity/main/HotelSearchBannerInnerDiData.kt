/*
 * Wraps one nullable list of BannerList entries and keeps no other state.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class HotelSearchBannerInnerDiData(val banrList: ArrayList<BannerList>?)
