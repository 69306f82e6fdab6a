/*
 * Narrows the message-or-builder contract so that getDefaultInstanceForType returns MessageLite3.
 */
package unnamed;

public interface ProtoMessageOrBuilder4 extends ProtoMessageBase.MessageLiteOrBuilder {
  @Override
  MessageLite3 getDefaultInstanceForType();
  @Override
  boolean isInitialized();
}
