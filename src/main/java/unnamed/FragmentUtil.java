package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The fragment lookups of {@link FragmentUtils} under the name its callers use, plus the visible
 * child lookup and view corner clipping they need.
 */
public class FragmentUtil extends FragmentUtils {

    /**
     * The topmost visible child of the given fragment, or null when it shows none.
     */
    @Nullable
    public static Fragment getChildFragment(@Nullable Fragment fragment) {
        return getTopChildFragment(fragment);
    }

    /**
     * Clips the view to a rounded rectangle of the given radius in pixels.
     */
    public static void setRoundCorners(@Nullable View view, final int radius) {
        if (view == null) return;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
