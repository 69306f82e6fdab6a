package unnamed;

import android.content.Context;

/**
 * The recipe content list as its presenter sees it.
 */
public interface RecipeContentView extends RecyclerListView {

    /** For the texts the presenter reads from the resources. */
    Context getContext();
}
