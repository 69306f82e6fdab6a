package unnamed;

import com.minolio.feature.mallmain.MallMainFragment;

/** Injects the mall's landing screen from its fragment component. */
public interface MallMainFragment_GeneratedInjector {
    void injectMallMainFragment(MallMainFragment mallMainFragment);
}
