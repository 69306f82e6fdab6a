package unnamed;

import com.minolio.base.data.entity.recipe.RecipeListItem;

/**
 * A recipe row of the recipe lists: the recipe and the product unit built from its main item, so
 * the row can show the product and put it in the cart.
 */
public class RecipeProductItem {

    private RecipeListItem recipeListItem;
    private ProductUnit productUnit;

    public RecipeListItem getRecipeListItem() {
        return recipeListItem;
    }

    public void setRecipeListItem(RecipeListItem recipeListItem) {
        this.recipeListItem = recipeListItem;
    }

    public ProductUnit getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(ProductUnit productUnit) {
        this.productUnit = productUnit;
    }
}
