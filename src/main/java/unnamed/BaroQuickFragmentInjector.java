package unnamed;

import com.minolio.feature.brandstore.template.baroquick.BaroQuickFragment;

/** Entry point through which the fragment component injects BaroQuickFragment. */
public interface BaroQuickFragmentInjector {
    void injectBaroQuickFragment(BaroQuickFragment baroQuickFragment);
}
