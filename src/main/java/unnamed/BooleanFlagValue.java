/*
 * Converts a raw flag value to a Boolean: Boolean inputs pass through, and strings are matched
 * against two sfn patterns; anything else gives null.
 */
package unnamed;

public final class BooleanFlagValue extends hin {

    public BooleanFlagValue(win configuration, String str, Boolean bool, boolean b) {
        super(configuration, str, bool, true, null);
    }

    @Override 
    public final Object b(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            // The true pattern is checked first, so a string matching both patterns becomes TRUE.
            if (sfn.zzc.matcher((CharSequence) obj).matches()) {
                return Boolean.TRUE;
            }
            if (sfn.zzd.matcher((CharSequence) obj).matches()) {
                return Boolean.FALSE;
            }
        }
        String name = super.zzb();
        new StringBuilder("Invalid boolean value for ").append(name).append(": ").append(String.valueOf(obj));
        return null;
    }
}
