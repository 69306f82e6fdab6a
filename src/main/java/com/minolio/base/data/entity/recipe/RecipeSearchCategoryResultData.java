/*
 * Wrapper whose single resultList field holds the grouped category lists; it stays null until set.
 */
package com.minolio.base.data.entity.recipe;

public class RecipeSearchCategoryResultData {

    private RecipeSearchCategoryResultListItem resultList;

    public RecipeSearchCategoryResultListItem getResultList() {
        return resultList;
    }

    public void setResultList(RecipeSearchCategoryResultListItem resultList) {
        this.resultList = resultList;
    }
}
