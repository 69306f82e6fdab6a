package unnamed;

import com.admin.feature.front.FrontTestUrlFragment;

/** Entry point through which the fragment component injects FrontTestUrlFragment. */
public interface FrontTestUrlFragmentInjector {
    void injectFrontTestUrlFragment(FrontTestUrlFragment frontTestUrlFragment);
}
