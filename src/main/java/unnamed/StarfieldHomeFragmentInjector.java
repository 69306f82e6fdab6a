package unnamed;

import com.minolio.feature.nontemplate.starfield.home.presentation.StarfieldHomeFragment;

/** Entry point through which the fragment component injects StarfieldHomeFragment. */
public interface StarfieldHomeFragmentInjector {
    void injectStarfieldHomeFragment(StarfieldHomeFragment starfieldHomeFragment);
}
