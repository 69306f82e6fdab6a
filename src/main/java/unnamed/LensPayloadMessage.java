/*
 * Protocol-buffer-style message holding meta, extra, a token and an enabled flag, with field
 * presence kept as bits in bitField0. Getters for the message fields return the type's default
 * instance when unset, so callers never get null. dispatch maps an operation number through
 * StyleOrdinalMap.typeOrdinals to new instances, a builder, message info, the shared default
 * instance or a lazily built parser. The token is changed only through setToken, which Builder
 * reaches via assignToken.
 */
package unnamed;

public final class LensPayloadMessage extends EnumHolder<LensPayloadMessage
        , LensPayloadMessage.Builder> implements ProtoMessageOrBuilder {
    private static final LensPayloadMessage DEFAULT_INSTANCE = new LensPayloadMessage();
    /**
     * Presence bits: 1 meta, 2 extra, 4 enabled, 8 token.
     */
    private int bitField0;
    private PayloadMeta meta;
    private PayloadExtra extra;
    /**
     * Starts empty so getToken never returns null; hasToken tells an unset token from one set to
     * empty.
     */
    private String token = "";
    private boolean enabled;
    private static volatile MessageParser3<LensPayloadMessage> parser;

    public final boolean hasEnabled() {
        return (this.bitField0 & 4) != 0;
    }

    public final PayloadExtra getExtra() {
        PayloadExtra extra = this.extra;
        // An unset extra falls back to the default instance rather than null.
        return extra == null ? PayloadExtra.getDefaultInstance() : extra;
    }

    public final boolean hasExtra() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasToken() {
        return (this.bitField0 & 8) != 0;
    }

    public final String getToken() {
        return this.token;
    }

    private void setToken(String value) {
        // Throws NullPointerException on null before the presence bit or field change.
        value.getClass();
        this.bitField0 |= 8;
        this.token = value;
    }

    public final boolean hasMeta() {
        return (this.bitField0 & 1) != 0;
    }

    public final PayloadMeta getMeta() {
        PayloadMeta meta = this.meta;
        return meta == null ? PayloadMeta.getDefaultInstance() : meta;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static LensPayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Operations are numbered from 1; method 0 indexes -1 and throws
        // ArrayIndexOutOfBoundsException, and an ordinal with no case reaches the default branch.
        switch (StyleOrdinalMap.typeOrdinals[method - 1]) {
            case 1:
                return new LensPayloadMessage();
            case 2:
                return new Builder(null);
            case 3: {
                Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                return EnumHolder.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile field makes a parser built by one thread
                // visible fully built to others, and the recheck inside the lock stops a second
                // one being made.
                MessageParser3<LensPayloadMessage> parser = LensPayloadMessage.parser;
                if (parser == null) {
                    synchronized (LensPayloadMessage.class) {
                        parser = LensPayloadMessage.parser;
                        if (parser == null) {
                            parser = new SingletonParser<>(DEFAULT_INSTANCE);
                            LensPayloadMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance when the class is initialized.
        EnumHolder.registerDefaultInstance(LensPayloadMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends BaseBuilder<LensPayloadMessage
            , Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(LensPayloadMessage.getDefaultInstance());
        }

        public final Builder setToken(String value) {
            // copyOnWrite runs first, before assignToken changes the builder's instance.
            copyOnWrite();
            assignToken((LensPayloadMessage) instance, value);
            return this;
        }

        /**
         * Takes an ignored argument; dispatch case 2 calls it with null.
         */
        public Builder(StyleOrdinalMap unused) {
            this();
        }
    }

    /**
     * Static route to the private setter, used by Builder.setToken.
     */
    public static void assignToken(LensPayloadMessage instance, String value) {
        instance.setToken(value);
    }

    public static LensPayloadMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
