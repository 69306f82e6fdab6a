package unnamed;

import com.minolio.feature.mlnb.MLNBFragment;

/** Entry point through which the fragment component injects MLNBFragment. */
public interface MLNBFragment_GeneratedInjector {
    void injectMLNBFragment(MLNBFragment mLNBFragment);
}
