/*
 * Named frame range, given by a start frame and a duration, with a case-insensitive name check.
 */
package unnamed;

public class Marker {
    public static String CARRIAGE_RETURN = "\r";

    public final String name;
    public final float durationFrames;
    public final float startFrame;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.durationFrames = durationFrames;
        this.startFrame = startFrame;
    }

    /**
     * Compares case-insensitively and also accepts a stored name with one trailing carriage
     * return, so "Intro\r" matches "intro"; a trailing carriage return on other is not stripped.
     */
    public boolean matchesName(String other) {
        if (name.equalsIgnoreCase(other)) {
            return true;
        } else if (name.endsWith(CARRIAGE_RETURN)) {
            String nameMinusCR = name.substring(0, name.length() - 1);
            return nameMinusCR.equalsIgnoreCase(other);
        }
        return false;
    }
}
