/*
 * Dagger factory that gets the app instance from the FirebaseModule it was given; get and the
 * static providesFirebaseApp both read module.getApp() on each call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppFactory implements Factory<FirebaseAppInstance> {

    public final FirebaseModule module;

    public FirebaseAppFactory(FirebaseModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(FirebaseModule module) {
        return new FirebaseAppFactory(module);
    }

    @Override 
    public FirebaseAppInstance get() {
        return providesFirebaseApp(module);
    }

    public static FirebaseAppInstance providesFirebaseApp(FirebaseModule module) {
        // If getApp returns null, checkNotNull throws NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
