package unnamed;

import com.minolio.feature.mlnb.containee.emall.MenuFragment;

/** Entry point through which the fragment component injects MenuFragment. */
public interface CustomMenuFragment_GeneratedInjector {
    void injectMenuFragment(MenuFragment menuFragment);
}
