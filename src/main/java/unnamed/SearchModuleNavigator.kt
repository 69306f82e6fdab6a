/*
 * Opens search either by following a redirect URL or by adding the search home fragment for a
 * module.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.abcmm.data.entity.IFilterItemOutside
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.StringUtils.isValid

fun openModuleSearchHome(
    displayMall: DisplayMall,
    redirectUrl: String?,
    key: String?,
    keepFilterData: IFilterItemOutside?,
    modulePropId: String?,
    autocmpUrl: String?,
    optnVal4: String? = null
) {

    // A valid redirectUrl takes priority over modulePropId; when neither passes isValid, nothing
    // happens.
    if (isValid(redirectUrl)) {
        UrlNavigator.openUrl(redirectUrl)
    } else if (isValid(modulePropId)) {
        val module = SearchInfo.ModuleInfo(modulePropId, autocmpUrl, optnVal4)
        SearchHomeLauncher.addSearchHomeFragment(displayMall, SearchInfo(module))
    }
}
