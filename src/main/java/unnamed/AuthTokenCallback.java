package unnamed;

/**
 * A callback that gets triggered when the authentication's state reaches a certain point.
 */
public class AuthTokenCallback implements AuthStateListener {

  public final AuthManager authManager;
  public final ResultTaskSource<AuthToken> tokenSource;

  /**
   * Constructor for a new callback
   * @param authManager AuthManager instance to use
   * @param tokenSource source to complete with the token
   */
  public AuthTokenCallback(AuthManager authManager, ResultTaskSource<AuthToken> tokenSource) {
    this.authManager = authManager;
    this.tokenSource = tokenSource;
  }

  /**
   * Fails the token source with the given exception
   * @param exception Exception thrown
   * @return true to consume the callback
   */
  @Override
  public boolean onException(Exception exception) {
    tokenSource.trySetException(exception);
    return true;
  }

  /**
   * Fills the token source with a valid AuthToken
   * @param authState State of authentication
   * @return true if a registered, unexpired token was delivered, false otherwise
   */
  @Override
  public boolean onStateReached(AuthStateInfo authState) {
    // An unregistered state or an expired token leaves the source unset, and returning false does
    // not consume the callback.
    if (!authState.isRegistered() || authManager.isAuthTokenExpired(authState)) {
      return false;
    }
    // Both timestamps come from second-based fields, so the built token holds seconds rather than
    // milliseconds.
    tokenSource.setResult(AuthToken.builder()
            .setToken(authState.getAuthToken())
            .setTokenExpirationTimestamp(authState.getExpiresInSecs())
            .setTokenCreationTimestamp(authState.getTokenCreationEpochInSecs())
            .build());
    return true;
  }
}
