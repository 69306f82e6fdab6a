/*
 * Lets an object report its AbstractSimpleType; getType is annotated never to return null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Typed {
    @NotNull
    AbstractSimpleType getType();
}
