/*
 * Defines two int states, 1 and 2, and an array listing both in that order; the array's elements
 * can be overwritten.
 */
package unnamed;

public final class StateConstants {
    public static final int STATE_ONE;
    public static final int STATE_TWO;
    public static final int STATES[];

    static {
        STATE_ONE = 1;
        STATE_TWO = 2;
        STATES = new int[]{1, 2};
    }
}
