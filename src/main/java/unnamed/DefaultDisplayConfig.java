/*
 * Builds, on every invoke call, a text line reporting the hardwareAcceleration value of the
 * CompositionEntry given at construction.
 */
package unnamed;

public final class DefaultDisplayConfig extends LambdaBase implements NoArgFunction {
    public final CompositionEntry entry;

    public DefaultDisplayConfig(CompositionEntry compEntry) {
        super(0);
        entry = compEntry;
    }

    @Override
    public final Object invoke() {
        return "Using hardware acceleration for rendering: " + entry.hardwareAcceleration;
    }
}
