package unnamed;

/**
 * Read accessors for a key-value entry and its int version.
 */
public interface KeyValueOrBuilder extends MessageBuilderBase {

  @Override
  MessageBase getDefaultInstanceForType();

  /**
   * @return The keyValue.
   */
  KeyValueEntry getKeyValue();

  /**
   * @return The version.
   */
  int getVersion();

  @Override
  boolean isInitialized();
}
