/*
 * Singleton producer whose invoke returns a Boolean saying whether AndroidComposeView's companion
 * can be reached, and catching Throwable turns class-loading errors into false instead of a crash.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AndroidComposeAvailabilityProducer extends n5a implements lz6 {
    public static final AndroidComposeAvailabilityProducer INSTANCE = new AndroidComposeAvailabilityProducer();

    public AndroidComposeAvailabilityProducer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Touching the companion fails when the Compose UI classes are not available.
        try {
            AndroidComposeView.Companion companion = AndroidComposeView.Companion;
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
