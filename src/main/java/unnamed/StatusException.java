/*
 * Checked exception that carries a status and optional trailer metadata; its message and cause are
 * taken from the status.
 */
package unnamed;

public class StatusException
  extends Exception {
  private static final long serialVersionUID = -660954903976144640L;

  public final boolean stackTraceEnabled;
  public final Status2 status;
  public final Metadata2 trailers;

  public StatusException(Status2 status) {
    this(status, null);
  }

  /**
   * When capture is disabled, returning this skips recording the stack.
   */
  @Override public synchronized Throwable fillInStackTrace() {
    return this.stackTraceEnabled ? super.fillInStackTrace() : this;
  }

  public StatusException(Status2 status,
      Metadata2 trailers) {
    this(status, trailers, true);
  }

  public StatusException(Status2 status, Metadata2 trailers,
      boolean stackTraceEnabled) {
    super(Status2.toMessage(status), status.getCause());
    this.status = status;
    this.trailers = trailers;
    this.stackTraceEnabled = stackTraceEnabled;
    // Throwable's constructor already called fillInStackTrace before stackTraceEnabled was
    // assigned, so that call saw false and captured nothing; this second call applies the real
    // flag.
    fillInStackTrace();
  }

  public final Status2 getStatus() { return this.status; }
  public final Metadata2 getTrailers() { return this.trailers; }
}
