/*
 * A template title bar that builds its buttons from server option items and also acts as its own
 * click listener. setServerBasedButtons maps option ids to button types, giving SEARCH and CART
 * the whole item as button data and giving CLIP and SHARE a reaction object. onClickButton checks
 * for that item, logs a reacting event from its reactPrefix, and opens the cart page or the search
 * screen. Registering itself in init is what connects the shared callback group to onClickButton.
 */
package com.minolio.base.presentation.titlebar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.environs.SsgApplication
import com.minolio.base.data.entity.template.TOptionItem as TOptnListItem
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search_old.presentation.SearchHomeFragment
import com.minolio.feature.search_old.presentation.result.SearchResultFragment
import unnamed.BundleDisplayMall
import unnamed.CartActions as CartNavigator
import unnamed.FragmentUtils
import unnamed.Pair2
import unnamed.ReactingDepthUtil
import unnamed.ReactingLogger
import unnamed.TitleBarCallback

class TemplateTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CategoryTitleBarView(context, attrs, defStyleAttr), TitleBarCallback {
    /**
     * Holds a copy of the last non-null option list passed to setServerBasedButtons.
     */
    private val serverItems: ArrayList<TOptnListItem> = ArrayList<TOptnListItem>()

    override fun onClickButton(buttonType: String, optnData: Any?) {
        // Only CART and SEARCH are handled here. BACK, TITLE and any other type do nothing.
        if ("CART" == buttonType) {
            if (optnData is TOptnListItem) {
                sendReacting(optnData, "장바구니_클릭")
            }
            // The cart page opens even when the data is not an option item; only the log depends
            // on it.
            CartNavigator.loadCartPage()
        } else if ("SEARCH" == buttonType) {
            // Without an option item as data, the search button does nothing.
            if (optnData is TOptnListItem) {
                val item = optnData

                sendReacting(item, "검색_클릭")

                val bundle = Bundle().apply {
                    // The mall goes in twice: under "selectedMall" and through the two-argument
                    // overload. Both get null when no bridgeCallback is set.
                    BundleDisplayMall.putDisplayMall(this, "selectedMall", bridgeCallback?.displayMall)
                    putString("keyword", "")
                    putBoolean("from_outside", false)
                    BundleDisplayMall.putDisplayMall(this, bridgeCallback?.displayMall)
                    val topFragment: Fragment? = FragmentUtils.getTopFragment(SsgApplication.sActivityContext)
                    val fragmentName: String = topFragment?.tag?:""
                    // A null top fragment or tag gives false. Otherwise the value is true only
                    // when the tag contains SearchResultFragment's simple class name.
                    putBoolean("isResultTop", topFragment != null && fragmentName.contains(SearchResultFragment::class.java.simpleName))
                    if (topFragment != null) {
                        putString("fragmentName", topFragment.tag)
                    }
                }

                // A missing optnVal1 or optnVal2 becomes an empty string, while optnVal5 is passed
                // as it is.
                val searchData: ModuleData.Search = ModuleData.Search(
                    2,
                    item.optnVal1 ?: "",
                    item.optnVal2 ?: "",
                    null,
                    autoCompleteUrl = item.optnVal5
                )

                FragmentUtils.addScreen(SsgApplication.sActivityContext, SearchHomeFragment.newInstance(bundle, searchData))
            }
        }
    }

    fun setServerBasedButtons(optnList: List<TOptnListItem>?) {
        if (!optnList.isNullOrEmpty()) {
            for (item in optnList) {
                val optnID: String? = item.optnId
                // Items with a null or unrecognised optnId add no button, and no existing button
                // is removed before adding.
                if (optnID != null) {
                    when (optnID) {
                        "BTN_SEARCH" -> addButton("SEARCH", item)
                        "BTN_LIKE" -> addButton("CLIP", item.optnData, LikeReaction(item))
                        "BTN_CZ_SHARE" -> addButton(
                            "SHARE", item.optnData, ShareReaction(item)
                        )

                        "BTN_CART" -> addButton("CART", item)
                    }
                }
            }
        }
        // A null list leaves the stored items as they were, while an empty list clears them.
        if (optnList != null) {
            serverItems.clear()

            serverItems.addAll(optnList)
        }
    }

    private fun sendReacting(item: TOptnListItem, depth3: String) {
        // Without a reactPrefix nothing is logged, but the caller's click action still runs.
        val reactPrefix: String = item.reactPrefix ?: return
        val reactPrefixSplitArray: Pair2<String, String> = ReactingDepthUtil.splitDepth1AndDepth2(reactPrefix)
        ReactingLogger.sendReacting(reactPrefixSplitArray.first, reactPrefixSplitArray.second, depth3)
    }

    init {
        // Without this registration, taps from the back arrow, title and managed buttons would
        // never reach onClickButton.
        addCallback(this)
    }
}
