/*
 * Dagger factory whose get() calls the module's d() method each time it is called and returns that
 * value without caching it.
 */
package unnamed;

public final class RemoteConfigComponentFactory implements dagger.internal.Factory<uke<m6f>> {
    public final jc6 module;

    public RemoteConfigComponentFactory(jc6 module) {
        this.module = module;
    }

    public static RemoteConfigComponentFactory create(jc6 module) {
        return new RemoteConfigComponentFactory(module);
    }

    public static uke<m6f> providesRemoteConfigComponent(jc6 module) {
        // checkNotNull throws a NullPointerException with this message when d() returns null;
        // otherwise the value passes through unchanged.
        return dagger.internal.Preconditions.checkNotNull(module.d(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public uke<m6f> get() {
        return providesRemoteConfigComponent(module);
    }
}
