/*
 * Read-only view of a message that holds one int value, together with its default instance and an
 * initialization check.
 */
package unnamed;

public interface IntValueOrBuilder extends MessageLiteOrBuilder2 {

  @Override
  MessageLite2 getDefaultInstanceForType();

  /**
   * @return The value.
   */
  int getValue();

  @Override
  boolean isInitialized();
}
