/*
 * An AuthProvider holding a public, mutable SSLSocketFactory; withoutBearerTokens returns this
 * same instance unchanged.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;

public final class SslFactoryCredentials extends AuthProvider {
  public SSLSocketFactory factory;

  @Override
  public AuthProvider withoutBearerTokens() {
    return this;
  }

  public SSLSocketFactory getFactory() {
    return factory;
  }
}
