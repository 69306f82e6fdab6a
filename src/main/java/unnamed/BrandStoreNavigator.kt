/*
 * Picks the template fragment for a brand store from its display policy and pushes it as a new
 * screen. Every branch builds its fragment through that fragment's newInstance factory. Each
 * factory gets the caller's bundle and brandStoreInfo.clone(), not the brandStoreInfo object
 * itself.
 */
package unnamed

import android.os.Bundle
import com.environs.SsgApplication
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.template.baroquick.BaroQuickFragment
import com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment
import com.minolio.feature.brandstore.template.family.FamilyTemplateFragment
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment

internal class BrandStoreNavigator {
    companion object {
        fun addBrandStoreFragment(bundle: Bundle, brandStoreInfo: BrandStoreInfo) {
            // NORMAL and GIFTSHOP share the default template fragment. Each other listed policy
            // has its own fragment.
            when (brandStoreInfo.storeType) {
                BrandStoreDisplayPolicy.NORMAL, BrandStoreDisplayPolicy.GIFTSHOP -> {
                    // The screen is added through the application-wide sActivityContext, not
                    // through a context the caller passes in.
                    SsgApplication.sActivityContext.addScreen(
                        BrandStoreTemplateFragment.newInstance(
                            bundle,
                            brandStoreInfo.clone()
                        )
                    )
                }

                // BLOSSOM stores open the Blossom template.
                BrandStoreDisplayPolicy.BLOSSOM -> {
                    SsgApplication.sActivityContext.addScreen(BlossomTemplateFragment.newInstance(bundle, brandStoreInfo.clone()))
                }

                // FAMILY stores open the Family template.
                BrandStoreDisplayPolicy.FAMILY -> {
                    SsgApplication.sActivityContext.addScreen(FamilyTemplateFragment.newInstance(
                        bundle,
                        brandStoreInfo.clone()
                    ))
                }

                // BARO_QUICK stores open BaroQuickFragment rather than a template fragment.
                BrandStoreDisplayPolicy.BARO_QUICK -> {
                    SsgApplication.sActivityContext.addScreen(BaroQuickFragment.newInstance(
                        bundle,
                        brandStoreInfo.clone()
                    ))
                }
            }
        }
    }
}
