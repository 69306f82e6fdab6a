/*
 * Reads a message's seconds as a long and its nanos as an int.
 */
package unnamed;

public interface TimestampOrBuilder extends MessageOrBuilder2 {
    @Override
    ProtoMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    long getSeconds();

    int getNanos();
}
