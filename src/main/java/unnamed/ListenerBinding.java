/*
 * Converts a Value by storing it in the held CommandContext under eventName and returning that
 * same context, so one instance always targets one key.
 */
package unnamed;

public final class ListenerBinding implements Converter2 {
    public final CommandContext client;
    public final String eventName;

    public ListenerBinding(CommandContext client, String eventName) {
        this.client = client;
        this.eventName = eventName;
    }

    @Override
    public final CommandContext convert(Value value) {
        this.client.put(this.eventName, value);
        return this.client;
    }
}
