package unnamed;

/**
 * Zero-argument function that returns SessionBuilder.buildValue for the builder and manager
 * captured at construction, on each call.
 */
public class NestedValueSupplier implements Function0 {
    public final SessionManager2.SessionBuilder stateKey;
    public final SessionManager2 owner;

    public NestedValueSupplier(SessionManager2.SessionBuilder sessionBuilder, SessionManager2 sessionManager2) {
        this.owner = sessionManager2;
        this.stateKey = sessionBuilder;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // The builder is passed first and the manager second, the reverse of the constructor's
        // field assignments.
        return SessionManager2.SessionBuilder.buildValue(this.stateKey, this.owner);
    }
}
