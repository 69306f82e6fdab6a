/*
 * A message type holding a label string, an index, and enabled and highlighted flags, with
 * presence bits in bitField0. A nested Builder reads through to the message it wraps. The single
 * method e answers numbered requests from the base class fon: creating an instance or a builder,
 * returning the default instance, or lazily building a shared parser. The Builder changes the
 * label by calling c() and then assignLabel on its wrapped message.
 */
package unnamed;

public final class FlaggedStringMessage extends fon<FlaggedStringMessage, FlaggedStringMessage.Builder> implements fsn {
    private static final FlaggedStringMessage DEFAULT_INSTANCE;
    private static volatile tsn<FlaggedStringMessage> parser;
    /**
     * Presence bits: setLabel sets 1, and hasIndex, hasHighlight and hasEnabled test 2, 4 and 8.
     */
    private int bitField0;
    private int index;
    private String label = "";
    private boolean enabled;
    private boolean highlighted;

    @Override
    public final Object e(int i, Object obj, Object obj2) {
        // The request number minus one indexes the adn.a table to choose a case; anything that
        // maps outside cases 1 to 7 throws UnsupportedOperationException.
        switch (adn.a[i - 1]) {
            case 1:
                return new FlaggedStringMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = {"", "", "", "", ""};
                return fon.g(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the second read inside the class lock lets only one parser be created.
                tsn messageParser = parser;
                if (messageParser == null) {
                    synchronized (FlaggedStringMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new fon.c<>(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final boolean hasIndex() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasHighlight() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    static {
        // The default instance is built and registered with fon once, at class load, before
        // getDefaultInstance or any Builder can use it.
        FlaggedStringMessage flaggedStringMessage = new FlaggedStringMessage();
        DEFAULT_INSTANCE = flaggedStringMessage;
        fon.k(FlaggedStringMessage.class, flaggedStringMessage);
    }

    private final void setLabel(String str) {
        // getClass throws NullPointerException for a null label before bitField0 or label changes.
        str.getClass();
        this.bitField0 |= 1;
        this.label = str;
    }

    public static void assignLabel(FlaggedStringMessage flaggedStringMessage, String str) {
        flaggedStringMessage.setLabel(str);
    }

    public static FlaggedStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends fon.a<FlaggedStringMessage, FlaggedStringMessage.Builder> implements fsn {
        public final int getIndex() {
            return ((FlaggedStringMessage) this.b).getIndex();
        }

        public final String getLabel() {
            return ((FlaggedStringMessage) this.b).getLabel();
        }

        public final boolean isEnabled() {
            return ((FlaggedStringMessage) this.b).isEnabled();
        }

        public final boolean isHighlighted() {
            return ((FlaggedStringMessage) this.b).isHighlighted();
        }

        public final boolean hasIndex() {
            return ((FlaggedStringMessage) this.b).hasIndex();
        }

        public final boolean hasHighlight() {
            return ((FlaggedStringMessage) this.b).hasHighlight();
        }

        public final boolean hasEnabled() {
            return ((FlaggedStringMessage) this.b).hasEnabled();
        }

        public Builder() {
            super(FlaggedStringMessage.getDefaultInstance());
        }

        public Builder(adn marker) {
            this();
        }

        public final Builder setLabel(String str) {
            c();
            FlaggedStringMessage.assignLabel((FlaggedStringMessage) this.b, str);
            return this;
        }
    }
}
