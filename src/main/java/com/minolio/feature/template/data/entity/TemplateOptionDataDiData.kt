/*
 * Holds template option data: display categories, share (sns) fields and filter fields, and passes
 * it between Android components as a Parcelable. The class exposes its sns fields through the
 * share getters. writeToParcel and Creator.createFromParcel must stay mirror images, because the
 * parcel carries no field names, only values in write order. Adding or reordering a constructor
 * parameter therefore needs a matching change in both methods.
 */
package com.minolio.feature.template.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.api.like.data.LikeInfo
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.filter.abcmm.data.entity.IFilterItemOutside

import unnamed.ShareSource as ShareItemInfo

data class TemplateOptionDataDiData(
    val priorCtgInfo : DisplayCategoryItemDiData?,
    val currDispCtg : DisplayCategoryItemDiData?,
    val siblingCtgList : ArrayList<DisplayCategoryItemDiData?>?,
    val priorCtgList : ArrayList<DisplayCategoryItemDiData?>?,
    val snsTitle : String?,
    val snsSummary : String?,
    val snsImg : String?,
    val snsUrl : String?,
    val snsGbn : String?,
    val snsShareType : String?,
    override val key: String?,
    override val value: String?,
    override val filterType: String?,
    override val colorCd: String?,
    override val keepFilterName: String?
) : LikeInfo(), ShareItemInfo, IFilterItemOutside, Parcelable {
    /**
     * Each share getter returns the sns field it reads, so the two always agree and no copy is
     * kept.
     */
    override val shareImageUrl: String?
        get() = snsImg
    override val shareItemNm: String?
        get() = snsTitle
    override val shareItemUrl: String?
        get() = snsUrl
    override val summary: String?
        get() = snsSummary

    /**
     * Each nullable category object is written as a marker int (0 for null, 1 for present)
     * followed, when present, by the item's own parcel data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (priorCtgInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); priorCtgInfo.writeToParcel(parcel, flags) }
        if (currDispCtg == null) parcel.writeInt(0) else { parcel.writeInt(1); currDispCtg.writeToParcel(parcel, flags) }
        // A list writes its marker, then its size, then a marker per element; for example [a,
        // null] writes 1, 2, 1, a's data, 0.
        if (siblingCtgList == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(siblingCtgList.size); siblingCtgList.forEach { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } } }
        if (priorCtgList == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(priorCtgList.size); priorCtgList.forEach { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } } }
        // Parcel.writeString accepts null, so the strings need no marker, and the order here must
        // match the reads in createFromParcel.
        parcel.writeString(snsTitle)
        parcel.writeString(snsSummary)
        parcel.writeString(snsImg)
        parcel.writeString(snsUrl)
        parcel.writeString(snsGbn)
        parcel.writeString(snsShareType)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(filterType)
        parcel.writeString(colorCd)
        parcel.writeString(keepFilterName)
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the object by reading the parcel in exactly the order writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<TemplateOptionDataDiData> {
        override fun createFromParcel(parcel: Parcel): TemplateOptionDataDiData {
            return TemplateOptionDataDiData(
                if (parcel.readInt() == 0) null else DisplayCategoryItemDiData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DisplayCategoryItemDiData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<DisplayCategoryItemDiData?>(size).apply {
                        // The size read just before sets both the list capacity and how many
                        // element markers are consumed.
                        repeat(size) { add(if (parcel.readInt() == 0) null else DisplayCategoryItemDiData.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<DisplayCategoryItemDiData?>(size).apply {
                        repeat(size) { add(if (parcel.readInt() == 0) null else DisplayCategoryItemDiData.CREATOR.createFromParcel(parcel)) }
                    }
                },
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
                parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<TemplateOptionDataDiData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateOptionDataDiData> = Creator()
    }
}
