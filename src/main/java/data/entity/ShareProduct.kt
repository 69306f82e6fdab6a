/*
 * Parcelable share payload with a product id, name, image URL, item unit, keyword and URL, whose
 * string getters return empty instead of null. Parcelling writes only the int 1, and the Creator
 * reads it and returns a fresh instance with default values.
 */
package data.entity

import android.os.Parcel
import android.os.Parcelable
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class ShareProduct : Parcelable {


    var id: String = ""
        get() = field ?: ""
    var name: String = ""
        get() = field ?: ""
    var imgUrl: String = ""
        get() = field ?: ""
    var itemUnit: ItemUnit? = null
    var keyword: String = ""
        get() = field ?: ""
    var url: String = ""
        get() = field ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ShareProduct> {
        override fun createFromParcel(source: Parcel): ShareProduct {
            // Reads the single marker int so reading stays in step with writeToParcel.
            source.readInt()
            return ShareProduct()
        }

        override fun newArray(size: Int): Array<ShareProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareProduct> = Creator()
    }
}
