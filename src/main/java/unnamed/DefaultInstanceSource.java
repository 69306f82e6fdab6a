/*
 * Narrows MessageLite4 so that getDefaultInstanceForType is typed as MessageLite3.
 */
package unnamed;

public interface DefaultInstanceSource extends MessageLite4 {
    @Override
    public MessageLite3 getDefaultInstanceForType();

    @Override
    public boolean isInitialized();
}
