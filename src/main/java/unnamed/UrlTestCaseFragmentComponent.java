package unnamed;

import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment;

/** Entry point through which the fragment component injects UrlTestCaseFragment. */
public interface UrlTestCaseFragmentComponent {
    void injectUrlTestCaseFragment(UrlTestCaseFragment urlTestCaseFragment);
}
