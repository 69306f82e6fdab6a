/*
 * A ContentNode with a name and contents that also supplies an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public interface PathContent extends ContentNode {
    @Override
    String getName();

    @Override
    void setContents(List contents, List toCopyFrom);

    Path getPath();
}
