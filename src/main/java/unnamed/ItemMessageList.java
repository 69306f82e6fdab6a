/*
 * A message type holding a list of ItemMessage entries, whose framework operations arrive through
 * handleMethod. A method number is mapped through ItemMessageListSwitchMap.cases to one case. That
 * case creates an instance or a Builder, builds message info, returns the shared default, supplies
 * the parser, or answers one of the two remaining queries. A static block creates the default
 * instance and registers it with EnumHolder before DEFAULT_INSTANCE is assigned.
 */
package unnamed;

import java.util.List;

public final class ItemMessageList extends
    EnumHolder<ItemMessageList, ItemMessageList.Builder> implements
    ProtoMessageOrBuilder {
  private ItemList<ItemMessage> zze = EnumHolder.emptyItemList();

  public final List<ItemMessage> getItemsList() {
    // Returns the field itself rather than a copy, so callers see the live list.
    return zze;
  }

  public final int getItemsCount() {
    return zze.size();
  }

  public static ItemMessageList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ItemMessageList getSharedDefault() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      EnumHolder.
          BaseBuilder<
              ItemMessageList, Builder>
      implements ProtoMessageOrBuilder {
    public Builder() {
      super(ItemMessageList.getDefaultInstance());
    }
  }
  @Override
  public final Object handleMethod(
      int method,
      Object arg0, Object arg1) {
    // method is 1-based. A number whose mapped case is not 1 to 7 falls through to
    // UnsupportedOperationException.
    switch (ItemMessageListSwitchMap.cases[method - 1]) {
      case 1: {
        return new ItemMessageList();
      }
      case 2: {
        return new Builder();
      }
      case 3: {
          Object[] objects = new Object[] { 
            "",
            ItemMessage.class
          };
          String info =
              "";
          return EnumHolder.buildMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }

      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Double-checked locking on the volatile PARSER creates a single parser for the class,
        // built from the default instance.
        MessageParser<ItemMessageList> parser = PARSER;
        if (parser == null) {
          synchronized (ItemMessageList.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new EnumHolder.SingletonParser<
                      ItemMessageList>(DEFAULT_INSTANCE);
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
    }
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser<ItemMessageList> PARSER;
  private static final ItemMessageList DEFAULT_INSTANCE;
  static {
    ItemMessageList defaultInstance = new ItemMessageList();
    EnumHolder.registerDefault(
        ItemMessageList.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }
}
