/*
 * Integer constants naming font resources by family and weight. The values are consecutive, one
 * per font, in the same order as the fields are declared.
 */
package unnamed;

public final class FontResourceIds {
    public static final int gothic_base = 2131296256;
    public static final int gothic_bold = 2131296257;
    public static final int gothic_medium = 2131296258;
    public static final int gothic_regular = 2131296259;
    public static final int gothic_score_medium = 2131296260;
    public static final int gothic_score_regular = 2131296261;
    public static final int gothic_semibold = 2131296262;
    public static final int roboto_medium_numbers = 2131296263;
    public static final int serif_medium = 2131296264;
    public static final int serif_regular = 2131296265;
    public static final int serif_semibold = 2131296266;
}
