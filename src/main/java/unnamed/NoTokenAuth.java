/*
 * Auth provider whose withoutBearerTokens returns the same instance; create builds a new one on
 * each call.
 */
package unnamed;

public final class NoTokenAuth extends AuthProvider {

    public static AuthProvider create() {
        return new NoTokenAuth();
    }

    @Override
    public AuthProvider withoutBearerTokens() {
        return this;
    }
}
