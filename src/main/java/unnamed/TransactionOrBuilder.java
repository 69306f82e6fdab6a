/*
 * Reads a message's transaction field as ProtoBytes, alongside the default-instance and
 * initialization checks.
 */
package unnamed;

public interface TransactionOrBuilder extends MessageOrBuilder2 {
    @Override
    ProtoMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    ProtoBytes getTransaction();
}
