/*
 * Protobuf-lite style message holding a string label and a long timestamp, each with its own
 * presence bit in bitField0_. Instances are made through Builder, which calls copyOnWrite before
 * each write and reaches the private setters through setTimestampOf and setLabelOf. dynamicMethod
 * is the single dispatch point that returns new instances, new builders, the shared default
 * instance or the lazily created parser.
 */
package unnamed;

public final class NamedTimestamp extends ProtoLiteMessage<NamedTimestamp, NamedTimestamp.Builder> implements ProtoMessageOrBuilder {
    private static final NamedTimestamp DEFAULT_INSTANCE;
    private static volatile ProtoParser<NamedTimestamp> PARSER;
    /**
     * Bit 1 marks the label as set and bit 2 the timestamp, so setting both leaves the value 3.
     * Setters only OR bits in; nothing shown clears them.
     */
    private int bitField0_;
    private String label_ = "";
    private long timestamp_;

    public static final class Builder extends ProtoLiteMessage.BaseBuilder<NamedTimestamp, Builder> implements ProtoMessageOrBuilder {
        /**
         * The argument is ignored; dynamicMethod calls this form with null.
         */
        public Builder(ProtoMethodSwitchMap switchMap) {
            this();
        }

        public Builder() {
            super(NamedTimestamp.getDefaultInstance());
        }

        public Builder setTimestamp(long value) {
            // Copies the working instance first when it may be shared, so messages already built
            // from this builder keep their values.
            copyOnWrite();
            NamedTimestamp.setTimestampOf((NamedTimestamp) this.instance, value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            NamedTimestamp.setLabelOf((NamedTimestamp) this.instance, value);
            return this;
        }
    }

    static {
        NamedTimestamp namedTimestamp = new NamedTimestamp();
        DEFAULT_INSTANCE = namedTimestamp;
        ProtoLiteMessage.registerDefaultInstance(NamedTimestamp.class, namedTimestamp);
    }

    private void setTimestamp(long value) {
        this.bitField0_ |= 2;
        this.timestamp_ = value;
    }

    private void setLabel(String value) {
        // Throws NullPointerException on null before any field changes, so a rejected call leaves
        // bit 1 and the old label as they were.
        value.getClass();
        this.bitField0_ |= 1;
        this.label_ = value;
    }

    public static void setTimestampOf(NamedTimestamp message, long value) {
        message.setTimestamp(value);
    }

    public static void setLabelOf(NamedTimestamp message, String value) {
        message.setLabel(value);
    }

    public static NamedTimestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based and is mapped through ProtoMethodSwitchMap.MAP to pick a case. A
        // mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (ProtoMethodSwitchMap.MAP[method - 1]) {
            case 1:
                return new NamedTimestamp();
            case 2:
                return new Builder((ProtoMethodSwitchMap) null);
            case 3:
                Object[] objArr = {"", "", ""};
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<NamedTimestamp> parser = PARSER;
                // Double-checked locking: because PARSER is volatile, the unlocked read sees only
                // a fully built parser, and the recheck under the class lock stops a second thread
                // from creating another one.
                if (parser == null) {
                    synchronized (NamedTimestamp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLiteMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
}
