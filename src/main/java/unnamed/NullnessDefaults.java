/*
 * Empty class whose JSpecify @NullMarked annotation makes unannotated types in its scope non-null
 * by default.
 */
package unnamed;

import org.jspecify.annotations.NullMarked;

@NullMarked
public class NullnessDefaults {

}
