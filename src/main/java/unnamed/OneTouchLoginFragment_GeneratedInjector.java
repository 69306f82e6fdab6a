package unnamed;

import com.minolio.base.presentation.login.presentation.onetouch.view.OneTouchLoginFragment;

/** Entry point through which the fragment component injects OneTouchLoginFragment. */
public interface OneTouchLoginFragment_GeneratedInjector {
    void injectOneTouchLoginFragment(OneTouchLoginFragment oneTouchLoginFragment);
}
