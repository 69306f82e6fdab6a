package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;

/**
 * Utility methods to read from a {@link DataSource3}.
 */
public final class IoUtils {

  /**
   * Accepts null. Close errors are dropped, so only use this where the error cannot matter.
   */
  public static void closeQuietly(@Nullable DataSource3 dataSource) {
    if (dataSource == null) {
      return;
    }
    try {
      dataSource.close();
    } catch (IOException ignored) {
    }
  }

  /**
   * Reads exactly {@code length} bytes from a {@link DataSource3} and returns them as a byte[]. If
   * fewer bytes could be read, an exception is thrown.
   */
  public static byte[] readExactly(DataSource3 dataSource, int length) throws IOException {
    // A length of 0 returns an empty array without reading.
    byte[] data = new byte[length];
    int totalBytesRead = 0;
    while (totalBytesRead < length) {
      // A read may return fewer bytes than requested, so the loop continues until the array is
      // full. A -1 before that means the input ended early.
      int bytesRead = dataSource.read(data, totalBytesRead, length - totalBytesRead);
      if (bytesRead == -1) {
        throw new IllegalStateException(new StringBuilder(56).append("Not enough data could be read: ").append(totalBytesRead).append(" < ").append(length).toString());
      }
      totalBytesRead += bytesRead;
    }
    return data;
  }

  /**
   * Reads a whole {@link DataSource3} and returns the bytes.
   */
  public static byte[] readToEnd(DataSource3 dataSource) throws IOException {
    byte[] data = new byte[1024];
    int position = 0;
    int bytesRead = 0;
    while (bytesRead != -1) {
      if (position == data.length) {
        // Doubles the capacity when full: 1024, 2048, 4096. A 3000-byte source grows the buffer
        // twice.
        data = Arrays.copyOf(data, data.length * 2);
      }
      bytesRead = dataSource.read(data, position, data.length - position);
      if (bytesRead != -1) {
        position += bytesRead;
      }
    }
    // Trims the result to the bytes actually read.
    return Arrays.copyOf(data, position);
  }
}
