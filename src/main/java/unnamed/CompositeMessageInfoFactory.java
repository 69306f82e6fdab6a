package unnamed;

/**
 * A composite implementation of MessageInfoFactory that aggregates multiple factories and delegates
 * message info creation to the appropriate factory based on the message type.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  /**
   * The array is stored as passed, not copied. Changes made by the caller, or through this public
   * field, alter which factories are consulted.
   */
  public MessageInfoFactory[] factories;

  /**
   * Constructs a new instance with the specified factories.
   *
   * @param factories The factories to aggregate.
   */
  public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
    this.factories = factories;
  }

  /**
   * Creates a new MessageInfo instance for the specified message type using the appropriate factory.
   *
   * @param messageType The message type for which to create a new MessageInfo.
   * @return A new MessageInfo instance.
   * @throws UnsupportedOperationException If no factory can handle the message type.
   */
  @Override
  public final MessageInfo2 zza(Class<?> messageType) {
    // Factories are tried in array order, and the first whose zzb returns true builds the result,
    // so earlier entries take precedence. An empty array always reaches the throw below.
    for (MessageInfoFactory factory : factories) {
      if (factory.zzb(messageType)) { // Check if the factory supports the message type.
        return factory.zza(messageType); // Create and return a new MessageInfo instance.
      }
    }

    // If no factory supports the message type, throw an exception.
    throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
  }

  /**
   * Checks if any of the aggregated factories supports the specified message type.
   *
   * @param messageType The message type to check.
   * @return true if any of the factories supports the message type, false otherwise.
   */
  @Override
  public final boolean zzb(Class<?> messageType) {
    // Reading the field once means the loop walks a single array even if the field is reassigned
    // meanwhile. An empty array returns false.
    MessageInfoFactory[] factories = this.factories;
    for (MessageInfoFactory factory : factories) {
      if (factory.zzb(messageType)) { // Check if the factory supports the message type.
        return true; // Return true if any factory supports the message type.
      }
    }

    return false; // Return false if no factory supports the message type.
  }
}
