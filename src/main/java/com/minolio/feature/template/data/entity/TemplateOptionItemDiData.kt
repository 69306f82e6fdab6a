/*
 * Holds one template option entry and passes it through an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order: eight strings, the flagged
 * optnData, the flagged useGnbYn, templateId, then isDisplayGnb as an int. The nested optnData
 * uses TemplateOptionDataDiData's own parcel code.
 */
package com.minolio.feature.template.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TemplateOptionItemDiData(
    val optnId: String?,
    val optnNm: String?,
    val optnVal1: String?,
    val optnVal2: String?,
    val optnVal3: String?,
    val optnVal4: String?,
    val optnVal5: String?,
    val reactPrefix: String?,
    val optnData: TemplateOptionDataDiData?,
    val useGnbYn: Boolean?,
    /** Screen the button is logged under ("<screenName>|헤더"), set by the screen that shows it. */
    val templateId: String? = null,
    /** Whether the GNB is shown on that screen. */
    val isDisplayGnb: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TemplateOptionItemDiData> {
        override fun createFromParcel(parcel: Parcel): TemplateOptionItemDiData {
            // Arguments are positional, so each read must match the constructor's parameter order;
            // a flag of 0 gives a null useGnbYn, not false, while flags 1 then 1 give true.
            return TemplateOptionItemDiData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else TemplateOptionDataDiData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TemplateOptionItemDiData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or every later
     * value is read from the wrong place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optnId)
        dest.writeString(optnNm)
        dest.writeString(optnVal1)
        dest.writeString(optnVal2)
        dest.writeString(optnVal3)
        dest.writeString(optnVal4)
        dest.writeString(optnVal5)
        dest.writeString(reactPrefix)
        // Nullable non-string fields are preceded by a presence flag (0 = null, 1 = present)
        optnData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        useGnbYn?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(templateId)
        // isDisplayGnb is non-null, so it takes no presence flag: 1 for true, 0 for false.
        dest.writeInt(if (isDisplayGnb) 1 else 0)
    }
}
