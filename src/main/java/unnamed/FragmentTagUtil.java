package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.common.popup.landing.MallSplashFragment;

import kr.co.minolio.R;

/**
 * The screen stack operations of {@link FragmentStackManager2} under the name its callers use.
 */
public class FragmentTagUtil extends FragmentStackManager2 {

    /**
     * Covers a mall main that a landing URL has just opened with the mall's splash (the splash
     * background under the mall logo), which fades out by itself after about two seconds. Landing
     * data carries no splash images of its own, so every landing of a mall shows the mall's.
     */
    public static void showMallSplashFragment(@Nullable String landingUrl, @NonNull DisplayMall displayMall) {
        FragmentActivity activity = SsgApplication.sActivityContext;
        if (activity == null || landingUrl == null || landingUrl.isEmpty()) {
            return;
        }
        Integer logo = GnbStyles.getGnbResIds(displayMall.getSiteNo()).get("RES_DROPDOWN_LOGO");
        addScreen(activity, MallSplashFragment.getInstance(displayMall, R.drawable.splash, logo));
    }
}
