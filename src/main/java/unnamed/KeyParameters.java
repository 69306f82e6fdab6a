/*
 * Abstract base whose subclasses answer a single boolean query, hasIdRequirement.
 */
package unnamed;

public abstract class KeyParameters {
    public abstract boolean hasIdRequirement();
}
