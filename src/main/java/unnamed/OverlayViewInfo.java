/*
 * Pairs a view with one of the four purpose codes, 0 to 3, and optional reason text. The
 * two-argument constructor leaves reasonDetail null, and purpose is stored without checking that
 * it matches a constant.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

public final class OverlayViewInfo {
    public static final int PURPOSE_CLOSE_AD = 1;
    public static final int PURPOSE_CONTROLS = 0;
    public static final int PURPOSE_NOT_VISIBLE = 3;
    public static final int PURPOSE_OTHER = 2;
    @Nullable
    public final String reasonDetail;
    public final View view;

    public final int purpose;

    public OverlayViewInfo(View view, int purpose) {
        this(view, purpose, null);
    }

    public OverlayViewInfo(View view, int purpose, @Nullable String reasonDetail) {
        this.view = view;
        this.purpose = purpose;
        this.reasonDetail = reasonDetail;
    }
}
