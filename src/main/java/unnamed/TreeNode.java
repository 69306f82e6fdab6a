package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of an expandable tree list: a value at a level (0 for the top rows), its children in
 * order, and whether its children are shown. Ids are given by {@link TreeBuilder} in the order the
 * nodes are added.
 */
public class TreeNode<T> {

    private final long id;
    private final T value;
    private final int level;
    private final TreeNode<T> parent;
    private final List<TreeNode<T>> children = new ArrayList<>();
    private boolean expanded = true;

    protected TreeNode(long id, T value, int level, TreeNode<T> parent) {
        this.id = id;
        this.value = value;
        this.level = level;
        this.parent = parent;
    }

    public long getId() {
        return id;
    }

    public T getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public List<TreeNode<T>> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    TreeNode<T> addChild(long childId, T childValue) {
        TreeNode<T> child = new TreeNode<>(childId, childValue, level + 1, this);
        children.add(child);
        return child;
    }

    /** Shows or hides the children of this node; a node without children stays as it is. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Collapses node and every node below it, so that only node's row stays visible; a null node
     * collapses the whole tree below this node, leaving the top rows.
     */
    public void collapseChildren(TreeNode<T> node) {
        TreeNode<T> start = node == null ? this : node;
        for (TreeNode<T> child : start.children) {
            child.collapseChildren(child);
        }
        if (start.hasChildren() && start.level >= 0) {
            start.expanded = false;
        }
    }

    /** The rows shown under this node, depth first: the children, and below an expanded child its own rows. */
    public List<TreeNode<T>> getVisibleNodes() {
        List<TreeNode<T>> visible = new ArrayList<>();
        collectVisible(visible);
        return visible;
    }

    private void collectVisible(List<TreeNode<T>> out) {
        for (TreeNode<T> child : children) {
            out.add(child);
            if (child.expanded) {
                child.collectVisible(out);
            }
        }
    }
}
