/*
 * Describes a search request (query, FilterMode, GNB use, optional ModuleInfo or SpcShopInfo) and
 * passes it between Android components as a hand-written Parcelable. The secondary constructors
 * choose the mode for each entry point, clone copies every field, and CREATOR must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.minolio.feature.search.abcmm.presentation.constants

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.melvetix.data.DisplayMall
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import unnamed.FilterMode
import unnamed.MallManager

@StabilityInferred(parameters = 0)
class SearchInfo(
    var query: String?,
    val mode: FilterMode,
    val isUseGnb: Boolean = true,
    val moduleInfo: ModuleInfo? = null,
    val spcShopInfo: SpcShopInfo? = null
) : Parcelable {
    /**
     * Query-only searches use DEFAULT mode with isUseGnb true; the no-arg form searches an empty
     * query.
     */
    constructor(query: String?) : this(query, FilterMode.DEFAULT)
    constructor() : this("")
    /**
     * Module searches start empty in MODULE mode, taking isUseGnb from the top display mall at
     * construction time.
     */
    constructor(moduleInfo: ModuleInfo) : this("", FilterMode.MODULE, MallManager.getTopDisplayMall().isEmartMallOrGrocery, moduleInfo, null)
    /**
     * SpcShop searches always turn isUseGnb off.
     */
    constructor(spcShopInfo: SpcShopInfo) : this("", FilterMode.SPCSHOP, false, null, spcShopInfo)
    /**
     * A plain query search from a screen of [displayMall]; as for module searches, the GNB is used
     * in the emart and grocery malls.
     */
    constructor(query: String?, displayMall: DisplayMall) : this(query, FilterMode.DEFAULT, displayMall.isEmartMallOrGrocery)

    @Parcelize
    @StabilityInferred(parameters = 1)
    data class ModuleInfo(
        val modulePropId: String?,
        val autoTypingUrl: String?,
        val deliveryInfo: String?
    ): Parcelable {
        // deliveryInfo holds "text^color"
        val deliveryText: String?
            get() = deliveryInfo?.let {
                // Example: "Free^#FF0000" gives "Free"; split always yields at least one element,
                // so a non-null deliveryInfo never gives null.
                it.split("^").firstOrNull()
            }
        val deliveryColor: String?
            get() = deliveryInfo?.let {
                // The same input gives "#FF0000"; with no caret, both text and color equal the
                // whole string.
                it.split("^").lastOrNull()
            }
    }

    @Parcelize
    @StabilityInferred(parameters = 0)
    data class SpcShopInfo(
        val spcShopId: String?,
        val spcShopNm: String?,
        var statusBarBgColor: Int? = null
    ): Parcelable
    /**
     * Neither field is parcelled, so an instance rebuilt by CREATOR has -1 and false; clone copies
     * them explicitly.
     */
    var selectionStart: Int = -1
    var isBaroQuickCart: Boolean = false
    fun clone(query: String? = ""): SearchInfo {
        return SearchInfo(
            query = if (query.isNullOrEmpty()) this.query else query ?: this.query,
            mode = this.mode,
            isUseGnb = this.isUseGnb,
            moduleInfo = moduleInfo?.let {
                it.copy(
                    modulePropId = it.modulePropId,
                    autoTypingUrl = it.autoTypingUrl,
                    deliveryInfo = it.deliveryInfo
                )
            },
            spcShopInfo = spcShopInfo?.let {
                // A separate copy matters because statusBarBgColor is mutable; changing it on the
                // clone leaves this object untouched.
                it.copy(
                    spcShopId = it.spcShopId,
                    spcShopNm = it.spcShopNm,
                    statusBarBgColor = it.statusBarBgColor
                )
            }
        ).let {
            it.selectionStart = selectionStart
            it.isBaroQuickCart = isBaroQuickCart
            it
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: query, mode name, isUseGnb as 1/0, then for each nested object a 1/0 presence flag,
     * followed by its fields when 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(query)
            writeString(mode.name)
            writeInt(if(isUseGnb) 1 else 0)
            if(moduleInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                moduleInfo.writeToParcel(dest, flags)
            }
            if(spcShopInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                spcShopInfo.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchInfo> {
        override fun createFromParcel(parcel: Parcel): SearchInfo {
            // Mode is restored by enum name, so a name with no matching FilterMode constant makes
            // valueOf throw.
            return SearchInfo(
                query = parcel.readString()
                ,mode = FilterMode.valueOf(parcel.readString()!!)
                ,isUseGnb = parcel.readInt() != 0
                ,moduleInfo = if(parcel.readInt() == 0) null else parcelableCreator<ModuleInfo>().createFromParcel(parcel)
                ,spcShopInfo = if(parcel.readInt() != 0) parcelableCreator<SpcShopInfo>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SearchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
