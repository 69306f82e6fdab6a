/*
 * Narrows MessageLiteOrBuilder so getDefaultInstanceForType returns DefaultMessage2.
 */
package unnamed;

public interface ProtoMessageOrBuilder3 extends MessageLiteOrBuilder {
    @Override
    DefaultMessage2 getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
