/*
 * Declares one hook for injecting dependencies into a MyProfileFragment.
 */
package unnamed;

import com.minolio.feature.nontemplate.grocery.community.profile.MyProfileFragment;

public interface MyProfileInjector {
  void injectMyProfileFragment(MyProfileFragment fragment);
}
