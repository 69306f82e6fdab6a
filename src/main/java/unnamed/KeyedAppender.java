/*
 * Turns a value into a new child of the parent context that holds the value under key; each call
 * creates a separate child.
 */
package unnamed;

public final class KeyedAppender implements Converter2 {
    public final String key;
    public final CommandContext parent;

    public KeyedAppender(CommandContext parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public final CommandContext convert(Value value) {
        CommandContext context = this.parent.newChild();
        context.put(this.key, value);
        return context;
    }
}
