/*
 * Narrows MessageBase.DefaultInstanceAccess so that the default instance is typed as MessageLite3.
 */
package unnamed;

public interface DefaultInstanceView extends MessageBase.DefaultInstanceAccess {
    @Override
    public MessageLite3 getDefaultInstanceForType();

    @Override
    public boolean isInitialized();
}
