/*
 * Producer whose invoke passes the owning repository to AuthTokenRepository.computeValue and
 * returns the result.
 */
package unnamed;

public class AuthTokenProvider implements Producer {

  public final AuthTokenRepository owner;

  public AuthTokenProvider(AuthTokenRepository owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return AuthTokenRepository.computeValue(owner);
  }
}
