/*
 * Builds file-write error text from the captured throwable's message only when invoke runs;
 * super(0) sets zero-argument arity.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class FileWriteErrorMessage2 extends Lambda implements Producer {
  public final Throwable cause;

  public FileWriteErrorMessage2(Throwable cause) {
    super(0);
    this.cause = cause;
  }

  @Override
  public final Object invoke() {
    return "Error writing data to file: " + cause.getMessage();
  }
}
