/*
 * Singleton whose no-argument invoke() always returns one fixed message saying the privacy config
 * is missing from remote config.
 */
package unnamed;

public final class MissingPrivacyConfigMessage extends n5a implements lz6 {
    public static final MissingPrivacyConfigMessage INSTANCE = new MissingPrivacyConfigMessage();

    public MissingPrivacyConfigMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Missing privacy config in remote config";
    }
}
