/*
 * Types that convert to a Bundle, paired with a creator that rebuilds them from one.
 */
package unnamed;

import android.os.Bundle;

public interface Bundleable {
  Bundle toBundle();

  interface BundleCreator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
  }
}
