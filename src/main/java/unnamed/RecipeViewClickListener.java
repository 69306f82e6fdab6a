package unnamed;

/** The screen that takes the clicks of the recipe list rows (RecipeAdapter). */
public interface RecipeViewClickListener extends ClickableFragment {
}
