/*
 * Message class built on GeneratedMessageLite3, with a shared default instance, a lazily created
 * parser and read-only getters for three of its five fields. The runtime drives it through
 * dynamicMethod, whose selected case returns a new message, a builder, message info, the default
 * instance or the parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite3<
  SettingsMessage, SettingsMessage.Builder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser3<SettingsMessage> PARSER;
  /**
   * Set before the static block below runs, because static initializers execute in textual order,
   * so registration receives this object rather than null.
   */
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
  private int flags_;
  private int size_;
  /**
   * String fields start as empty strings rather than null.
   */
  private String name_ = "";
  private String description_ = "";
  private String extra_ = "";

  static {
    GeneratedMessageLite3.registerDefaultInstance(
      SettingsMessage.class, DEFAULT_INSTANCE);
  }

  public static SettingsMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Dispatches the message runtime's per-type operations.
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // method is 1-based: it is shifted down by one to index MethodSwitchMap.ordinals, and the
    // value found there picks the case.
    switch (MethodSwitchMap.ordinals[method - 1]) {
      case 1: {
        return new SettingsMessage();
      }
      case 2: {
        return new Builder(null);
      }
      case 3: {
          Object[] objects = {"", "", "", "", ""};
          return GeneratedMessageLite3.newMessageInfo(DEFAULT_INSTANCE,
              "",
              objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Double-checked locking on the volatile PARSER. The unlocked read is the fast path, and
        // the recheck under the class lock stops two threads from each creating a parser.
        MessageParser3<SettingsMessage> parser = PARSER;
        if (parser == null) {
          synchronized (SettingsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite3.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7: {
        return null;
      }
      // Any mapped value other than 1 to 7 lands here.
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final int getSize() {
    return size_;
  }

  public final String getDescription() {
    return description_;
  }

  public final String getName() {
    return name_;
  }

  public static final class Builder extends
      GeneratedMessageLite3.BaseBuilder<
        SettingsMessage, SettingsMessage.Builder>
      implements ProtoMessageOrBuilder {
    public Builder() {
      super(SettingsMessage.defaultInstance());
    }

    /**
     * The argument is ignored. Case 2 passes null and gets a builder built on the default
     * instance, the same as the no-argument constructor.
     */
    public Builder(MethodSwitchMap marker) {
      this();
    }
  }
}
