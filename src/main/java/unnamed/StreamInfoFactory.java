/*
 * Static helper that builds a camera2 MultiResolutionStreamInfo, passing width, height and
 * physical camera ID straight to its constructor.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

public final class StreamInfoFactory {
  public static MultiResolutionStreamInfo createStreamInfo(int width, int height,
                                                            String physicalCameraId) {
    return new MultiResolutionStreamInfo(width, height, physicalCameraId);
  }
}
