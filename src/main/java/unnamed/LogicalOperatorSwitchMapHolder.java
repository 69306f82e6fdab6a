/*
 * Case numbers are fixed at 1 to 3 whatever the ordinals are, so a switch keyed on them keeps
 * working if the constants are reordered.
 */
package unnamed;

// Maps LogicalOperator constants to the case numbers used by switch statements.
public final class LogicalOperatorSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$LogicalOperator = new int[LogicalOperator.values().length];

    static {
        try {
            // Catching NoSuchFieldError lets a constant absent at run time leave its slot at 0
            // instead of failing class initialization.
            $SwitchMap$unnamed$LogicalOperator[LogicalOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LogicalOperator[LogicalOperator.NOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LogicalOperator[LogicalOperator.OR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
