package unnamed;

import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment;

/** Entry point through which the fragment component injects ItemCompareSelectFragment. */
public interface ItemCompareSelectInjector {
    void injectItemCompareSelectFragment(ItemCompareSelectFragment itemCompareSelectFragment);
}
