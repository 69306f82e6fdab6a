package unnamed;

import com.minolio.feature.nontemplate.community.profile.MyProfileFragment;

/** Entry point through which the fragment component injects MyProfileFragment. */
public interface MyProfileComponent {
    void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
