/*
 * Static helper that builds a NoSuchFileException from a file, an other file and a reason, and
 * returns it without throwing it.
 */
package unnamed;

import java.nio.file.NoSuchFileException;

public final class FileExceptions {

  public static NoSuchFileException newNoSuchFileException(String file, String other, String reason) {
    return new NoSuchFileException(file, other, reason);
  }
}
