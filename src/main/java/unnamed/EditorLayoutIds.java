package unnamed;

/**
 * Layout id of the JSON editor screen, the layout of the same name in R.
 */
public final class EditorLayoutIds {
    private EditorLayoutIds() {
    }

    public static final int fragment_json_editor = R.layout.fragment_json_editor;
}
