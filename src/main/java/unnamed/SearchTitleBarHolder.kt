/*
 * Runs the search screen's title bar. The SearchInfo is read once from the custom property at
 * construction. Button-type strings are routed to back, search home, cart, URL and quick-cart
 * actions. On each bind in SPCSHOP mode, the background colour tints the system bars before the
 * bar's data is set.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

@StabilityInferred(parameters = 0)
class SearchTitleBarHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<SearchTitleBarBinding, GlobalTitleBarUiData>(
    SearchTitleBarBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    /**
     * Null whenever the custom property is not a SearchResultProperty.
     */
    private val searchInfo: SearchInfo?

    init {
        val customProperty = property.customProperty
        searchInfo = if (customProperty is SearchResultProperty) {
            customProperty.searchInfo
        } else {
            null
        }

        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Button types not listed here are ignored.
                when (buttonType) {
                    "BACK" -> bridgeCallback.screen.onBackPressed()
                    "SEARCH" -> {
                        // Resets the selection on the shared SearchInfo before search home opens.
                        // With no SearchInfo, a fresh default one is passed instead.
                        searchInfo?.selectionStart = -1
                        SearchHomeLauncher.addSearchHomeFragment(displayMall, searchInfo ?: SearchInfo())
                    }
                    "CART" -> CartActions.loadCartPage()
                    "TITLE" -> UrlOpener.openUrl(data as? String)
                    "BARO_QUICK_CART" -> CartActions.loadBaroQuickCart()
                }
            }
        })
    }

    override fun onDataChanged(data: GlobalTitleBarUiData, position: Int) {
        // A null searchInfo makes this comparison false, so no colour is applied. The colour step
        // also runs only when bgColor converts to a non-null int.
        if (FilterMode.SPCSHOP == searchInfo?.mode) {
            data.bgColor?.toInt()?.let { color ->
                NavigationBarHelper.setSystemBarColorAutoLightMode(color)
                searchInfo.spcShopInfo?.statusBarBgColor = color
            }
        }

        // Runs on every bind, whatever the mode.
        binding.vTitleBar.setData(data)
    }
}
