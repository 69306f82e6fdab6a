package unnamed;

import com.minolio.feature.product.unit.progressbar.ProgressBarFragment;

/** Entry point through which the fragment component injects ProgressBarFragment. */
public interface ProgressBarComponent {
    void injectProgressBarFragment(ProgressBarFragment progressBarFragment);
}
