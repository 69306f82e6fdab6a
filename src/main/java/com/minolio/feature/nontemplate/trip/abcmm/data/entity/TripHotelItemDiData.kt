package com.minolio.feature.nontemplate.trip.abcmm.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TripHotelItemDiData(
    val hotelGrdVal: String?, //인기 호텔 호텔 등급
    val hotelId: String?, //인기 호텔 id
    val hotelNm: String?, //인기 호텔 명
    val bfRoomAmt: String?, //인기 호텔 정가
    val roomAmt: String?, //인기 호텔 판매가
    val chinDt: String?, //인기 호텔 체크인 날짜
    val choutDt: String?, //인기 호텔 체크아웃 날짜
    val hcityNm: String?, //인기 호텔 지역명
    val hcntryNm: String?, //인기 호텔 국가명
    val recomCnt: String?, //인기 호텔 별점
    val tripDt: String?, //인기 호텔 트립 수
    val hotelAppLpageUrl: String?, //인기 호텔 이동시킬 카테고리
    val hotelTcityImgUrl: String?, //인기 호텔 이미지
    val stayEvntTargetYn: String?, //인기 호텔 플래그
): ItemUnit() {

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts
     * every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Order must match the Parcel constructor; a null string is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelGrdVal)
        parcel.writeString(hotelId)
        parcel.writeString(hotelNm)
        parcel.writeString(bfRoomAmt)
        parcel.writeString(roomAmt)
        parcel.writeString(chinDt)
        parcel.writeString(choutDt)
        parcel.writeString(hcityNm)
        parcel.writeString(hcntryNm)
        parcel.writeString(recomCnt)
        parcel.writeString(tripDt)
        parcel.writeString(hotelAppLpageUrl)
        parcel.writeString(hotelTcityImgUrl)
        parcel.writeString(stayEvntTargetYn)
    }

    /**
     * 0 because no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TripHotelItemDiData> {
        override fun createFromParcel(parcel: Parcel): TripHotelItemDiData {
            return TripHotelItemDiData(parcel)
        }

        /**
         * Slots stay null until filled.
         */
        override fun newArray(size: Int): Array<TripHotelItemDiData?> {
            return arrayOfNulls(size)
        }
    }
}
