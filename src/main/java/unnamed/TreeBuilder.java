package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a tree from a depth-first walk: each value is added at its level under the last node added
 * one level above (the root for level 0). Nodes get ids 0, 1, 2, ... in the order they are added.
 */
public class TreeBuilder<T> {

    private final TreeNode<T> root;
    /** The last node added at each level, index = level. */
    private final List<TreeNode<T>> lastAtLevel = new ArrayList<>();
    private long nextId = 0L;

    public TreeBuilder(TreeNode<T> root) {
        this.root = root;
    }

    /**
     * Adds value at level. A level deeper than one below the last added node has no parent to go
     * under, so it is refused.
     */
    public void sequentiallyAddNextNode(T value, int level) {
        if (level < 0 || level > lastAtLevel.size()) {
            throw new IllegalArgumentException("No parent for a node at level " + level);
        }
        TreeNode<T> parent = level == 0 ? root : lastAtLevel.get(level - 1);
        TreeNode<T> node = parent.addChild(nextId++, value);
        while (lastAtLevel.size() > level) {
            lastAtLevel.remove(lastAtLevel.size() - 1);
        }
        lastAtLevel.add(node);
    }
}
