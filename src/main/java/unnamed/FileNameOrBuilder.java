package unnamed;

/**
 * Read access to the fileName field, shared by a message and its builder.
 */
public interface FileNameOrBuilder extends ProtoMessageOrBuilder {

  @Override
  ProtoMessage getDefaultInstanceForType();

  /**
   * @return The fileName.
   */
  String getFileName();
  /**
   * @return The bytes for fileName.
   */
  ProtoBytes
      getFileNameBytes();

  @Override
  boolean isInitialized();
}
