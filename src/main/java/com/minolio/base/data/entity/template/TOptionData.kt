/*
 * Holds a template option's category context and SNS share fields, and flattens them to and from
 * an Android Parcel. writeToParcel writes the two single categories, then each list as a count
 * followed by its elements, then six share strings. Creator.createFromParcel reads them back in
 * exactly that order, so any added field must sit at the same position in both methods. The share
 * overrides expose the sns fields, and the last two overrides hand this object to helper
 * functions.
 */
package com.minolio.base.data.entity.template

import android.os.Parcel
import android.os.Parcelable
import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.base.data.entity.specialstore.CurrentCtg
import unnamed.ShareSource as ShareDataProvider
import unnamed.AttnUtils.getNeedAdultCertification as resolveAdultCertification
import unnamed.AttnUtils.getUItemIdAndSaleStrNo as resolveUItemIdAndSaleStrNo

class TOptionData(
    var priorCtgInfo: PriorCtgInfo,
    var currDispCtg: CurrentCtg,
    val siblingCtgList: ArrayList<SiblingCtg>,
    val priorCtgList: ArrayList<PriorCtgInfo>,
    var snsTitle: String? = null,
    var snsSummary: String? = null,
    var snsImg: String? = null,
    var snsUrl: String? = null,
    var snsGbn: String? = null,
    var snsShareType: String? = null
) : LikeInfo(),
    ShareDataProvider, Parcelable {

    class Creator : Parcelable.Creator<TOptionData> {
        override fun createFromParcel(parcel: Parcel): TOptionData {
            // Nested parcelables are read with TOptionData's class loader so their concrete
            // classes can be resolved.
            val priorCtgInfo = parcel.readParcelable<PriorCtgInfo>(TOptionData::class.java.classLoader)
            val currDispCtg = parcel.readParcelable<CurrentCtg>(TOptionData::class.java.classLoader)
            // Each list is prefixed by its count, which sizes the ArrayList and bounds the loop;
            // with 3 siblings, exactly 3 parcelables are read before the prior list's count.
            val siblingCtgSize = parcel.readInt()
            val siblingCtgList = ArrayList<SiblingCtg>(siblingCtgSize)
            for (i in 0 until siblingCtgSize) {
                siblingCtgList.add(parcel.readParcelable(TOptionData::class.java.classLoader))
            }
            val priorCtgSize = parcel.readInt()
            val priorCtgList = ArrayList<PriorCtgInfo>(priorCtgSize)
            for (i in 0 until priorCtgSize) {
                priorCtgList.add(parcel.readParcelable(TOptionData::class.java.classLoader))
            }
            val snsTitle = parcel.readString()
            val snsSummary = parcel.readString()
            val snsImage = parcel.readString()
            val snsUrl = parcel.readString()
            val snsGbn = parcel.readString()
            val snsShareType = parcel.readString()
            // Note that snsImage here fills the snsImg constructor parameter, keeping positional
            // order with writeToParcel.
            return TOptionData(priorCtgInfo, currDispCtg, siblingCtgList, priorCtgList, snsTitle, snsSummary, snsImage, snsUrl, snsGbn, snsShareType)
        }

        override fun newArray(size: Int) = arrayOfNulls<TOptionData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TOptionData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(priorCtgInfo, flags)
        parcel.writeParcelable(currDispCtg, flags)
        parcel.writeInt(siblingCtgList.size)
        for (ctg in siblingCtgList) parcel.writeParcelable(ctg, flags)
        parcel.writeInt(priorCtgList.size)
        for (priorCtgInfo in priorCtgList) parcel.writeParcelable(priorCtgInfo, flags)
        parcel.writeString(snsTitle)
        parcel.writeString(snsSummary)
        parcel.writeString(snsImg)
        parcel.writeString(snsUrl)
        parcel.writeString(snsGbn)
        parcel.writeString(snsShareType)
    }

    /**
     * These map directly onto the sns fields; snsGbn and snsShareType are parcelled but not
     * exposed through these overrides.
     */
    override val shareItemNm get() = snsTitle
    override val summary get() = snsSummary
    override val shareImageUrl get() = snsImg
    override val shareItemUrl get() = snsUrl

    override val uItemIdAndSaleStrNo get() = resolveUItemIdAndSaleStrNo(this)
    override val needAdultCertification: String get() = resolveAdultCertification(this)
}
