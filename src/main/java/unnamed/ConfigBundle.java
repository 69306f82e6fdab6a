/*
 * A message type that holds two ordered item lists, a version, and flag bits, with one shared
 * default instance registered when the class loads. The message runtime calls dynamicMethod to get
 * new instances, builders, message info, the default instance and a parser. Builder changes its
 * wrapped instance by calling copyOnWrite first and then sending each setter through the static
 * helpers to setPrimaryItemAt or setSecondaryItemAt. Those setters swap a list that cannot be
 * modified for a mutable copy before the first write.
 */
package unnamed;

import java.util.List;

public final class ConfigBundle extends EnumHolder<ConfigBundle, ConfigBundle.Builder> implements ProtoMessageOrBuilder {
    private static final ConfigBundle DEFAULT_INSTANCE;
    /**
     * This starts as emptyProtobufList(). The first write replaces the field with a mutable copy,
     * so the list it held before is never changed.
     */
    private ItemList<SecondaryItem> secondaryItems = emptyProtobufList();

    /**
     * Only bit 0x01 is read here, by isFlagSet.
     */
    private int bitField;

    private boolean optionFlag;

    private boolean extraFlag;

    private ItemList<PrimaryItem> primaryItems = emptyProtobufList();

    private int version;

    /**
     * The field is volatile so that a parser published under the lock in case 5 is seen fully
     * built by threads that read it without locking.
     */
    private static volatile MessageParser<ConfigBundle> PARSER;

    /**
     * Builder uses this helper and setPrimaryItemOf to reach the bundle's instance setters.
     */
    public static void setSecondaryItemOf(ConfigBundle bundle, int index, SecondaryItem item) {
        bundle.setSecondaryItemAt(index, item);
    }

    public static void setPrimaryItemOf(ConfigBundle bundle, int index, PrimaryItem item) {
        bundle.setPrimaryItemAt(index, item);
    }

    public static ConfigBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by method ordinal.
    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        // The 1-based method value is mapped through StyleOrdinalMap.typeOrdinals to a case
        // number. Cases 1 to 7 return, in order, a new bundle, a new builder, message info, the
        // default instance, the shared parser, the byte 1 and null. Any other case throws
        // UnsupportedOperationException.
        switch (StyleOrdinalMap.typeOrdinals[method - 1]) {
            case 1:
                return new ConfigBundle();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = new Object[]{"", "", "", PrimaryItem.class, "", SecondaryItem.class, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // This is double-checked locking. The volatile field is read once, and if it is
                // null it is checked again under the class lock, so threads arriving together
                // still create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new EnumHolder.SingletonParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void setSecondaryItemAt(int index, SecondaryItem value) {
        // getClass() throws NullPointerException for a null item before either list is touched.
        value.getClass();
        ItemList<SecondaryItem> secondaryItems = this.secondaryItems;
        if (!secondaryItems.isModifiable())
            this.secondaryItems = mutableCopy(secondaryItems);
        // List.set replaces an existing element and does not append. The index must be from 0 to
        // size minus 1, so writing to index 2 of a one-item list fails.
        this.secondaryItems.set(index, value);
    }

    public final void setPrimaryItemAt(int index, PrimaryItem value) {
        // A null item throws NullPointerException here, before any copy is made.
        value.getClass();
        ItemList<PrimaryItem> primaryItems = this.primaryItems;
        if (!primaryItems.isModifiable())
            this.primaryItems = mutableCopy(primaryItems);
        this.primaryItems.set(index, value);
    }

    public final int getVersion() {
        return this.version;
    }

    public final int getSecondaryItemCount() {
        return this.secondaryItems.size();
    }

    public final int getPrimaryItemCount() {
        return this.primaryItems.size();
    }

    /**
     * This returns the field's current list, not a copy. A later set that replaces the field with
     * a mutable copy leaves an earlier returned list out of date.
     */
    public final List<SecondaryItem> getSecondaryItemList() {
        return secondaryItems;
    }

    public final List<PrimaryItem> getPrimaryItemList() {
        return primaryItems;
    }

    public final boolean isFlagSet() {
        // For example, a bitField of 3 gives true and a bitField of 2 gives false.
        return ((bitField & 0x01) != 0);
    }

    public final SecondaryItem getSecondaryItemAt(int index) {
        return this.secondaryItems.get(index);
    }

    public final PrimaryItem getPrimaryItemAt(int index) {
        return this.primaryItems.get(index);
    }

    static {
        // The default instance is built and registered with EnumHolder under this class before any
        // static method can return it.
        DEFAULT_INSTANCE = new ConfigBundle();


        EnumHolder.registerDefaultInstance(ConfigBundle.class, DEFAULT_INSTANCE);
    }

    /**
     * The builder wraps an inherited instance that starts as the default instance. Getters read
     * that instance directly, and setters call copyOnWrite before changing it.
     */
    public static final class Builder extends EnumHolder.BaseBuilder<ConfigBundle, Builder> implements ProtoMessageOrBuilder {
        public final int getSecondaryItemCount() {
            return ((ConfigBundle) instance).getSecondaryItemCount();
        }

        public final int getPrimaryItemCount() {
            return ((ConfigBundle) instance).getPrimaryItemCount();
        }

        public Builder() {
            super(ConfigBundle.getDefaultInstance());
        }

        /**
         * Case 2 of dynamicMethod calls this constructor with null; it ignores the argument and
         * defers to the no-argument constructor.
         */
        public Builder(StyleOrdinalMap unused) {
            this();
        }

        public final Builder setSecondaryItemAt(int index, SecondaryItem.Builder builder) {
            // copyOnWrite runs before any change to the instance. The builder passed in is built
            // here, and the result is stored at the index.
            copyOnWrite();
            SecondaryItem built = (SecondaryItem) builder.build();
            ConfigBundle.setSecondaryItemOf((ConfigBundle) instance, index, built);
            return this;
        }

        public final PrimaryItem getPrimaryItemAt(int index) {
            return ((ConfigBundle) instance).getPrimaryItemAt(index);
        }

        public final Builder setPrimaryItemAt(int index, PrimaryItem.Builder builder) {
            // The same order applies as in setSecondaryItemAt: copyOnWrite first, then build, then
            // store at the index.
            copyOnWrite();
            PrimaryItem built = (PrimaryItem) builder.build();
            ConfigBundle.setPrimaryItemOf((ConfigBundle) instance, index, built);
            return this;
        }

        public final SecondaryItem getSecondaryItemAt(int index) {
            return ((ConfigBundle) instance).getSecondaryItemAt(index);
        }
    }
}
