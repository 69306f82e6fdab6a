/*
 * A message type with one int field, version_, built on GeneratedMessageLite. The static parseFrom
 * and parseDelimitedFrom overloads all pass DEFAULT_INSTANCE and the input to
 * GeneratedMessageLite. dynamicMethod answers requests for new instances, builders, message info,
 * the default instance and the parser. Builder edits its held instance through the private setters
 * after calling copyOnWrite, while setVersionOn and clearVersionOn change a given message
 * directly. DEFAULT_INSTANCE is created and registered once in the static initializer, and the
 * parser is created lazily and shared.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionInfo extends GeneratedMessageLite<
    VersionInfo, VersionInfo.Builder> implements
    VersionedMessageOrBuilder {
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Starts at 0, the same value resetVersion restores, so a cleared version reads the same as one
   * never set.
   */
  private int version_;
  @Override
  public int getVersion() {
    return version_;
  }
  private void setVersionValue(int value) {
      version_ = value;
  }
  private void resetVersion() {
    version_ = 0;
  }

  public static VersionInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VersionInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VersionInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VersionInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionInfo parseDelimitedFrom(InputStream input)
     throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VersionInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VersionInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionInfo parseFrom(ByteBuffer input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VersionInfo parseFrom(
      ByteBuffer input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Both builder factories go through the shared default instance. They rely on the static
    // initializer having run, which class loading ensures before any static method executes.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VersionInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VersionInfo, Builder> implements
      VersionedMessageOrBuilder {
    public Builder() {
      // Begins from the shared default instance. Each setter below calls copyOnWrite before
      // touching instance, and returns this so calls can be chained.
      super(VersionInfo.defaultInstance());
    }
    @Override
    public int getVersion() {
      return instance.getVersion();
    }

    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersionValue(value);
      return this;
    }

    public Builder clearVersion() {
      copyOnWrite();
      instance.resetVersion();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatch point for the base class. Any method value not handled here falls through to the
    // UnsupportedOperationException after the switch.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists the single stored field by its Java name for newMessageInfo.
          Object[] objects = new Object[] {
            "version_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy initialization: the unlocked read of the volatile PARSER is the fast
        // path. The second read, under the class lock, keeps two threads from each creating and
        // publishing a parser.
        Parser<VersionInfo> parser = PARSER;
        if (parser == null) {
          synchronized (VersionInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser<
                      VersionInfo>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance reports itself as initialized; the set case below stores nothing and
      // returns null.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final VersionInfo DEFAULT_INSTANCE;
  static {
    // Creating and registering the default instance in the static block ties VersionInfo.class to
    // it before any parse or builder call uses it.
    DEFAULT_INSTANCE = new VersionInfo();
    GeneratedMessageLite.registerDefaultInstance(
      VersionInfo.class, DEFAULT_INSTANCE);
  }

  public static VersionInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VersionInfo> PARSER;

  public static Parser<VersionInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Mutates the given message in place without a builder or copyOnWrite, so any holder of that
   * instance sees the change.
   */
  public static void setVersionOn(VersionInfo p, int value) {
    p.setVersionValue(value);
  }
  public static void clearVersionOn(VersionInfo p) {
    p.resetVersion();
  }
}
