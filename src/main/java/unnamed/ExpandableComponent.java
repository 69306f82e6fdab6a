package unnamed;

import androidx.annotation.IdRes;

/**
 * Expandable component that also keeps an id hint of its expanded component.
 */
public interface ExpandableComponent extends ExpandableLayoutBase {

    /**
     * Sets the id hint of the expanded component.
     * @param expandedComponentIdHint id of the expanded component.
     */
    void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);

    /**
     * Gets the id hint of the expanded component.
     * @return id of the expanded component.
     */
    @IdRes int getExpandedComponentIdHint();

    @Override
    boolean isExpanded();

    @Override
    boolean setExpanded(boolean expanded);

}
