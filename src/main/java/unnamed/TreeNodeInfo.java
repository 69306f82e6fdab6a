/*
 * Immutable record of one tree node: an id of type T, its depth level, and flags for having
 * children, being visible and being expanded, all fixed at construction.
 */
package unnamed;

public class TreeNodeInfo<T> {

    public final T id;
    public final int level;
    public final boolean withChildren;
    public final boolean visible;
    public final boolean expanded;

    public TreeNodeInfo(T id, int level, boolean withChildren, boolean visible, boolean expanded) {
        this.id = id;
        this.level = level;
        this.withChildren = withChildren;
        this.visible = visible;
        this.expanded = expanded;
    }

    public T getId() {
        return this.id;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isWithChildren() {
        return this.withChildren;
    }

    @Override
    public String toString() {
        // For example, id 7 at level 2 with children, visible and collapsed prints TreeNodeInfo
        // [id=7, level=2, withChildren=true, visible=true, expanded=false].
        return "TreeNodeInfo [id=" + this.id + ", level=" + this.level + ", withChildren=" + this.withChildren
                + ", visible=" + this.visible + ", expanded=" + this.expanded + "]";
    }
}
