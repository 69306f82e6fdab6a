/*
 * Pairs channel credentials with call credentials and rejects null for either at construction,
 * naming the argument in the check.
 */
package unnamed;

public final class CompositeChannelCredentials extends AuthProvider {
	public final AuthProvider channelCredentials;
	public final MetadataCredentials callCredentials;
	
	public CompositeChannelCredentials(AuthProvider channelCredentials, MetadataCredentials callCredentials) {
		this.channelCredentials = Preconditions7.checkNotNull(channelCredentials, "channelCreds");
		this.callCredentials = Preconditions7.checkNotNull(callCredentials, "callCreds");
	}
	
	/**
	 * Factory that returns the pair typed as the base AuthProvider.
	 */
	public static AuthProvider create(AuthProvider channelCredentials, MetadataCredentials callCredentials) {
		return new CompositeChannelCredentials(channelCredentials, callCredentials);
	}
	
	public MetadataCredentials getCallCredentials() {
		return this.callCredentials;
	}
	
	public AuthProvider getChannelCredentials() {
		return this.channelCredentials;
	}
	
	/**
	 * Delegates only to the channel half, so the returned provider does not carry the call
	 * credentials.
	 */
	@Override
	public AuthProvider withoutBearerTokens() {
		return this.channelCredentials.withoutBearerTokens();
	}
}
