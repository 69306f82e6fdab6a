/*
 * Holds a brand store's display policy and store id, plus ctgId and inflowSiteNo, which are set
 * after construction. A parcel round trip restores only the policy and the id, so ctgId and
 * inflowSiteNo come back null. clone copies the policy, the id and ctgId.
 */
package com.minolio.feature.brandstore.abcmm.presentation.constants

import android.os.Parcel
import android.os.Parcelable

class BrandStoreInfo(val storeType: BrandStoreDisplayPolicy, var storeId : String?) :
    Parcelable {

    var ctgId : String? = null
    var inflowSiteNo : String? = null

    /**
     * Turns the policy string into a BrandStoreDisplayPolicy through getType before the primary
     * constructor runs.
     */
    constructor(typeStr : String, spcShopId: String?)
            : this(BrandStoreDisplayPolicy.getType(typeStr), spcShopId)

    fun clone(): BrandStoreInfo {
        val info = BrandStoreInfo(this.storeType, this.storeId)
        info.ctgId = this.ctgId
        return info
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only the store type and store id are parceled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeType.name)
        dest.writeString(storeId)

    }

    companion object CREATOR : Parcelable.Creator<BrandStoreInfo> {
        override fun createFromParcel(parcel: Parcel): BrandStoreInfo {
            // Reads the values in the order writeToParcel writes them, name first and then id.
            // valueOf throws if the name matches no constant, and the !! throws if the name is
            // null.
            return BrandStoreInfo(
                BrandStoreDisplayPolicy.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrandStoreInfo?> {
            return arrayOfNulls(size)
        }
    }

}
