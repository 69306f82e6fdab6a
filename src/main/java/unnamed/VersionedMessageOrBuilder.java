package unnamed;

/**
 * Message-or-builder contract that adds an integer version getter to the base accessors.
 */
public interface VersionedMessageOrBuilder extends MessageBuilderBase {
    @Override
    BaseMessage getDefaultInstanceForType();

    int getVersion();

    @Override
    boolean isInitialized();
}
