/*
 * Maps the single menu id string to the fragment class shown for it, through the MenuMapProvider
 * contract.
 */
package unnamed

import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.frequently.FrequentlyFragment

data object BaroQuickDefinedMenuInfo : MenuMapProvider {
    // MenuId별로 띄울 Fragment
    override fun getMenuMap(): Map<String, Class<out BaseFragment>> = mapOf(
        "frequentlyOrderItem_new" to FrequentlyFragment::class.java
    )
}
