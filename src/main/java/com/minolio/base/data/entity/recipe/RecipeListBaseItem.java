/*
 * Base for recipe list entries, extended by RecipeListItem and RecipeBannerItem. It adds to
 * ReactingData a free-form key-value store, a recipe type, a tag object and a public tailName.
 */
package com.minolio.base.data.entity.recipe;

import androidx.collection.ArrayMap;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;

public class RecipeListBaseItem extends ReactingData {
    private ArrayMap<String, Object> items = new ArrayMap<>();
    private String recipeType;
    public String tailName;
    private Object tag;

    /**
     * Returns null both when the key is missing and when null was stored under it, so callers
     * cannot tell these two cases apart.
     */
    public Object get(String key) {
        if (this.items.containsKey(key)) {
            return this.items.get(key);
        }
        return null;
    }

    public String getRecipeType() {
        String recipeType = this.recipeType;
        return recipeType == null ? "" : recipeType;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * Replaces any earlier value stored under the same key.
     */
    public void set(String key, Object value) {
        this.items.put(key, value);
    }

    public void setRecipeType(String recipeType) {
        this.recipeType = recipeType;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String getReacting(String key) {
        return ReactingUtil.getReacting(this, key);
    }
}
