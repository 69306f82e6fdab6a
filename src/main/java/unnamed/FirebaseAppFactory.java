package unnamed;

public final class FirebaseAppFactory implements Provider3<FirebaseAppInstance> {

    public final FirebaseModule module;

    public FirebaseAppFactory(FirebaseModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(FirebaseModule module) {
        return new FirebaseAppFactory(module);
    }

    @Override 
    public FirebaseAppInstance get() {
        // Calls module.getApp() on every get and keeps no result.
        return providesFirebaseApp(module);
    }

    public static FirebaseAppInstance providesFirebaseApp(FirebaseModule module) {
        // A null from getApp() fails here with this message and is never handed on.
        return Preconditions3.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
