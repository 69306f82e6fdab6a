/*
 * Holds a protobuf-lite style message made of a name, two long timestamps, an int sequence and a
 * list of EventEntry values, with bitField recording which scalar fields were set. Builder keeps
 * an EventBatch in b and edits it only through the static forwarding methods, which delegate to
 * instance mutators. List edits go through ensureEventsIsMutable first, except clearEvents, which
 * swaps in a new list. The runtime reaches creation, schema, default instance and parser through
 * e, and the static block registers the shared default instance that newBuilder and Builder start
 * from.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EventBatch extends fon<EventBatch, EventBatch.Builder> implements fsn {
    /**
     * Created lazily by case 5 of e and read first without a lock; volatile makes a parser
     * published inside the synchronized block visible to other threads.
     */
    private static volatile tsn<EventBatch> PARSER;
    private static final EventBatch DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 name, 2 timestampStart, 4 endTimestamp, 8 sequence; the has* methods test
     * these bits, not the field values, so a field set to 0 still counts as present.
     */
    private int bitField;
    private long timestampStart;
    private long endTimestamp;
    private int sequence;
    private jpn<EventEntry> events;
    private String name;

    public EventBatch() {
        // Starts with the list fon.r() returns and an empty name, which is also the state of
        // DEFAULT_INSTANCE.
        this.events = fon.r();
        this.name = "";
    }

    /**
     * Like the other static forwarders, this only delegates to the instance method of the same
     * name; Builder makes every edit through these.
     */
    public static void removeEvent(final EventBatch batch, final int index) {
        batch.removeEvent(index);
    }

    public static void setEvent(final EventBatch batch, final int index, final EventEntry entry) {
        batch.setEvent(index, entry);
    }

    public static void setTimestampStart(final EventBatch batch, final long value) {
        batch.setTimestampStart(value);
    }

    public static void addAllEvents(final EventBatch batch, final Iterable iterable) {
        batch.addAllEvents(iterable);
    }

    public static void setName(final EventBatch batch, final String value) {
        batch.setName(value);
    }

    public static void addEvent(final EventBatch batch, final EventEntry entry) {
        batch.addEvent(entry);
    }

    private final void addEvent(final EventEntry entry) {
        // getClass() on a null entry throws NullPointerException before the list is touched, so
        // nulls never enter events.
        entry.getClass();
        ensureEventsIsMutable();
        this.events.add(entry);
    }

    public static void setEndTimestamp(final EventBatch batch, final long value) {
        batch.setEndTimestamp(value);
    }

    public static EventBatch getDefaultInstance() {
        return EventBatch.DEFAULT_INSTANCE;
    }

    private final void setEndTimestamp(final long endTimestamp) {
        // Sets presence bit 4; e.g. after setName then setEndTimestamp, bitField is 1 | 4 = 5, so
        // hasEndTimestamp is true and hasTimestampStart is false.
        this.bitField |= 4;
        this.endTimestamp = endTimestamp;
    }

    private final void setName(final String name) {
        // Rejects null the same way as addEvent, before bit 1 is set, so a failed call leaves both
        // bitField and name unchanged.
        name.getClass();
        this.bitField |= 1;
        this.name = name;
    }

    public static void clearEvents(final EventBatch batch) {
        batch.clearEvents();
    }

    public static Builder newBuilder() {
        // Asks the shared default instance for a builder through n(), so every builder starts from
        // that instance.
        return (Builder) EventBatch.DEFAULT_INSTANCE.n();
    }

    public final void removeEvent(final int index) {
        ensureEventsIsMutable();
        // An index outside the list makes remove throw IndexOutOfBoundsException, though by then
        // the list may already have been swapped by ensureEventsIsMutable.
        this.events.remove(index);
    }

    public final void setTimestampStart(final long timestampStart) {
        this.bitField |= 2;
        this.timestampStart = timestampStart;
    }

    public final void clearEvents() {
        // Replaces the list instead of emptying it, so no mutable step is needed and a list
        // previously returned by getEventsList is left as it was.
        this.events = fon.r();
    }

    public final void ensureEventsIsMutable() {
        jpn<EventEntry> events = this.events;
        // Only when zzc() returns false is the list replaced by fon.j(events); otherwise edits go
        // to the current list.
        if (!events.zzc()) {
            this.events = fon.j(events);
        }
    }

    // Dispatches the protobuf-lite runtime operations by method index.
    @Override
    public final Object e(final int method, final Object arg1, final Object arg2) {
        // methodOrdinals maps the 1-based method number to the case labels; an ordinal outside 1
        // to 7 throws UnsupportedOperationException, and a method of 0 or less indexes outside the
        // array.
        switch (FonSwitchMap.methodOrdinals[method - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                return new EventBatch();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // Builds the schema description from the default instance and an object table
                // whose only class entry is EventEntry.class.
                return fon.g(EventBatch.DEFAULT_INSTANCE, "", new Object[]{"", "", EventEntry.class, "", "", "", ""});
            }
            case 4: {
                return EventBatch.DEFAULT_INSTANCE;
            }
            case 5: {
                tsn parser = EventBatch.PARSER;
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read inside the lock stops two threads from each installing a parser.
                if (parser == null) {
                    synchronized (EventBatch.class) {
                        parser = EventBatch.PARSER;
                        if (parser == null) {
                            parser = new fon.c<>(EventBatch.DEFAULT_INSTANCE);
                            EventBatch.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte)1;
            }
            case 7: {
                return null;
            }
        }
    }

    public final void setEvent(final int index, final EventEntry entry) {
        // Same null check as addEvent; set replaces the element at index, which must already exist
        // or the list throws.
        entry.getClass();
        ensureEventsIsMutable();
        this.events.set(index, entry);
    }

    public final void addAllEvents(final Iterable<? extends EventEntry> iterable) {
        ensureEventsIsMutable();
        // Passes the iterable and the list to mjn.b only after the list has been made mutable; the
        // addition itself happens there.
        mjn.b(iterable, this.events);
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final long getEndTimestamp() {
        return this.endTimestamp;
    }

    public final long getTimestampStart() {
        return this.timestampStart;
    }

    public final String getName() {
        return this.name;
    }

    public final List<EventEntry> getEventsList() {
        // Returns the message's own list object rather than a copy; Builder wraps it read-only
        // before handing it out.
        return this.events;
    }

    public final EventEntry getEvents(final int i) {
        return this.events.get(i);
    }

    public final boolean hasSequence() {
        return (this.bitField & 0x8) != 0x0;
    }

    public final boolean hasEndTimestamp() {
        return (this.bitField & 0x4) != 0x0;
    }

    public final boolean hasTimestampStart() {
        return (this.bitField & 0x2) != 0x0;
    }

    static {
        // Creates the shared default before fon.k registers it, so getDefaultInstance, newBuilder
        // and cases 3 to 5 of e all see the same object.
        DEFAULT_INSTANCE = new EventBatch();
        fon.k(EventBatch.class, EventBatch.DEFAULT_INSTANCE);
    }

    /**
     * Wraps an EventBatch held in b; each mutator calls c() first, then edits b through
     * EventBatch's static forwarders and returns this for chaining.
     */
    public static final class Builder extends fon.a<EventBatch, Builder> implements fsn {
        public Builder() {
            super(EventBatch.getDefaultInstance());
        }

        public final int getEventsCount() {
            return ((EventBatch)this.b).getEventsCount();
        }

        public final long getEndTimestamp() {
            return ((EventBatch)this.b).getEndTimestamp();
        }

        public final long getTimestampStart() {
            return ((EventBatch)this.b).getTimestampStart();
        }

        public final String getName() {
            return ((EventBatch)this.b).getName();
        }

        public final List<EventEntry> getEventsList() {
            // A read-only view over the list b holds at call time; after clearEvents or a swap in
            // ensureEventsIsMutable, b holds a different list and the view no longer follows it.
            return Collections.unmodifiableList(((EventBatch)this.b).getEventsList());
        }

        public final EventEntry getEvents(final int n) {
            return ((EventBatch)this.b).getEvents(n);
        }

        public final boolean hasTimestampStart() {
            return ((EventBatch)this.b).hasTimestampStart();
        }

        public final Builder setEvent(final int n, final EventEntry.Builder builder) {
            this.c();
            // The entry comes from builder.zzah(), cast through fon to EventEntry, and then
            // replaces the element at n.
            EventBatch.setEvent((EventBatch)this.b, n, (EventEntry)(fon)builder.zzah());
            return this;
        }

        public final Builder setEvent(final int n, final EventEntry entry) {
            this.c();
            EventBatch.setEvent((EventBatch)this.b, n, entry);
            return this;
        }

        public final Builder addAllEvents(final Iterable<? extends EventEntry> iterable) {
            this.c();
            EventBatch.addAllEvents((EventBatch)this.b, iterable);
            return this;
        }

        public final Builder setName(final String s) {
            this.c();
            EventBatch.setName((EventBatch)this.b, s);
            return this;
        }

        public final Builder addEvent(final EventEntry.Builder builder) {
            this.c();
            EventBatch.addEvent((EventBatch)this.b, (EventEntry)(fon)builder.zzah());
            return this;
        }

        public final Builder addEvent(final EventEntry entry) {
            this.c();
            EventBatch.addEvent((EventBatch)this.b, entry);
            return this;
        }

        public final Builder removeEvent(final int n) {
            this.c();
            EventBatch.removeEvent((EventBatch)this.b, n);
            return this;
        }

        public final Builder clearEvents() {
            this.c();
            EventBatch.clearEvents((EventBatch)this.b);
            return this;
        }

        public final Builder setEndTimestamp(final long n) {
            this.c();
            EventBatch.setEndTimestamp((EventBatch)this.b, n);
            return this;
        }

        public final Builder setTimestampStart(final long n) {
            this.c();
            EventBatch.setTimestampStart((EventBatch)this.b, n);
            return this;
        }

        /**
         * Ignores its argument and delegates to the no-arg constructor; case 2 of e calls it with
         * null.
         */
        public Builder(final FonSwitchMap object) {
            this();
        }
    }
}
