/*
 * Abstract key that exposes KeyParameters, an Integer ID requirement, and comparison with another
 * TypeKey.
 */
package unnamed;

public abstract class TypeKey {
    public abstract KeyParameters getParameters();

    public abstract Integer getIdRequirementOrNull();

    public abstract boolean equalsKey(TypeKey typeKey);
}
