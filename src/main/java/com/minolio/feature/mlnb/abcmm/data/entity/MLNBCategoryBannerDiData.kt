/*
 * Carries an optional list of banner items across a Parcel as a BannerList subtype. writeToParcel
 * writes a presence flag, then the size, then each item. Creator.createFromParcel reads them back
 * in that same order, so the two methods must stay in step. Android's Parcelable machinery finds
 * the reader through the static CREATOR field.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.api.banner.data.entity.BannerList

data class MLNBCategoryBannerDiData(
    val banrList: ArrayList<BannerList>?
) : BannerList(), Parcelable {

    class Creator : Parcelable.Creator<MLNBCategoryBannerDiData> {
        override fun createFromParcel(parcel: Parcel): MLNBCategoryBannerDiData {
            // takeIf consumes the flag: 0 yields a null list and nothing more is read. For two
            // items the stream reads 1, 2, item, item.
            return MLNBCategoryBannerDiData(
                parcel.takeIf { it.readInt() != 0 }?.let { innerParcel ->
                    val size = innerParcel.readInt()
                    // Items are added as read, including null entries.
                    @Suppress("UNCHECKED_CAST")
                    ArrayList<BannerList?>(size).apply {
                        // Null entries returned by readParcelable are kept, so the list length
                        // always matches the written size.
                        repeat(size) {
                            add(
                                innerParcel.readParcelable<BannerList>(
                                    MLNBCategoryBannerDiData::class.java.classLoader
                                )
                            )
                        }
                    } as ArrayList<BannerList>
                }
            )
        }

        override fun newArray(size: Int): Array<MLNBCategoryBannerDiData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MLNBCategoryBannerDiData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (banrList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many entries to read.
            dest.writeInt(banrList.size)
            banrList.forEach { item -> dest.writeParcelable(item, flags) }
        }
    }
}
