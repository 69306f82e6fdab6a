package unnamed;

import org.jspecify.nullness.NullMarked;

/**
 * NullMarked treats unannotated types in this scope as non-null.
 */
@NullMarked
public class NullnessDefaults {

}
