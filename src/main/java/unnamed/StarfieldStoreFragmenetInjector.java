package unnamed;

import com.minolio.feature.nontemplate.starfield.store.presentation.StarfieldStoreFragmenet;

/** Entry point through which the fragment component injects StarfieldStoreFragmenet. */
public interface StarfieldStoreFragmenetInjector {
    void injectStarfieldStoreFragmenet(StarfieldStoreFragmenet starfieldStoreFragmenet);
}
