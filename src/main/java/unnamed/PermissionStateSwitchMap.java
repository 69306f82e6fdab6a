/*
 * Builds a table from PermissionState ordinals to the case numbers 1 to 4 used when switching over
 * that enum.
 */
package unnamed;

// Maps PermissionState constants to switch case indices
public final class PermissionStateSwitchMap {
    /**
     * Sized by the enum's constant count and indexed by ordinal; a constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$unnamed$PermissionState = new int[PermissionState.values().length];

    static {
        // Each assignment has its own catch, so a constant absent at run time leaves only its own
        // entry at 0.
        try {
            $SwitchMap$unnamed$PermissionState[PermissionState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PermissionState[PermissionState.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PermissionState[PermissionState.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PermissionState[PermissionState.UNINITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
