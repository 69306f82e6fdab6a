/*
 * A one-method contract that accepts a LiveCommerceMultiFragment instance and returns nothing.
 */
package unnamed;

import com.minolio.feature.nontemplate.livecommerce.LiveCommerceMultiFragment;

public interface LiveCommerceMultiFragmentInjector {
  void injectLiveCommerceMultiFragment(LiveCommerceMultiFragment liveCommerceMultiFragment);
}
