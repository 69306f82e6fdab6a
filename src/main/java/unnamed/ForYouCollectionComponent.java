package unnamed;

import com.minolio.feature.abcmm.presentation.fragment.collection.foryou.screen.ForYouCollectionLayerFragment;

/** Entry point through which the fragment component injects ForYouCollectionLayerFragment. */
public interface ForYouCollectionComponent {
    void injectForYouCollectionLayerFragment(ForYouCollectionLayerFragment forYouCollectionLayerFragment);
}
