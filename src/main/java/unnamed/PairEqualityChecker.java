/*
 * Adapts ComparatorUtils.areEqual to the EqualityChecker interface: a strict-mode flag and two
 * Annotated2 values fixed at construction are passed, together with the two constructors being
 * compared, on each call.
 */
package unnamed;

public class PairEqualityChecker implements TypeSubstitutionChecker.EqualityChecker {

    public final boolean strictMode;
    public final Annotated2 leftExtractor;
    public final Annotated2 rightExtractor;

    public PairEqualityChecker(boolean strictMode, Annotated2 leftExtractor, Annotated2 rightExtractor) {
        this.strictMode = strictMode;
        this.leftExtractor = leftExtractor;
        this.rightExtractor = rightExtractor;
    }

    @Override
    public boolean equals(TypeConstructor2 a, TypeConstructor2 b) {
        return ComparatorUtils.areEqual(strictMode, leftExtractor, rightExtractor, a, b);
    }
}
