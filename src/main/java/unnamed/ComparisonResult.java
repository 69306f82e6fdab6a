/*
 * Chains comparisons so that the first pair that differs decides the overall order. A chain begins
 * at start(), which returns the shared equal instance. Each compare call on that instance turns
 * the sign of its comparison into one of three shared instances. The less and greater instances
 * are FixedResult objects that ignore every later compare call and return themselves, so once a
 * pair differs, the remaining arguments are never compared. result() then reads -1, 0 or 1 from
 * whichever instance the chain ended on.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {

    public static final ComparisonResult less;
    public static final ComparisonResult greater;
    public static final ComparisonResult equal;

    /**
     * The Boolean arguments are unboxed to fit compareFalseFirst, so passing null throws
     * NullPointerException before any comparison happens.
     */
    @Deprecated
    public final ComparisonResult compare(Boolean value, Boolean other) {
        return compareFalseFirst(value, other);
    }

    public abstract ComparisonResult compareFalseFirst(boolean value, boolean other);

    /**
     * The equal instance passes the arguments to the helper in swapped order, so this gives the
     * reverse of compareFalseFirst for the same pair.
     */
    public abstract ComparisonResult compareTrueFirst(boolean value, boolean other);

    public abstract ComparisonResult compare(Comparable<?> left, Comparable<?> right);

    public abstract <T> ComparisonResult compare(T left, T right, Comparator<T> comparator);

    public abstract ComparisonResult compare(int leftValue, int rightValue);

    public abstract ComparisonResult compare(long leftValue, long rightValue);

    public abstract ComparisonResult compare(float left, float right);

    public abstract ComparisonResult compare(double leftValue, double rightValue);

    public abstract int result();

    static {
        // This is the only instance that does real work: while every pair so far has tied, the
        // chain stays here and the next call is evaluated.
        equal = new ComparisonResult() {
            @Override
            public ComparisonResult compare(Comparable<?> left, Comparable<?> right) {
                // The raw cast drops the wildcard so compareTo can be called with right; the two
                // argument types are not checked against each other here.
                return fromSign(((Comparable) left).compareTo(right));
            }

            // Only the sign counts: a compareTo that returns -7 maps to less, and 3 maps to
            // greater. The instances are looked up at call time, after the static block has set
            // all three.
            public ComparisonResult fromSign(int sign) {
                return sign < 0
                        ? ComparisonResult.getLess()
                        : sign > 0
                        ? ComparisonResult.getGreater()
                        : ComparisonResult.getEqual();
            }

            @Override
            public <T> ComparisonResult compare(T left, T right, Comparator<T> comparator) {
                return fromSign(comparator.compare(left, right));
            }

            @Override
            public ComparisonResult compare(int leftValue, int rightValue) {
                return fromSign(MathUtils.compare(leftValue, rightValue));
            }

            @Override
            public ComparisonResult compare(long leftValue, long rightValue) {
                return fromSign(LongUtils.compare(leftValue, rightValue));
            }

            @Override
            public ComparisonResult compare(float left, float right) {
                // Float.compare orders -0.0 before 0.0 and treats NaN as equal to itself and
                // greater than every other value, unlike the < operator; Double.compare in the
                // next overload behaves the same way.
                return fromSign(Float.compare(left, right));
            }

            @Override
            public ComparisonResult compare(double leftValue, double rightValue) {
                return fromSign(Double.compare(leftValue, rightValue));
            }

            @Override
            public ComparisonResult compareFalseFirst(boolean value, boolean other) {
                return fromSign(BooleanUtils.compare(value, other));
            }

            @Override
            public ComparisonResult compareTrueFirst(boolean value, boolean other) {
                return fromSign(BooleanUtils.compare(other, value));
            }

            @Override
            public int result() {
                return 0;
            }
        };
        less = new FixedResult(-1);
        greater = new FixedResult(1);
    }

    /**
     * Trace: start().compare(1, 2) returns less, and less.compare(9, 3) returns less again without
     * looking at 9 and 3, so result() is -1.
     */
    public static final class FixedResult extends ComparisonResult {
        public final int value;

        public FixedResult(int value) {
            this.value = value;
        }

        @Override
        public ComparisonResult compareFalseFirst(boolean value, boolean other) {
            return this;
        }

        @Override
        public ComparisonResult compareTrueFirst(boolean value, boolean other) {
            return this;
        }

        @Override
        public ComparisonResult compare(Comparable<?> left, Comparable<?> right) {
            return this;
        }

        @Override
        public <T> ComparisonResult compare(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override
        public ComparisonResult compare(int leftValue, int rightValue) {
            return this;
        }

        @Override
        public ComparisonResult compare(long leftValue, long rightValue) {
            return this;
        }

        @Override
        public ComparisonResult compare(float left, float right) {
            return this;
        }

        @Override
        public ComparisonResult compare(double leftValue, double rightValue) {
            return this;
        }

        @Override
        public int result() {
            return this.value;
        }
    }

    public static ComparisonResult getLess() {
        return less;
    }

    public static ComparisonResult getGreater() {
        return greater;
    }

    public static ComparisonResult getEqual() {
        return equal;
    }

    public static ComparisonResult start() {
        return ComparisonResult.equal;
    }

    public ComparisonResult() {
    }

}
