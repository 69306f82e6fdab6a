/*
 * Builds, when call runs, a utn with the string "internal.remoteConfig" that wraps a cin of the
 * stored config and namespace. Each call reads the public, mutable fields at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
   public zgn remoteConfig;
   public String namespace;

   public RemoteConfigCallable(zgn remoteConfig, String namespace) {
      this.remoteConfig = remoteConfig;
      this.namespace = namespace;
   }

   @Override
   public final Object call() {
      zgn remoteConfig = this.remoteConfig;
      String namespace = this.namespace;
      return new utn("internal.remoteConfig", new cin(remoteConfig, namespace));
   }
}
