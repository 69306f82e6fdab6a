/*
 * Extends MessageLiteOrBuilder, redeclaring getDefaultInstanceForType as returning MessageLite3
 * and isInitialized.
 */
package unnamed;

public interface MessageView extends MessageLiteBase.MessageLiteOrBuilder {
  @Override
  MessageLite3 getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
