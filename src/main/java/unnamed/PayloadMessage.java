/*
 * A message with two optional fields, an int index and a long timestamp, whose presence is tracked
 * by bits in bitField. dynamicMethod dispatches generic operations through
 * MessageMethodMap.ordinalMap: it creates instances and builders, and returns the default instance
 * or a lazily made parser. The static initializer creates and registers DEFAULT_INSTANCE, which
 * newBuilder uses as the starting point for builders. Builder setters call ensureMutable and then
 * write into their instance through the static setIndexOf and setTimestampOf helpers.
 */
package unnamed;

public final class PayloadMessage extends EnumHolder<PayloadMessage, PayloadMessage.Builder> implements ProtoMessageOrBuilder {
    private static final PayloadMessage DEFAULT_INSTANCE;

    /**
     * Bit 1 marks index as set and bit 2 marks timestamp. The setters only add bits, so presence
     * is never cleared here.
     */
    private int bitField;
    private int index;
    private long timestamp;
    private static volatile MessageParser3<PayloadMessage> PARSER;

    /**
     * For example, after setIndex(0) bit 1 is set, so hasIndex returns true even though index
     * still equals its default of 0.
     */
    private final void setIndex(int value) {
        this.bitField |= 1;
        this.index = value;
    }

    public final void setTimestamp(long value) {
        this.bitField |= 2;
        this.timestamp = value;
    }

    @Override
    public final Object dynamicMethod(int methodIndex, Object arg0, Object arg1) {
        // methodIndex is shifted down by one to index the map, and the value stored there picks
        // the case. Values with no case fall through to the exception below.
        switch (MessageMethodMap.ordinalMap[methodIndex - 1]) {
            case 1:
                return new PayloadMessage();
            case 2:
                return new Builder(null);
            case 3:
                return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the class: the volatile PARSER is read again inside
                // the lock, so only one parser is created and published.
                Object obj = PARSER;
                if (obj == null) {
                    synchronized (PayloadMessage.class) {
                        obj = PARSER;
                        if (obj == null) {
                            obj = new EnumHolder.SingletonParser<>(DEFAULT_INSTANCE);
                            PARSER = (MessageParser3<PayloadMessage>) obj;
                        }
                    }
                }
                return obj;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends EnumHolder.BaseBuilder<PayloadMessage, Builder> implements ProtoMessageOrBuilder {

        public Builder() {
            super(PayloadMessage.getDefaultInstance());
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor. dynamicMethod calls
         * it with null.
         */
        public Builder(MessageMethodMap methodMap) {
            this();
        }

        /**
         * Calls ensureMutable before each write and returns the builder for chaining.
         */
        public final Builder setIndex(int value) {
            ensureMutable();
            setIndexOf(instance, value);
            return this;
        }

        public final Builder setTimestamp(long value) {
            ensureMutable();
            setTimestampOf(instance, value);
            return this;
        }
    }

    static {
        // Runs once when the class is initialized. It creates the shared default and registers it
        // with EnumHolder under this class.
        PayloadMessage enumHolder = new PayloadMessage();
        DEFAULT_INSTANCE = enumHolder;
        EnumHolder.registerDefaultInstance(PayloadMessage.class, enumHolder);
    }

    public static void setIndexOf(PayloadMessage message, int value) {
        message.setIndex(value);
    }

    public static void setTimestampOf(PayloadMessage message, long value) {
        message.setTimestamp(value);
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Presence tests read the bits, not the values, so a field set to its default value still
     * reports as present.
     */
    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasIndex() {
        return (this.bitField & 1) != 0;
    }
}
