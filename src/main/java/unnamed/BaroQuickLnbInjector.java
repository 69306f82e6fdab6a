/*
 * Declares one method that receives a BaroQuickLnbFragment to inject into.
 */
package unnamed;

import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment;

public interface BaroQuickLnbInjector {


    void injectBaroQuickLnbFragment(BaroQuickLnbFragment baroquicklnbFragment);
}
