package unnamed;

import android.view.WindowManager;

/**
 * Sets the display cutout mode on window layout params.
 */
public final class DisplayCutoutHelper {
  /**
   * @see WindowManager.LayoutParams#layoutInDisplayCutoutMode
   */
  public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
    // Requires API 28 or later, where this field was added.
    lp.layoutInDisplayCutoutMode = mode;
  }
}
