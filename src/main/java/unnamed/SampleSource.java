package unnamed;

/**
 * Base class for readers that consume sample data from a {@link ParsableByteArray}.
 */
public abstract class SampleSource {
  /**
   * Thrown if an error occurs sampling data.
   */
  public static final class SampleException extends ParserException {

    public SampleException(String message) {
      super(message, null, false, 1);
    }

  }

  public final TrackOutput dataSource;

  /**
   * dataSource is final and set once here, so subclasses share the same output for the source's
   * whole life.
   */
  public SampleSource(TrackOutput dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * Informs the source that a seek has occurred.
   */
  public abstract void seek();

  /**
   * Checks the input and, if that succeeds, consumes a sample from it.
   *
   * @param input            The source from which to read.
   */
  public final boolean consume(ParsableByteArray input, long pesTimeUs) throws ParserException {
    // The && means consumeSample runs only when checkInput returns true. A false result from
    // either step makes consume return false.
    return checkInput(input) && consumeSample(input, pesTimeUs);
  }

  /**
   * Prepares the input to be processed before consuming a sample.
   */
  public abstract boolean checkInput(ParsableByteArray input) throws ParserException;

  /**
   * Consumes the sample data from an {@link ParsableByteArray}.
   *
   * @param input            The source from which to read.
   */
  public abstract boolean consumeSample(ParsableByteArray input, long pesTimeUs) throws ParserException;
}
