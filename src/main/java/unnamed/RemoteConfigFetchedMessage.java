package unnamed;

/**
 * Zero-argument function whose invoke always returns the fixed text "Fetched remote config"; one
 * shared INSTANCE serves callers.
 */
public final class RemoteConfigFetchedMessage extends BaseLambda implements NoArgFunction {
    public static final RemoteConfigFetchedMessage INSTANCE = new RemoteConfigFetchedMessage();

    public RemoteConfigFetchedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Fetched remote config";
    }
}
