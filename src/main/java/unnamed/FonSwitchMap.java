/*
 * Fills a lookup table, sized to the count of EnumType values, that maps each constant's slot (its
 * value minus one) to a switch case number from 1 to 7. Each assignment has its own catch of
 * NoSuchFieldError, so a constant absent at run time leaves its slot at zero while the others
 * still get filled.
 */
package unnamed;

/**
 * A class containing a map of ordinal position to switch case number.
 */
public final class FonSwitchMap {

    public static final int[] ordinalMap = new int[EnumHolder.EnumType.values().length];

    static {
        try {
            ordinalMap[EnumHolder.EnumType.FOURTH - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[EnumHolder.EnumType.FIFTH - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[EnumHolder.EnumType.THIRD - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[EnumHolder.EnumType.SIXTH - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[EnumHolder.EnumType.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[EnumHolder.EnumType.FIRST - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[EnumHolder.EnumType.SECOND - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }

}
