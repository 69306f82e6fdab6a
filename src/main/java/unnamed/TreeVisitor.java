package unnamed;

/**
 * Node visitor.
 */
public interface TreeVisitor {
    /**
     * @param node
     *            the node being visited.
     * @param depth
     *            the depth of the node.
     */
    void head(final ParentNode node, final int depth);

    /**
     * @param node
     *            the node being visited.
     * @param depth
     *            the depth of the node.
     */
    void tail(final ParentNode node, final int depth);
}
