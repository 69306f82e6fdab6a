/*
 * Declares one abstract operation turning a z3a into another z3a.
 */
package unnamed

public abstract class z6 {
    public abstract fun refineType(type: z3a): z3a
}
