/*
 * Merges KeyPathNode and ContentNode into one type, redeclaring their methods with raw List
 * parameters, so implementers satisfy both through one set of overrides.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public interface KeyPathContent extends KeyPathNode, ContentNode {
  @Override void addValueCallback(Object property, @Nullable ValueCallback2 callback);

  @Override void resolveKeyPath(ElementPath keyPath, int depth, List accumulator,
                      ElementPath currentPartialKeyPath);

  @Override void setContents(List contentsBefore, List contentsAfter);

  @Override String getName();
}
