/*
 * Treats an int as valid exactly when EnumValues.forNumber maps it to a non-null value.
 */
package unnamed;

public final class EnumValueChecker implements EnumVerifier {
    public static final EnumVerifier instance = new EnumValueChecker();

    @Override
    public final boolean isValidValue(int n) {
        return EnumValues.forNumber(n) != null;
    }
}
