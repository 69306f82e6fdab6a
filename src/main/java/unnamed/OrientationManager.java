package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Follows the device's rotation through the orientation sensor and lets a screen turn its
 * display to match. The sensor's angle is rounded to the nearest quadrant (0, 90, 180 or 270);
 * the listener hears each change of quadrant. With setAutoDetectSystemRotationSetting(true),
 * rotations are reported only while the system's auto-rotate setting is on.
 */
public class OrientationManager extends OrientationEventListener {

    public interface OnScreenRotationListener {
        void onChangeRotation(int rotation);
    }

    private final Activity activity;
    private OnScreenRotationListener listener;
    private boolean followSystemSetting;
    private int orientation = 0;

    public OrientationManager(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setOnScreenRotationListener(OnScreenRotationListener listener) {
        this.listener = listener;
    }

    public void setAutoDetectSystemRotationSetting(boolean follow) {
        this.followSystemSetting = follow;
    }

    /** The last quadrant the device was turned to; 0 until the sensor has reported one. */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) return;
        if (followSystemSetting && !isSystemAutoRotateOn()) return;
        int quadrant = ((degrees + 45) / 90 % 4) * 90;
        if (quadrant == orientation) return;
        orientation = quadrant;
        if (listener != null) listener.onChangeRotation(quadrant);
    }

    private boolean isSystemAutoRotateOn() {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /** Shows the screen in landscape; reverse turns it the other way round. */
    public void requestLandscapeDisplay(boolean reverse) {
        activity.setRequestedOrientation(reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Shows the screen in portrait; reverse turns it upside down. */
    public void requestPortraitDisplay(boolean reverse) {
        activity.setRequestedOrientation(reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
