/*
 * Declares two hooks that may throw IOException, one taking an index, and a nested implementation
 * whose two methods do nothing.
 */
package unnamed;

import java.io.IOException;

public interface ErrorSource {


  void maybeThrowError() throws IOException;


  void maybeThrowError(int index) throws IOException;


  /** Implementation that never throws. */
  final class NoOpErrorSource implements ErrorSource {

    @Override
    public void maybeThrowError() {
      // no error
    }

    @Override
    public void maybeThrowError(int index) {
      // no error
    }
  }
}
