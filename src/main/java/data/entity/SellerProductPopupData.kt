/*
 * Parcelable popup holder for a seller talk ID, seller name, popup type and item unit. Its parcel
 * form is a single int marker: writeToParcel writes 1, and the Creator reads that int back and
 * returns a new instance with default field values.
 */
package data.entity

import android.os.Parcel
import android.os.Parcelable
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class SellerProductPopupData : Parcelable {


    private val sellerTalkId: String = ""
        get() = field ?: ""

    private val sellerName: String = ""
        get() = field ?: ""

    private var popupType = 0

    private var itemUnit: ItemUnit? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<SellerProductPopupData> {
        override fun createFromParcel(source: Parcel): SellerProductPopupData {
            // Consumes the int that writeToParcel wrote, so the parcel position lines up with what
            // was written.
            source.readInt()
            return SellerProductPopupData()
        }

        override fun newArray(size: Int): Array<SellerProductPopupData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerProductPopupData> = Creator()
    }
}
