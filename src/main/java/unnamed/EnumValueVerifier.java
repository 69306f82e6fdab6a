/*
 * Accepts an int only when ocn.d.zza returns a non-null result for it.
 */
package unnamed;

public final class EnumValueVerifier implements oon {
    public static final oon INSTANCE = new EnumValueVerifier();

    @Override
    public final boolean zza(int number) {
        return ocn.d.zza(number) != null;
    }
}
