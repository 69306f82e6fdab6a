package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.IOException;

/**
 * Receives the data for a DataSpec: it is opened with it, fed through write, then closed.
 */
public interface DataSink {

  /**
   * Lets callers get new sinks without naming an implementation class.
   */
  public interface DataSinkFactory {

        /**
         * Creates a new {@link DataSink}.
         *
         * @return The created {@link DataSink}.
         */
        DataSink createDataSink();
    }

    /**
     * Opens the sink to consume the specified {@code dataSpec}.
     *
     * @param dataSpec Defines the data to be consumed.
     * @throws IOException If an error occurs opening the sink.
     */
    void open(DataSpec dataSpec) throws IOException;

    /**
     * Closes the sink.
     *
     * @throws IOException If an error occurs closing the sink.
     */
    void close() throws IOException;

    /**
     * Consumes the provided {@code buffer}.
     *
     * @param buffer  The buffer from which to consume data.
     * @param offset  The offset of the data to consume.
     * @param length  The length of the data to consume.
     * @throws IOException If an error occurs writing to the sink.
     */
    void write(byte[] buffer, int offset, int length) throws IOException;

    
}
