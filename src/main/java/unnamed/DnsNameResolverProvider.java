/*
 * Supplies DNS resolvers for targets whose URI scheme is "dns": the path without its leading slash
 * becomes the name, and the authority is passed along with a shared executor, an unstarted timer
 * and an Android check. Any other scheme gets null, leaving the target to other providers.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;

public final class DnsNameResolverProvider extends InetNameResolverProvider {

  @Override
  public DnsNameResolver newNameResolver(URI targetUri, NameResolver.Args args) {
    if ("dns".equals(targetUri.getScheme())) {
      // An opaque URI such as "dns:foo" has a null path and fails here.
      String targetPath = Preconditions7.checkNotNull(targetUri.getPath(), "targetPath");
      Preconditions7.checkArgument(targetPath.startsWith("/"),
          "the path component (%s) of the target (%s) must start with '/'", targetPath, targetUri);
      String name = targetPath.substring(1);
      return new DnsNameResolver(
          targetUri.getAuthority(),
          name,
          args,
          ChannelExecutors.SHARED_CHANNEL_EXECUTOR,
          ElapsedTimer.createUnstarted(),
          PlatformDetector.isAndroid(DnsNameResolverProvider.class.getClassLoader()));
    }
    return null;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public int priority() {
    return 5;
  }

  @Override
  public Collection<Class<? extends SocketAddress>> getSocketAddressTypes() {
    return Collections.<Class<? extends SocketAddress>>singleton(InetSocketAddress.class);
  }

  @Override
  public String getDefaultScheme() {
    return "dns";
  }
}
