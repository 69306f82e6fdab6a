/*
 * Exception for decoder failures; it records which codec failed and, on API 21 and later, the
 * codec's diagnostic string taken from the cause.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/** Thrown when a failure occurs in a {@link MediaCodec} decoder. */
public class MediaCodecDecoderException extends LoadException {

  @Nullable
  public final String diagnosticInfo;

  @Nullable
  public final CodecInfo codecInfo;

  public MediaCodecDecoderException(Throwable cause, @Nullable CodecInfo codecInfo) {
    // With no codec info the message reads "Decoder failed: null".
    super(
        "Decoder failed: " + (codecInfo == null ? null : codecInfo.name),
        cause);
    this.codecInfo = codecInfo;
    // The SDK check guards the call to extractDiagnosticInfo, which needs API 21; on older devices
    // the field stays null.
    diagnosticInfo = ByteUtil.SDK_INT >= 21 ? extractDiagnosticInfo(cause) : null;
  }

  @RequiresApi(21)
  @Nullable
  public static String extractDiagnosticInfo(Throwable cause) {
    // Only a MediaCodec.CodecException carries diagnostic info; any other cause yields null.
    if (cause instanceof MediaCodec.CodecException) {
      return ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
    return null;
  }
}
