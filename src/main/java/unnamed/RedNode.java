/*
 * A tree node that always reports red and whose size counts itself plus both subtrees.
 */
package unnamed;

public class RedNode<K, V> extends ValueNode<K, V> {

    public RedNode(K key, V value) {
        // A node created without children gets EmptyNode.getInstance() on both sides.
        super(key, value, EmptyNode.getInstance(), EmptyNode.getInstance());
    }

    public RedNode(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public ValueNode<K, V> copy(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        // A null argument keeps this node's current part, so copy can change only some parts; a
        // null key or value can never be set through it.
        key = key == null ? getKey() : key;
        value = value == null ? getValue() : value;
        left = (TreeNode<K, V>) (left == null ? getLeft() : left);
        right = (TreeNode<K, V>) (right == null ? getRight() : right);
        return new RedNode<>(key, value, left, right);
    }

    @Override
    public TreeNode.Color getColor() {
        return TreeNode.Color.RED;
    }

    @Override
    public boolean isRed() {
        return true;
    }

    @Override
    public int size() {
        return getLeft().size() + 1 + getRight().size();
    }

}
