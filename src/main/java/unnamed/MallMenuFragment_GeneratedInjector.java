package unnamed;

import com.minolio.base.presentation.variablemenu.MallMenuFragment;

/** Entry point through which the fragment component injects MallMenuFragment. */
public interface MallMenuFragment_GeneratedInjector {
    void injectMallMenuFragment(MallMenuFragment mallMenuFragment);
}
