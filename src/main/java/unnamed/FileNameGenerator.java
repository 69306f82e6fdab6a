/*
 * Declares file path and name resolution from a directory and image URL or a path, each offered
 * with and without FileOptions.
 */
package unnamed;

import java.io.File;

public interface FileNameGenerator {

    String resolveFilePathWith(File dir, String imageUrl, FileOptions subDir);
    String resolveFilePath(File dir, String imageUrl);

    String resolveNameWith(String filePath, FileOptions subDir);
    String resolveName(String filePath);

}
