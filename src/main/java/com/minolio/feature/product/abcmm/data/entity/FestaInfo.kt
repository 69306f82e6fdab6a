/*
 * Carries a product's festa flag, code and text, filled by Gson from JSON and passed between
 * Android components as a Parcelable. The flag counts as yes only for Y in either case, and a
 * valid code selects a CDN icon URL.
 */
package com.minolio.feature.product.abcmm.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.CdnImageUrls
import unnamed.StringUtils

data class FestaInfo(@SerializedName("festaYn") private val festaYnStr :String?, val festaCd : String?, val festaText : String?) : Parcelable {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FestaCd {
        companion object {
            const val SSG_DAY = "10"       // SSG DAY
            const val SHOPPING_FESTA = "20"  // 쇼핑 축제
            const val MD_CHOICE = "40"   //md 초이스
            const val SSG_SALE = "50"    //SSG SALE
        }
    }

    fun isFestaYn() : Boolean{
        // A null flag gives false, and a lowercase y also counts as true.
        festaYnStr?.let { return festaYnStr.equals("Y", true) }
        return false
    }

    /**
     * Recomputed on every read, and empty when StringUtils.isValid rejects festaCd.
     */
    val festaUrl : String
        get() = if (StringUtils.isValid(festaCd)) CdnImageUrls.getProductFestaIconUrl(festaCd) else ""

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the reads in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(festaYnStr)
        dest.writeString(festaCd)
        dest.writeString(festaText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FestaInfo> {
            override fun createFromParcel(parcel: Parcel): FestaInfo =
                FestaInfo(
                    parcel.readString(),    // festaYnStr
                    parcel.readString(),    // festaCd
                    parcel.readString()     // festaText
                )

            override fun newArray(size: Int) = Array<FestaInfo?>(size){ null }
        }
    }
}
