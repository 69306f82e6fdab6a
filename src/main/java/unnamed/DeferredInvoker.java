/*
 * Defers a config lookup: invoke resolves the stored key through ConfigResolver against the stored
 * resolver, and does so again on every call.
 */
package unnamed;

public class DeferredInvoker implements Producer {
    public final ConfigResolver owner;
    public final ConfigKey2 key;

    public DeferredInvoker(ConfigResolver configResolver, ConfigKey2 configKey2) {
        owner = configResolver;
        key = configKey2;
    }

    @Override
    public Object invoke() {
        return ConfigResolver.resolveValue(owner, key);
    }
}
