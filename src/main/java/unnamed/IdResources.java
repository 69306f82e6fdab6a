package unnamed;

/**
 * View ids under the names the search collection layers read; each is the id of the same name in R.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int text_title = R.id.text_title;
}
