package unnamed;

import com.minolio.base.presentation.malltemplate.lifemagazine.SsgLifeMagazineFragment;

/** Entry point through which the fragment component injects SsgLifeMagazineFragment. */
public interface SsgLifeMagazineFragment_GeneratedInjector {
    void injectSsgLifeMagazineFragment(SsgLifeMagazineFragment ssgLifeMagazineFragment);
}
