/*
 * Base for resolver factories that handle only InetSocketAddress and report the default scheme;
 * subclasses supply availability and a priority.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Collections;

public abstract class InetNameResolverProvider extends AddressResolver.Factory {

    public abstract boolean isAvailable();

    public abstract int priority();

    public Collection<Class<? extends SocketAddress>> getSocketAddressTypes() {
        return Collections.<Class<? extends SocketAddress>>singleton(InetSocketAddress.class);
    }

    public String getScheme() {
        // Delegates to getDefaultScheme, so both methods report the same scheme.
        return getDefaultScheme();
    }

}
