package unnamed;

/**
 * View ids of the JSON editor screen; each is the id of the same name in R.
 */
public final class EditorViewIds {
    private EditorViewIds() {
    }

    public static final int brRight = R.id.brRight;
    public static final int bvPrevNext = R.id.bvPrevNext;
    public static final int etSearchBox = R.id.etSearchBox;
    public static final int flSearchBox = R.id.flSearchBox;
    public static final int ivBack = R.id.ivBack;
    public static final int ivSearch = R.id.ivSearch;
    public static final int rlTitle = R.id.rlTitle;
    public static final int sbFontSize = R.id.sbFontSize;
    public static final int tvApply = R.id.tvApply;
    public static final int tvEdit = R.id.tvEdit;
    public static final int tvTitle = R.id.tvTitle;
    public static final int vJson = R.id.vJson;
}
