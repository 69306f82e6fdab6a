/*
 * A Dagger factory that supplies the Firebase Performance SessionManager from FirebaseModule each
 * time get is called.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory
implements Factory<SessionManager> {
    public final FirebaseModule module;

    public SessionManagerFactory(FirebaseModule firebaseModule) {
        this.module = firebaseModule;
    }

    public static SessionManagerFactory create(FirebaseModule firebaseModule) {
        return new SessionManagerFactory(firebaseModule);
    }

    public static SessionManager providesSessionManager(FirebaseModule firebaseModule) {
        // A null from the module is rejected with a NullPointerException, because the provider
        // method is not declared nullable.
        return Preconditions.checkNotNull(firebaseModule.providesSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return SessionManagerFactory.providesSessionManager(this.module);
    }
}
