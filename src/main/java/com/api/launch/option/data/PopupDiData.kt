/*
 * Groups popup lists by kind; every list is mutable, nullable and defaults to null, so an absent
 * kind is null rather than empty.
 */
package com.api.launch.option.data

data class PopupDiData(
    @JvmField var mainPopup: ArrayList<PopupItemDiData>? = null,
    @JvmField var servicePopup: ArrayList<PopupItemDiData>? = null,
    @JvmField var emergencyNoticePopup : ArrayList<EmergencyNoticePopupDiData>? = null,
    @JvmField var hotelMainPopup: ArrayList<PopupItemDiData>? = null,
    @JvmField var flightMainPopup: ArrayList<PopupItemDiData>? = null,
    @JvmField var memberPopup: ArrayList<MemberPopupItemDiData>? = null,
)
