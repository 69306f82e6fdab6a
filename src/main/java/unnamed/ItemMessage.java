/*
 * Holds a name and a list of Item2 entries, with one shared default instance registered when the
 * class loads. A dispatcher maps each method number through a lookup table to return new
 * instances, builders, message info, the default instance, a lazily built parser or fixed values;
 * builders start from the default instance.
 */
package unnamed;

import java.util.List;

public final class ItemMessage extends
  EnumHolder<ItemMessage, ItemMessage.Builder> implements
  ProtoMessageOrBuilder {
  private int bitField;
  private String name = "";
  
  public final String getName() {
    return name;
  }
  
  private ItemList<Item2> items =
  emptyProtobufList();
  
  public final List<Item2>
  getItemsList() {
    return items;
  }
  
  private static final ItemMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ItemMessage();
    EnumHolder.registerDefaultInstance(
      ItemMessage.class, DEFAULT_INSTANCE);
  }
  
  /**
   * Returns the default instance of this message.
   */
  public static ItemMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The index is the method number minus one, so method 1 reads entry 0; any entry not matched
    // below throws.
    switch (EnumSwitchMap.ordinalMap[method - 1]) {
      case 1:
        return new ItemMessage();
      case 2:
        return new Builder(null);
      case 3:
        Object[] objects = {
          "",
          "",
          "",
          Item2.class,

        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        // Double-checked locking: PARSER is checked again under the class lock so concurrent
        // callers build at most one parser.
        MessageParser3<ItemMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ItemMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = PARSER =
              new EnumHolder.DefaultInstanceBasedParser3<ItemMessage>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:        throw new UnsupportedOperationException();
    }
  }
  public static final class Builder extends
  EnumHolder.BaseBuilder<
      ItemMessage, Builder> implements
  ProtoMessageOrBuilder {
    public Builder() {
      super(ItemMessage.getDefaultInstance());
    }
    
    public Builder(EnumSwitchMap ignored) {
      this();
    }
  }
  /**
   * Volatile so a parser published inside the lock is fully visible to callers that read it
   * without the lock.
   */
  private volatile static MessageParser3<ItemMessage> PARSER;
}
