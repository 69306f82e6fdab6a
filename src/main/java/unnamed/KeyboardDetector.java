/*
 * Measures the soft keyboard's height by showing a transparent, zero-width, full-height popup
 * whose window resizes when the keyboard opens. On each global layout of the popup,
 * refreshKeyboardState subtracts the popup's measured height from the usable screen height and
 * passes any change to the registered callbacks. start shows the popup, attaches the listener and
 * registers with EventBus; stop reverses all of this. pause and resume detach and reattach only
 * the layout listener, and resume is also called on multi-window mode change events. While
 * detection is attached, the activity is switched to SOFT_INPUT_ADJUST_NOTHING so that only the
 * popup, not the activity's layout, reacts to the keyboard.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 키보드가 나타났을 때 그 높이를 구하고, 콜백을 통해 이를 전달하는 클래스.<br>
 * 이 클래스는 PopupWindow 를 상속받습니다.
 */
public class KeyboardDetector extends PopupWindow implements AdminHost {
	
	private static final String LOG_TAG = "KeyboardDetector";
	
	public final FragmentActivity activity;
	
	public final View anchorView;
	
	public final View popupView;
	
	public final Fragment fragment;
	
	/**
	 * Overwritten in the constructor with the activity's real mode, which stop and pause restore.
	 */
	public int originalSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
	
	/**
	 * True while globalLayoutListener is registered on the popup, so start and resume don't add it
	 * twice and pause doesn't remove it when it isn't there.
	 */
	public boolean attached = false;
	
	/**
	 * Integer.MIN_VALUE means nothing has been measured yet, so the first successful refresh
	 * always notifies the callbacks.
	 */
	public int lastKeyboardHeight = Integer.MIN_VALUE;
	
	public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			if (popupView == null) {
				return;
			}
			
			refreshKeyboardState();
			
			LogUtil.debug(LOG_TAG, "OnGlobalLayout() Called.");
		}
	};
	
	public final KeyboardHeightDispatcher callbacks = new KeyboardHeightDispatcher();
	
	public KeyboardDetector(FragmentActivity activity, Fragment fragment) {
		super(activity);
		
		this.activity = activity;
		// Captured before start switches the window to ADJUST_NOTHING, so the original mode can be
		// put back later.
		this.originalSoftInputMode = activity.getWindow().getAttributes().softInputMode;
		
		this.popupView = LayoutInflater.from(activity).inflate(LayoutIds.layout_keyboard_popup, null, false);
		
		this.setContentView(popupView);
		
		// ADJUST_RESIZE makes the popup's own window shrink when the keyboard opens, and that
		// shrinking is what refreshKeyboardState measures.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		
		this.anchorView = activity.findViewById(android.R.id.content);
		
		this.fragment = fragment;
		
		// Zero width keeps the popup invisible and out of the way of touches, while a full-parent
		// height lets its measured height follow the space left above the keyboard.
		this.setWidth(0);
		
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	
	public boolean addCallback(KeyboardCallback callback) {
		return callbacks.addCallback(callback);
	}
	
	public final int getOrientation() {
		return activity.getResources().getConfiguration().orientation;
	}
	
	/**
	 * On API 30 and above, returns the window height minus the system bar insets, counted even
	 * when the bars are hidden. For example, bounds of 2400 with a top inset of 80 and a bottom
	 * inset of 120 give 2200. Older versions use the real display height minus the status bar and,
	 * when present, the soft button bar.
	 */
	public final int computeAvailableHeight(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);		
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
			Insets stableInsets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
			return windowMetrics.getBounds().height() - stableInsets.bottom - stableInsets.top;
		} else {
			DisplayMetrics realDisplayMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getRealMetrics(realDisplayMetrics);
			
			int availableHeight = realDisplayMetrics.heightPixels - DensityUtils.getStatusBarHeight(context);
			
			if (DensityUtils.hasSoftButtonsBar(context)) {
				availableHeight -= DensityUtils.getSoftButtonsBarHeight(context);
			}
			
			return availableHeight;
		}
	}
	
	public void clearCallback() {
		callbacks.clear();
	}
	
	public final void refreshKeyboardState() {
		int measuredHeight = popupView.getMeasuredHeight();
		// A popup that hasn't been laid out yet measures 0; without this check the whole screen
		// height would be reported as the keyboard.
		if (measuredHeight <= 0) {
			return;
		}
		
		//Current device orientation
		int orientation = getOrientation();
		
		int availableHeight = computeAvailableHeight(activity);
		// With 2200 available and the popup measured at 1300, the keyboard height is 900; with the
		// keyboard closed the popup fills the space, giving 0.
		int heightDiff = availableHeight - measuredHeight;
		
		if (lastKeyboardHeight == Integer.MIN_VALUE || lastKeyboardHeight != heightDiff) {
			lastKeyboardHeight = heightDiff;
			
			//Notify KeyboardDetectCallback
			notifyKeyboardHeightChanged(lastKeyboardHeight, orientation);
		}
	}
	
	public final void notifyKeyboardHeightChanged(int keyboardHeight, int orientation) {
		// 'keyboardHeight' greater than 0 means keyboard is shown up
		// otherwise, keyboard is hidden
		boolean isShown = keyboardHeight > 0;
		
		// Callbacks receive a value only when it differs from the last one, because
		// refreshKeyboardState filters out repeats; resume in multi-window mode is the exception
		// and always reports 0.
		callbacks.onKeyboardHeightChanged(isShown, keyboardHeight, orientation);
		
		LogUtil.debug(LOG_TAG
				, String.format("onKeyboardHeightChanged() Called. \n > isShown : %s\n > Height:%s"
						, isShown, keyboardHeight));
	}
	
	@Override
	public Object getObject() {
		return this;
	}
	
	@Override
	public int getHashCode() {
		// Uses the identity hash, so the value ignores any overridden hashCode.
		return System.identityHashCode(this);
	}
	
	public int getKeyboardHeight() {
		return lastKeyboardHeight;
	}
	
	/**
	 * 키보드 감지를 시작합니다.
	 */
	public void start() {
		// A popup can't be shown before the anchor has a window token, so calling start too early
		// does nothing, and the caller must call it again later.
		if (isShowing() || anchorView.getWindowToken() == null) {
			return;
		}
		
		// In multi-window mode the popup is not attached, but the detector still registers with
		// EventBus below so that a later mode change can reach resume and attach it.
		boolean inMultiWindowMode = ScreenDensity.isInMultiWindowMode;
		if (!inMultiWindowMode) {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			popupView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
			
			attached = true;
			
			showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
			
			LogUtil.debug(LOG_TAG, "Start Detecting...");
		}
		
		EventBus.get().register(this);
	}
	
	/**
	 * 감시를 정지합니다.
	 */
	public void stop() {
		// Because stop also clears every callback, they must be added again before a later start.
		activity.getWindow().setSoftInputMode(originalSoftInputMode);
		
		callbacks.clear();
		
		popupView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		
		this.attached = false;
		
		this.dismiss();
		
		EventBus.get().unRegister(this);
		
		LogUtil.debug(LOG_TAG, "Stop Detecting...");
	}
	
	/**
	 * {@link ScreenDensity} 가 멀티 윈도우 모드가 아니면 감지를 재개하고,<br>
	 * 멀티 윈도우 모드라면 감지를 일시 중지합니다.
	 */
	@EventTag(eventTag = "MULTI_WINDOW_MODE_CHANGE")
	public void resume() {
		boolean inMultiWindowMode = ScreenDensity.isInMultiWindowMode;
		if (!inMultiWindowMode) {
			// Measures first, so callbacks get the current height before the attach decision.
			refreshKeyboardState();
			
			boolean isTopFragmentInStack;
			
			//DialogFragment 는 FragmentManager 기준으로, 그 외에는 스택 기준으로
			//최상단 여부를 검사합니다.
			boolean dialogFragment = fragment instanceof DialogFragment;
			if (dialogFragment) {
				isTopFragmentInStack =
						FragmentStackManager2.isTopFragmentInManager(activity, fragment.getTag());
			} else {
				isTopFragmentInStack =
						FragmentStackManager2.isTopFragmentInStack(activity, fragment.getTag());
			}
			
			// Only the topmost fragment attaches, so when fragments are stacked, only the visible
			// one's detector tracks the keyboard.
			if (isTopFragmentInStack) {
				if (!attached) {
					activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
					popupView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
					
					attached = true;
					
					// Skips showAtLocation when the popup is already showing, for example after
					// pause, which leaves the popup on screen.
					if (!isShowing()) {
						showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
					}
					
					LogUtil.debug(LOG_TAG, "Resume Detecting...");
				} else {
					if (attached) {
						LogUtil.debug(LOG_TAG, "Detector Is Already Attached By Other LifeCycle Method");
					} else if (!isShowing()) {
						LogUtil.debug(LOG_TAG, "Detector Is Not Showing On Screen Yet.");
					} else {
						LogUtil.debug(LOG_TAG, "Access Denied By Unknown Reason.");
					}
				}
			} else {
				LogUtil.debug(LOG_TAG, "Attaching Failed Because Current Fragment Is Not Topmost.");
			}
		} else {
			// In multi-window mode the activity goes back to ADJUST_RESIZE and callbacks are told
			// that the height is 0, so they treat the keyboard as hidden while the listener is
			// detached.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			notifyKeyboardHeightChanged(0, getOrientation());
			
			if (attached) {
				popupView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
				attached = false;
			}
			
			LogUtil.debug(LOG_TAG, "Resume on Multi Window Mode");
		}
	}
	
	/**
	 * 감지를 일시 중지합니다.
	 */
	public void pause() {
		// Unlike stop, pause keeps the popup shown, the callbacks registered and the EventBus
		// registration, so resume can reattach without calling start.
		activity.getWindow().setSoftInputMode(originalSoftInputMode);
		
		refreshKeyboardState();
		
		if (attached) {
			popupView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
			
			this.attached = false;
			
			LogUtil.debug(LOG_TAG, "Pause Detecting...");
		} else if (ScreenDensity.isInMultiWindowMode) {
			LogUtil.debug(LOG_TAG, "Pause on Multi Window Mode");
		} else {
			LogUtil.debug(LOG_TAG, "Detaching Failed on Pause");
		}
	}
	
	public boolean removeCallback(KeyboardCallback callback) {
		return callbacks.removeCallback(callback);
	}
}
