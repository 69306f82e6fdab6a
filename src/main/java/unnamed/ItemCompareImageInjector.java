/*
 * Declares a single method that receives an ItemCompareImageFragment.
 */
package unnamed;

import com.minolio.itemcompare.image.presentation.ItemCompareImageFragment;

public interface ItemCompareImageInjector {
    void injectItemCompareImageFragment(ItemCompareImageFragment fragment);
}
