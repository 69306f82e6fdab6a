package com.minolio.base.data.entity.recipe;

import androidx.collection.ArrayMap;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;

public class RecipeListBaseItem extends ReactingData {
    /**
     * Created with the object, so get and set never meet a null map.
     */
    private ArrayMap<String, Object> items = new ArrayMap<>();
    private String recipeType;
    public String tailName;
    private Object tag;

    /**
     * Returns null both for an absent key and for a key stored with a null value. Callers cannot
     * tell the two apart.
     */
    public Object get(String str) {
        if (this.items.containsKey(str)) {
            return this.items.get(str);
        }
        return null;
    }

    /**
     * An unset type comes back as "" rather than null.
     */
    public String getRecipeType() {
        String str = this.recipeType;
        return str == null ? "" : str;
    }

    public Object getTag() {
        return this.tag;
    }

    public void set(String str, Object obj) {
        this.items.put(str, obj);
    }

    public void setRecipeType(String str) {
        this.recipeType = str;
    }

    public void setTag(Object obj) {
        this.tag = obj;
    }

    @Override
    public String getReacting(String str) {
        return ReactingUtil.getReacting(this, str);
    }
}
