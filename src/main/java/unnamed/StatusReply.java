/*
 * Message type with two text fields that start as empty strings, plus one shared default instance
 * that is registered with EnumHolder when the class loads. dispatch maps a method number through
 * MethodSwitchMap.caseIndex to an action. The actions create a new instance or builder, return
 * message info, return the default instance, or return a lazily built parser.
 */
package unnamed;

public final class StatusReply extends
    EnumHolder<StatusReply, StatusReply.Builder> implements
    ProtoMessageOrBuilder {
  public StatusReply() {
    primaryText_ = "";
    secondaryText_ = "";
  }
  private int bitField0_;
  private String primaryText_;

  public final String getPrimaryText() {
    return primaryText_;
  }

  private String secondaryText_;

  public final String getSecondaryText() {
    return secondaryText_;
  }

  public static StatusReply getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(
      int method,
      Object arg0, Object arg1) {
    // method is 1-based: caseIndex is read at method - 1, so method 0 gives index -1 and throws.
    switch (MethodSwitchMap.caseIndex[method - 1]) {
      case 1: {
        return new StatusReply();
      }
      case 2: {
        return new Builder();
      }
      case 3: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          return EnumHolder.buildMessageInfo(
              DEFAULT_INSTANCE, "", objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        MessageParser3<StatusReply> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read again under the class lock, so only
        // one parser is ever stored even when threads race.
        if (parser == null) {
          synchronized (StatusReply.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new EnumHolder.SingletonParser<>(DEFAULT_INSTANCE);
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
    default:
      throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      EnumHolder.BaseBuilder<
        StatusReply, StatusReply.Builder> implements
      ProtoMessageOrBuilder {
    public Builder() {
      super(StatusReply.getDefaultInstance());
    }
  }
  private static final StatusReply DEFAULT_INSTANCE;
  static {
    StatusReply defaultInstance = new StatusReply();
    DEFAULT_INSTANCE = defaultInstance;
    EnumHolder.registerDefault(
      StatusReply.class, defaultInstance);
  }

  private static volatile MessageParser3<StatusReply> PARSER;
}
