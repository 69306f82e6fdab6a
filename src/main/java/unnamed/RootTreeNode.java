package unnamed;

/**
 * The invisible root of a tree list: it holds no value, sits above level 0 and is always expanded,
 * so its children are the top rows.
 */
public class RootTreeNode<T> extends TreeNode<T> {

    public RootTreeNode() {
        super(-1L, null, -1, null);
    }
}
