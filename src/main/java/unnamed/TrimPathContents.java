/*
 * Collects trim-path contents and applies them to a Path; the list is public and can change
 * between calls to apply.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContents {
    public List<TrimPathContent> contents = new ArrayList<>();

    public void addContent(TrimPathContent content) {
        this.contents.add(content);
    }

    public void apply(Path path) {
        // Trim paths are applied in reverse order of addition
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            // An empty list leaves the path untouched, since the loop body never runs.
            PathUtils.applyTrimPathIfNeeded(path, this.contents.get(i));
        }
    }
}
