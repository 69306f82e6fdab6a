package unnamed;

/**
 * Reacting (log) depths of the recipe main screen (RecipeContentPresenter). The screen's areas
 * are keyed by recipe type: "10" today's issue, "20" recommended, "30" all recipes.
 */
public final class RecipeReactingHelper {

    private static final String SCREEN = "오늘은e-요리_메인";

    private RecipeReactingHelper() {
    }

    /**
     * Depth 1 of the related recipes opened under a recipe row: the screen and the area of the
     * row's recipe type, as the rows themselves are logged (e.g. "20" gives
     * "오늘은e-요리_메인|추천|"). An unknown type gives the screen alone.
     */
    public static String getReactingDepth1ForRelated(String recipeType) {
        String area = areaOf(recipeType);
        return area == null ? SCREEN + "|" : SCREEN + "|" + area + "|";
    }

    private static String areaOf(String recipeType) {
        if ("10".equals(recipeType)) {
            return "이슈";
        } else if ("20".equals(recipeType)) {
            return "추천";
        } else if ("30".equals(recipeType)) {
            return "레시피";
        }
        return null;
    }
}
