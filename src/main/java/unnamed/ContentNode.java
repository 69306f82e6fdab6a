/*
 * A named node whose children are handed to it as two separate lists, one of subfolders and one of
 * files.
 */
package unnamed;

import java.util.List;

public interface ContentNode {
    String getName();

    void setContents(List<ContentNode> subfolders, List<ContentNode> files);
}
