/*
 * Generic over Message2 subtypes; adds only a static defaultInstance set to
 * ExtensionRegistry.EMPTY.
 */
package unnamed;

public class MessageParser2<MessageType extends Message2> implements MessageParser3<MessageType> {
    public static final ExtensionRegistry defaultInstance =
            ExtensionRegistry.EMPTY;
}
