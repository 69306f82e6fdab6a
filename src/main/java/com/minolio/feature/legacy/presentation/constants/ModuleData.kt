/*
 * Sealed set of Parcelable module arguments, where each subclass passes a derived commonId and a
 * fixed CommonType to the base. Each subclass writes its fields in a fixed order, and its Creator
 * reads them back in exactly that order. Nullable primitives are sent as a presence flag followed
 * by the value. Because of this, adding, removing or reordering a field means changing the writer
 * and the reader together.
 */
package com.minolio.feature.legacy.presentation.constants

import android.os.Parcel
import android.os.Parcelable
import com.minolio.base.data.entity.template.TOptionItem
import unnamed.CommType as CommonType

sealed class ModuleData(
    open val mode: Int?,
    var commonId: String,
    var commonType: CommonType
) : Parcelable {

    companion object {
        const val PARAM_MODULE = "PARAM_MODULE"
    }

    /**
     * Passes shopId to the base as commonId, or "" when shopId is null, along with the SPCSHOP
     * type.
     */
    class Special @JvmOverloads constructor(
        override val mode: Int?,
        val shopId: String? = null,
        val ctgId: String? = null,
        var name: String? = null
    ) : ModuleData(mode, shopId ?: "", CommonType.SPCSHOP) {

        class SpecialCreator : Parcelable.Creator<Special> {
            /**
             * The read order must mirror writeToParcel: the mode flag, then mode only if the flag
             * is nonzero, then shopId, ctgId and name.
             */
            override fun createFromParcel(parcel: Parcel): Special =
                Special(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Special?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Special> = SpecialCreator()
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                // null flag first, then the value when present
                if (mode == null) writeInt(0x0) else {
                    writeInt(0x1)
                    writeInt(mode)
                }
                writeString(shopId)
                writeString(ctgId)
                writeString(name)
            }
        }

    }

    /**
     * commonId is taken from query only at construction. Assigning query later leaves commonId
     * unchanged. useGnb defaults to false rather than null.
     */
    class Search @JvmOverloads constructor(
        override val mode: Int?,
        val id: String? = null,
        val name: String? = null,
        var query: String? = null,
        /**
         * The module's title-bar option buttons (search, like, share, cart)
         */
        val moduleTitleData: ArrayList<TOptionItem>? = null,
        val autoCompleteUrl: String? = null,
        val useGnb: Boolean? = false,
        /**
         * 툴팁 및 프로모션 배너
         */
        val deliveryLabelInfo: String? = null,
    ) : ModuleData(mode, query ?: "", CommonType.SRCHWD) {

        class SearchCreator : Parcelable.Creator<Search> {
            /**
             * Reads in writer order: mode flag and value, id, name, query, the typed list,
             * autoCompleteUrl, the useGnb flag and value, and deliveryLabelInfo. A null list
             * written by writeTypedList comes back as null.
             */
            override fun createFromParcel(parcel: Parcel): Search =
                Search(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createTypedArrayList(TOptionItem.CREATOR),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Search> = SearchCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                if (mode == null) writeInt(0x0) else {
                    writeInt(0x1)
                    writeInt(mode)
                }
                writeString(id)
                writeString(name)
                writeString(query)
                writeTypedList(moduleTitleData)
                writeString(autoCompleteUrl)
                // null is written as 0, true as 1 then 1, and false as 1 then 0. The reader turns
                // the second int into a Boolean with != 0.
                if (useGnb == null) writeInt(0x0) else {
                    writeInt(0x1)
                    writeInt(if (useGnb) 0x1 else 0x0)

                }
                writeString(deliveryLabelInfo)
            }
        }

    }

    /**
     * Passes ctgId to the base as commonId, or "" when ctgId is null, along with the DISP_CTG
     * type. gnbThemeMode is only carried through the parcel.
     */
    class Category @JvmOverloads constructor(
        override val mode: Int?,
        val ctgId: String? = null,
        var name: String? = null,
        val gnbThemeMode: String? = null
    ) : ModuleData(mode, ctgId ?: "", CommonType.DISP_CTG) {

        class CategoryCreator : Parcelable.Creator<Category> {
            /**
             * Reads the mode flag and value, then ctgId, name and gnbThemeMode, matching the
             * writer below.
             */
            override fun createFromParcel(parcel: Parcel): Category =
                Category(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                // null flag first, then the value when present
                if (mode == null) writeInt(0x0) else {
                    writeInt(0x1)
                    writeInt(mode)
                }
                writeString(ctgId)
                writeString(name)
                writeString(gnbThemeMode)
            }
        }
    }

}
