/*
 * Narrows the inherited getType, so every typed element returns a non-null AbstractSimpleType.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypedElement extends Typed {
    @Override
    @NotNull
    AbstractSimpleType getType();
}
