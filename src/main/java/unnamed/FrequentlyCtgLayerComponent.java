package unnamed;

import com.minolio.feature.nontemplate.frequently.unit.ctglist.layer.FrequentlyCtgLayerFragment;

/** Entry point through which the fragment component injects FrequentlyCtgLayerFragment. */
public interface FrequentlyCtgLayerComponent {
    void injectFrequentlyCtgLayerFragment(FrequentlyCtgLayerFragment frequentlyCtgLayerFragment);
}
