/*
 * Builds the argument bundle and module data for the search home screen and adds that screen to
 * the activity's fragment stack. The two move functions build a ModuleData.Search from store or
 * web parameters. They then forward to loadFragment using the activity held in
 * SsgApplication.sActivityContext. loadFragment picks a reference fragment from the stack and
 * records whether a search result screen is showing. It also records that fragment's tag, chooses
 * module data and then adds SearchHomeFragment. OptionalSettings travels inside the bundle as a
 * Parcelable.
 */
package com.minolio.feature.search_old.presentation.util

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

import com.environs.SsgApplication
import com.minolio.base.presentation.gnb.constants.SearchGNBMode
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search.ui.result.SearchContainerFragment
import com.minolio.feature.search_old.presentation.SearchHomeFragment
import com.minolio.feature.search_old.presentation.result.SearchResultFragment
import com.minolio.feature.search_old.presentation.style.fragment.StyleSearchFragment

import unnamed.AdvertMallHelper
import com.melvetix.data.DisplayMall
import unnamed.FragmentStackManager2 as FragmentUtils
import unnamed.putDisplayMall

object SearchHomeLandingManager {

    /**
     * The parcel layout is an int flag followed by the GNB mode's own parcel data, and reading
     * must follow that same order.
     */
    data class OptionalSettings(val isUsingFragmentAnimation: Boolean, val gnbMode: SearchGNBMode) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptionalSettings> = OptionalSettingsCreator()
        }

        class OptionalSettingsCreator : Parcelable.Creator<OptionalSettings> {
            override fun createFromParcel(parcel: Parcel): OptionalSettings {
                // Reads fields in the order writeToParcel writes them: any non-zero int becomes
                // true, then the GNB mode is rebuilt by its own CREATOR.
                return OptionalSettings(
                        parcel.readInt() != 0,
                        SearchGNBMode.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OptionalSettings?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A boolean is stored as 1 or 0, so true round-trips as 1 and becomes true again on
            // reading.
            out.writeInt(if (isUsingFragmentAnimation) 1 else 0)
            gnbMode.writeToParcel(out, flags)
        }
    }

    /**
     * Java callers get overloads that drop trailing defaulted arguments. Omitted values become an
     * empty keyword, false for QR origin and null for the rest.
     */
    @JvmOverloads
    fun loadFragment(fragmentActivity: FragmentActivity,
                     displayMall: DisplayMall,
                     keyword: String = "",
                     isFromQRCode: Boolean = false,
                     moduleData: ModuleData.Search? = null,
                     optionalSettings: OptionalSettings? = null,
                     statusBarColor: String? = null,
                     statusIconColor: String? = null) {
        val defaultBundle = Bundle().apply {
            // The mall is stored twice: under the explicit "selectedMall" key and through the
            // putDisplayMall overload that takes no key.
            putDisplayMall("selectedMall", displayMall)
            this.putDisplayMall(displayMall)
            putString("keyword", keyword)
            putBoolean("from_outside", isFromQRCode)

            optionalSettings?.let {
                putParcelable("optionalSettings", it)
            }
            // The status colours are written only as a pair. If either one is null, neither key
            // goes into the bundle.
            if (statusBarColor != null && statusIconColor != null) {
                putString("statusBarColor", statusBarColor)
                putString("statusIconColor", statusIconColor)
            }
        }

        // When there is no top fragment, or the top one is an LnbFilterRootFragment, the fragment
        // just below the top of the stack is used instead.
        val curFragment = FragmentUtils.getTopFragment(fragmentActivity)?.let { topFragment ->
            if (topFragment is LnbFilterRootFragment) {
                null
            } else {
                topFragment
            }
        } ?: let {
            FragmentUtils.getTopBelowFragmentInStack(fragmentActivity)
        }

        // The result is true when the tag contains the simple name of any of the three result
        // fragment classes; for example, a tag "SearchResultFragment_1" gives true. A missing
        // fragment or tag gives false.
        val isResultTop = curFragment?.tag?.let { tag ->
            tag.contains(SearchResultFragment::class.java.simpleName)
                    || tag.contains(SearchContainerFragment::class.java.simpleName)
                    || tag.contains(StyleSearchFragment::class.java.simpleName)
        } ?: false
        defaultBundle.putBoolean("isResultTop", isResultTop)
        // fragmentName is only written when a reference fragment was found, and the value written
        // can still be a null tag.
        curFragment?.let {
            defaultBundle.putString("fragmentName", it.tag)
        }

        // Without a moduleData, an advert mall tab gives mode 1 with its mall id, and any
        // other mall gives mode 0 with no mall number.
        val param = moduleData ?: ModuleData.Search(
                mode = when (AdvertMallHelper.isAdvertMallTab(displayMall)) {
                    true -> 1
                    false -> 0
                },
                id = when (AdvertMallHelper.isAdvertMallTab(displayMall)) {
                    true -> AdvertMallHelper.getAdvertMallId(displayMall)
                    false -> null
                }
                )

        // The finished bundle and the chosen module data build a new SearchHomeFragment, which
        // FragmentUtils.addScreen places on this activity.
        FragmentUtils.addScreen(fragmentActivity, SearchHomeFragment.newInstance(defaultBundle, param))
    }

    @JvmOverloads
    fun moveSearchHomeFromStore(displayMall: DisplayMall,
                                storeId: String?,
                                storeName: String?,
                                searchMode: Int?,
                                keyword: String? = "",
                                fromOutside: Boolean = false,
                                statusBarColor: String? = null,
                                statusIconColor: String? = null
    ) {
        // A null keyword becomes an empty string. searchMode, storeId and storeName go into the
        // module data unchanged, nulls included, so the advert mall defaulting in loadFragment
        // never runs on this path.
        loadFragment(SsgApplication.sActivityContext, displayMall,
                keyword = keyword ?: "",
                isFromQRCode = fromOutside,
                moduleData = ModuleData.Search(
                        mode = searchMode,
                        id = storeId,
                        name = storeName
                        ),
                statusBarColor = statusBarColor,
                statusIconColor = statusIconColor)
    }

    /**
     * Always opens with mode 2; a null styleId becomes an empty id.
     */
    @JvmOverloads
    fun moveSearchHomeFromWeb(displayMall: DisplayMall,
                              styleId: String?,
                              brandName: String?,
                              keyword: String? = "",
                              isFromQRCode: Boolean = false) {
        // Unlike the store path, no status colours are passed here, so the bundle never gets
        // colour keys from this route.
        loadFragment(SsgApplication.sActivityContext, displayMall,
                keyword = keyword ?: "",
                isFromQRCode = isFromQRCode,
                moduleData = ModuleData.Search(
                        mode = 2,
                        id = styleId ?: "",
                        name = brandName)
        )
    }
}
