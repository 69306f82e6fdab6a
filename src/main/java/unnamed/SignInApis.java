/*
 * Shared constants for two Google Play services Api definitions, each pairing a name with its own
 * client builder and ClientKey, plus the profile and email scopes.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {

    public static final Api.ClientKey signInClientKey = new Api.ClientKey();
    public static final Api.ClientKey internalClientKey = new Api.ClientKey();
    public static final Api.AbstractClientBuilder
            signInClientBuilder = new SignInClientBuilder();
    public static final Api.AbstractClientBuilder
            internalClientBuilder = new InternalSignInClientBuilder();

    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");

    /**
     * These fields must stay below the builders and keys, because static initializers run in
     * textual order and moving them earlier would pass nulls to the Api constructor.
     */
    public static final Api signInApi =
            new Api("SignIn.API", signInClientBuilder, signInClientKey);
    public static final Api signInInternalApi =
            new Api("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
}
