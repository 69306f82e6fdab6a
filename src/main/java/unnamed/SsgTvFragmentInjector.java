package unnamed;

import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment;

/** Entry point through which the fragment component injects SsgTvFragment. */
public interface SsgTvFragmentInjector {
    void injectSsgTvFragment(SsgTvFragment ssgTvFragment);
}
