package unnamed;

import com.minolio.base.presentation.login.presentation.gate.view.LoginFragment;

/** Entry point through which the fragment component injects LoginFragment. */
public interface LoginFragment_GeneratedInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
