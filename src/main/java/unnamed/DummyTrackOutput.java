package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;
import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;

/**
 * Track output that reads or skips all sample data and keeps none of it.
 */
public final class DummyTrackOutput implements TrackOutput {
  public final byte[] scratch = new byte[4096];

  @Override
  public void format(Format format) {
    // Do nothing.
  }

  @Override
  public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
      throws IOException {
    // Reads at most one scratch buffer per call, so the return value can be less than length.
    int bytesAppended = input.read(scratch, 0, Math.min(scratch.length, length));
    // End of input is returned only when allowed, otherwise EOFException is thrown.
    if (bytesAppended == C.RESULT_END_OF_INPUT) {
      if (allowEndOfInput) {
        return C.RESULT_END_OF_INPUT;
      }
      throw new EOFException();
    }
    return bytesAppended;
  }

  @Override
  public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
    // We don't care about these samples. Skip them.
    data.skipBytes(length);
  }

  @Override
  public void sampleMetadata(
      long timeUs, int flags, int size, int offset, @Nullable CryptoData cryptoData) {
    // Do nothing.
  }
}
