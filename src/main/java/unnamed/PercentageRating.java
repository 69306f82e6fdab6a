package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/**
 * A rating expressed as a percentage.
 *
 * <p>A {@code PercentageRating} can be unrated, or can define a rating using a percentage value in
 * the range of [0, 100].
 */
public final class PercentageRating extends Rating {

    public static final BundleCreator<PercentageRating> CREATOR =
            bundle -> fromBundle(bundle);
    /**
     * Written under key "0" to identify this rating kind. fromBundle rejects any bundle carrying a
     * different type.
     */
    private static final int TYPE = 1;
    private static final float RATING_UNSET = -1.0f;
    private static final int FIELD_RATING = 1;
    /** The rating expressed as a percentage, or {@value RATING_UNSET} if there is no rating. */
    public final float percent;

    /** Creates an unrated instance. */
    public PercentageRating() {
        percent = RATING_UNSET;
    }

    private static String keyForField(int field) {
        // Keys are written in base 36. Field 1 becomes "1", field 0 becomes "0", and field 36
        // would become "10".
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static PercentageRating fromBundle(Bundle bundle) {
        // A bundle with no type entry defaults to -1 and fails this check.
        Checks.checkArgument(bundle.getInt(keyForField(0), -1) == TYPE);
        float percent = bundle.getFloat(keyForField(FIELD_RATING), RATING_UNSET);
        // The unset marker must go through the unrated constructor, because -1 would fail the
        // range check.
        return percent == RATING_UNSET ? new PercentageRating() : new PercentageRating(percent);
    }

    /**
     * Creates a rating expressed in a specified percentage.
     *
     * @param percent The percentage represented by the rating, should be in the range of [0, 100].
     */
    public PercentageRating(@FloatRange(from = 0, to = 100) float percent) {
        // NaN fails this check, since NaN >= 0 is false.
        Checks.checkArgument(
                percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    /**
     * Returns the rating expressed as a percentage, or {@value RATING_UNSET} if unrated.
     *
     * @see #isRated()
     */
    public float getPercent() {
        return percent;
    }

    @Override
    public boolean isRated() {
        // Exact comparison is sufficient because valid ratings are never negative and the unset
        // value is only ever the constant itself.
        return percent != RATING_UNSET;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(percent);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof PercentageRating)) {
            return false;
        }
        PercentageRating other = (PercentageRating) o;
        return percent == other.percent;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), TYPE);
        bundle.putFloat(keyForField(FIELD_RATING), percent);
        return bundle;
    }
}
