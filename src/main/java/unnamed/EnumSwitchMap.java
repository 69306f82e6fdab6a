/*
 * Fills a lookup table once at class load, writing case numbers 1 to 7 into the slot at each named
 * constant's value minus one; slots never written stay 0. Each write sits in its own try, so a
 * NoSuchFieldError for one constant skips only that slot.
 */
package unnamed;

public final class EnumSwitchMap {
    public static final int[] ordinalMap = new int[EnumHolder.type.getValues().length];

    static {
        try {
            ordinalMap[EnumHolder.type.VALUE_D - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EnumHolder.type.VALUE_E - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EnumHolder.type.VALUE_C - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EnumHolder.type.VALUE_F - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EnumHolder.type.VALUE_G - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EnumHolder.type.VALUE_A - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EnumHolder.type.VALUE_B - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
