package unnamed;

/**
 * A countdown target of the preorder list that switches to its closed look when its countdown
 * finishes (PreorderContentFragment).
 */
public interface CloseModeTarget {
    void changeCloseMode();
}
