/*
 * Declares one method that receives a MallChangeBottomSheetFragment instance to inject into.
 */
package unnamed;

import com.obsano.MallChangeBottomSheetFragment;

public interface MallChangeBottomSheetFragmentInjector {
    void injectMallChangeBottomSheetFragment(MallChangeBottomSheetFragment injectInstance);
}
