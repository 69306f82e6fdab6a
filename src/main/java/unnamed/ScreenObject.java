package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A screen as the app's helpers see it: the object events are delivered to and its identity, the
 * view group that holds its loading view, its list layout mode and the video helper of its lists.
 */
public interface ScreenObject {
    @NonNull
    Object getObject();

    int getHashCode();

    /** True when the screen's lists may switch to the wide (universal) column count. */
    boolean isUniversalMode();

    @Nullable
    ViewGroup getViewAsGroup();

    @NonNull
    VideoAutoPlayManager getVideoViewModel();
}
