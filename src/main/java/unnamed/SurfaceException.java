package unnamed;

import android.view.Surface;

import androidx.annotation.Nullable;

public class SurfaceException extends MediaCodecDecoderException {
  /** The identity hash code of the surface. See {@link System#identityHashCode(Object)}. */
  public final int surfaceIdentityHashCode;
  /** Whether the surface was valid; also true when there was no surface. */
  public final boolean isSurfaceValid;

  public SurfaceException(
      Throwable cause, @Nullable CodecInfo codecInfo, @Nullable Surface surface) {
    super(cause, codecInfo);
    surfaceIdentityHashCode = System.identityHashCode(surface);
    isSurfaceValid = surface == null || surface.isValid();
  }
}
