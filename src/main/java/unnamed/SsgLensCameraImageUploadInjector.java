/*
 * Declares one method that injects dependencies into a given SsgLensCameraImageUploadFragment.
 */
package unnamed;

import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraImageUploadFragment;

public interface SsgLensCameraImageUploadInjector {

    void injectSsgLensCameraImageUploadFragment(SsgLensCameraImageUploadFragment fragment);
}
