/*
 * Holds a message with two int fields, keySize (field number 2) and version (field number 3), both
 * 0 until set. Reads go straight to the fields, while outside writes go through Builder, whose
 * setters and clears call f() and then the message's private mutators on b. Every static parser
 * and both newBuilder methods start from the single DEFAULT_INSTANCE made in the static block. The
 * method u answers the base class's per-operation requests, such as making instances, builders and
 * the shared parser.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyFormat extends
    GeneratedMessageLite<KeyFormat, KeyFormat.Builder> implements
	KeyFormatOrBuilder {
  public static final int VERSION_FIELD_NUMBER = 3;
  private int version_;

  @Override
  public int getVersion() {
    return version_;
  }
  /**
   * Private, so only Builder changes version_; there is no range check, so any int, negatives
   * included, is kept as given.
   */
  private void setVersion5(int value) {
    
    this.version_ = value;
  }
  /**
   * Resets to 0, the value a new instance starts with, so a cleared field reads the same as one
   * never set.
   */
  private void clearVersion4() {
    
    version_ = 0;
  }

  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;

  @Override
  public int getKeySize() {
    return keySize_;
  }
  private void setKeySize2(int value) {
    
    this.keySize_ = value;
  }
  private void clearKeySize2() {
    
    keySize_ = 0;
  }

  /**
   * Each overload passes DEFAULT_INSTANCE and the input to a base-class helper and returns its
   * result; malformed bytes surface as InvalidProtocolBufferException, and stream overloads
   * declare the wider IOException.
   */
  public static KeyFormat parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.P(DEFAULT_INSTANCE, data);
  }
  public static KeyFormat parseFrom(
      ByteBuffer data,
      ExtensionRegistry2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.Q(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyFormat parseFrom(ByteString2 data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.J(DEFAULT_INSTANCE, data);
  }
  public static KeyFormat parseFrom(
      ByteString2 data,
      ExtensionRegistry2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.K(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyFormat parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.R(DEFAULT_INSTANCE, data);
  }
  public static KeyFormat parseFrom(
      byte[] data,
      ExtensionRegistry2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.S(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyFormat parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.N(DEFAULT_INSTANCE, input);
  }
  public static KeyFormat parseFrom(
      InputStream input,
      ExtensionRegistry2 extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.O(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static KeyFormat parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.H(DEFAULT_INSTANCE, input);
  }
  public static KeyFormat parseDelimitedFrom(
      InputStream input,
      ExtensionRegistry2 extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.I(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static KeyFormat parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.L(DEFAULT_INSTANCE, input);
  }
  public static KeyFormat parseFrom(
      CodedInputStream input,
      ExtensionRegistry2 extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.M(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.q();
  }
  public static Builder newBuilder(KeyFormat prototype) {
    return (Builder) DEFAULT_INSTANCE.r(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.a<
        KeyFormat, Builder> implements
      KeyFormatOrBuilder {
    /**
     * Passes the shared default message to the base class as its starting point.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getVersion() {
      return b.getVersion();
    }
    /**
     * f() runs before each change to b in every setter and clear here; keep that order for new
     * fields. Returning this lets calls chain, e.g. newBuilder().setKeySize(16).setVersion(1).
     */
    public Builder setVersion(int value) {
      f();
      b.setVersion5(value);
      return this;
    }
    public Builder clearVersion() {
      f();
      b.clearVersion4();
      return this;
    }

    @Override
    public int getKeySize() {
      return b.getKeySize();
    }
    public Builder setKeySize(int value) {
      f();
      b.setKeySize2(value);
      return this;
    }
    public Builder clearKeySize() {
      f();
      b.clearKeySize2();
      return this;
    }
  }
  /**
   * Any operation not matched below falls out of the switch to UnsupportedOperationException.
   */
  @Override
  public final Object u(
      GeneratedMessageLite.g method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyFormat();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names are listed in ascending field-number order: keySize_ (2) before version_ (3).
          Object[] objects = new Object[] {
            "keySize_",
            "version_",
          };
          String info =
              "";
          return F(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy init: the volatile PARSER is read once without the lock, then
        // rechecked inside it, so concurrent first calls build at most one parser and later calls
        // skip locking.
        Parser<KeyFormat> parser = PARSER;
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.b<KeyFormat>(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports 1 whatever the field values, and the matching set request stores nothing.
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Assigned in the static block below, before any static method can run.
   */
  private static final KeyFormat DEFAULT_INSTANCE;
  static {
    KeyFormat defaultInstance = new KeyFormat();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.X(
      KeyFormat.class, defaultInstance);
  }

  public static KeyFormat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<KeyFormat> PARSER;

  /**
   * Reads through the default instance rather than the PARSER field, which stays null until the
   * GET_PARSER case first runs.
   */
  public static Parser<KeyFormat> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
