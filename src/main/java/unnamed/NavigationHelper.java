package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.web.view.WebViewBaseFragment;

import kr.co.minolio.R;

/**
 * Screen moves that presenters start without a view of their own; they run on the current
 * activity (SsgApplication.sActivityContext).
 */
public final class NavigationHelper {

	private NavigationHelper() {
	}

	/**
	 * Opens the shoe size setting page (the common URL "sizesetting") without GNB and app bar.
	 * When the page closes after saving, the listener gets RESULT_CODE_CHANGE_SHOES_SIZE (1) and
	 * the chosen sizes. Nothing opens without an activity or without the URL.
	 */
	public static void goShoesSizeSettingPage(DisplayMall displayMall, OnResultListener listener) {
		FragmentActivity activity = SsgApplication.sActivityContext;
		String loadUrl = AppDataStore.getUrlCommonUrlInfo("sizesetting");
		if (activity == null || TextUtils.isEmpty(loadUrl)) {
			return;
		}

		Bundle bundle = BaseFragment.createBundle(displayMall);
		bundle.putString(WebViewBaseFragment.PARAM_URL, loadUrl);
		bundle.putBoolean("showGnb", false);
		bundle.putBoolean("showAppBar", false);
		WebViewBaseFragment fragment = WebViewBaseFragment.newInstance(bundle);
		fragment.setResultListener(listener);
		FragmentStack.addScreen(activity, fragment);
	}

	/**
	 * Asks the logged-out user to log in; onConfirm runs (and should open the login screen) only
	 * when the user agrees.
	 */
	public static void showMoveLoginPageConfirmDialog(Runnable onConfirm) {
		FragmentActivity activity = SsgApplication.sActivityContext;
		if (activity == null) {
			return;
		}

		new AlertDialogBuilder(activity)
				.setMessage(activity.getString(R.string.setting_do_login))
				.setPositiveButton(R.string.login, (dialogInterface, i) -> {
					if (onConfirm != null) {
						onConfirm.run();
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}
}
