/*
 * Carries the display site number, category id, optional theme id and optional URI of a category
 * module screen, and makes them Parcelable so they can be passed between Android components.
 * writeToParcel and CREATOR must stay in step: three strings, then an int flag, then the UrlInfo's
 * Uri only when the flag is 1. The same values also feed analytics, since setTrackingParams builds
 * a screen name and copies the category id onto a BaseFragment's tracking parameters.
 */
package com.minolio.feature.category.module.presentation.constants

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import unnamed.concatString

class CategoryModuleInfo(
    val dispSiteNo: String,
    val dispCtgId: String?,
    val themeId: String? = null,
    val urlInfo: UrlInfo? = null
): Parcelable {

    /**
     * Keeps the current category id when the argument is null or empty, and always drops urlInfo
     * from the copy.
     */
    fun clone(dispCtgId: String?): CategoryModuleInfo =
        CategoryModuleInfo(
            dispSiteNo,
            if (dispCtgId.isNullOrEmpty()) {
                this.dispCtgId
            } else {
                dispCtgId ?: this.dispCtgId
            },
            themeId,
            null
        )

    override fun describeContents(): Int = 0


    data class UrlInfo(val uri: Uri): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
        }

        /**
         * Rebuilds the Uri by parsing its string form, so the copy holds a different Uri object.
         */
        fun copy(): UrlInfo = UrlInfo(
            Uri.parse(uri.toString())
        )

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<UrlInfo> {
                override fun createFromParcel(parcel: Parcel): UrlInfo =
                    UrlInfo(parcel.readParcelable<Uri>(UrlInfo::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<UrlInfo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A CategoryModuleFragment gives its class name and themeId. Any other fragment gets
     * "Category" between them. The parts are passed to concatString with "_" as the separator.
     */
    fun getScreenName(fragment: Fragment): String =
        concatString(if (fragment is CategoryModuleFragment) {
            arrayOf(fragment.javaClass.simpleName, themeId)
        } else {
            arrayOf(fragment.javaClass.simpleName, "Category", themeId)
        }, "_")

    fun setTrackingParams(fragment: BaseFragment) {
        fragment.trackingParam.depth1 = getScreenName(fragment)
        fragment.trackingParam.ctgId = dispCtgId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dispSiteNo)
        dest.writeString(dispCtgId)
        dest.writeString(themeId)
        // 0 marks a missing UrlInfo, 1 is followed by its contents
        if (urlInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            urlInfo.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryModuleInfo> {
            // Reads follow the write order; the !! holds because dispSiteNo is non-null when
            // written.
            override fun createFromParcel(parcel: Parcel): CategoryModuleInfo =
                CategoryModuleInfo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<CategoryModuleInfo?> = arrayOfNulls(size)
        }
    }
}
