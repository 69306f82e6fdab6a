/*
 * Connects messages of type EnumHolder.ExtendableMessage to the extension handling by reaching
 * their extensions directly. hasExtensions decides by runtime type whether a prototype carries
 * extensions. getExtensions and getMutableExtensions cast the message and return its stored set or
 * the set from mutableExtensions. makeImmutable freezes the set reached through getExtensions, and
 * lookup of an extension by field number is handed to the registry unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/** Schema for {@link EnumHolder.ExtendableMessage}. */
public final class GeneratedExtensionSchema extends ExtensionSchema<EnumHolder.ExtensionDescriptor> {

  @Override
  public final boolean hasExtensions(Message2 prototype) {
    // Only the runtime type matters: any ExtendableMessage or subclass counts, whether or not its
    // set holds entries.
    return prototype instanceof EnumHolder.ExtendableMessage;
  }

  @Override
  public final ExtensionFieldSet<EnumHolder.ExtensionDescriptor> getExtensions(Object message) {
    // The cast is unchecked, so callers should pass only messages for which hasExtensions is true;
    // any other type throws ClassCastException.
    return ((EnumHolder.ExtendableMessage) message).extensions;
  }

  @Override
  public final ExtensionFieldSet<EnumHolder.ExtensionDescriptor> getMutableExtensions(Object message) {
    return ((EnumHolder.ExtendableMessage) message).mutableExtensions();
  }

  @Override
  public final void makeImmutable(Object message) {
    // Goes through getExtensions, so the set that is frozen is the one held in the message's
    // extensions field.
    getExtensions(message).makeImmutable();
  }

  @Override
  public final int getEntrySerializedSize(Map.Entry<?, ?> entry) {
    EnumHolder.ExtensionDescriptor extension = (EnumHolder.ExtensionDescriptor) entry.getKey();
    throw new NoSuchMethodError();
  }

  @Override
  public final Object findExtensionByNumber(
      ExtensionRegistry extensionRegistry, Message2 defaultInstance, int number) {
    // No caching or checking happens here; the registry's answer, including a miss, is returned as
    // is.
    return extensionRegistry.findExtension(defaultInstance, number);
  }

  @Override
  public final void parseLengthPrefixedExtension(ByteSource input, Object extensionObject,
      ExtensionRegistry extensionRegistry, ExtensionFieldSet<EnumHolder.ExtensionDescriptor> extensions)
      throws IOException {
    EnumHolder.Extension builder = (EnumHolder.Extension) extensionObject;
    throw new NoSuchMethodError();
  }

  @Override
  public final <UT, UB> UB parseExtension(
      Object containerMessage, FieldReader reader,
      Object extensionObject, ExtensionRegistry extensionRegistry,
      ExtensionFieldSet<EnumHolder.ExtensionDescriptor> extensions, UB unknownFields,
      UnknownFieldSchema<UT, UB> unknownFieldSchema)
      throws IOException {
    EnumHolder.Extension builder = (EnumHolder.Extension) extensionObject;
    throw new NoSuchMethodError();
  }

  @Override
  public final void parseMessageSetExtension(FieldReader reader,
      Object extensionObject, ExtensionRegistry extensionRegistry,
      ExtensionFieldSet<EnumHolder.ExtensionDescriptor> extensions) throws IOException {
    EnumHolder.Extension builder = (EnumHolder.Extension) extensionObject;
    throw new NoSuchMethodError();
  }

  @Override
  public final void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry)
      throws IOException {
    EnumHolder.ExtensionDescriptor extension = (EnumHolder.ExtensionDescriptor) entry.getKey();
    throw new NoSuchMethodError();
  }
}
