package unnamed;

import java.io.IOException;

/**
 * Carries an int code with the message. The field is public and can be changed after construction.
 */
public class IOExceptionWithCode extends IOException {

  public int code;

  /** Constructs an exception with a detail message and a code. */
  public IOExceptionWithCode(String message, int code) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
