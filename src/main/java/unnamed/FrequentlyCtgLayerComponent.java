package unnamed;

import com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer.FrequentlyCtgLayerFragment;

/** Entry point through which the fragment component injects FrequentlyCtgLayerFragment. */
public interface FrequentlyCtgLayerComponent {
    void injectFrequentlyCtgLayerFragment(FrequentlyCtgLayerFragment frequentlyCtgLayerFragment);
}
