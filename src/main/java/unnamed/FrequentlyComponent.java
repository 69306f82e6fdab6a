package unnamed;

import com.minolio.feature.nontemplate.frequently.FrequentlyFragment;

/** Entry point through which the fragment component injects FrequentlyFragment. */
public interface FrequentlyComponent {
    void injectFrequentlyFragment(FrequentlyFragment frequentlyFragment);
}
