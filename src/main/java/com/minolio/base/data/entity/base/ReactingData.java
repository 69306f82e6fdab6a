package com.minolio.base.data.entity.base;

import unnamed.BaseItem;
import unnamed.ListItemUnit;
import unnamed.ShowCategoryTarget;

/**
 * Base of the entities that feed reacting (click and impression) logs. It keeps the area prefix
 * (reactingDepth1), the kind of the item within that area (reactingPrefix, e.g. "상품더보기") and
 * the tail name that screens set on an item before sending its log, and each
 * subclass answers getReacting for the keys that can be looked up on it.
 */
public abstract class ReactingData implements ShowCategoryTarget, ListItemUnit, BaseItem {

    private String reactingDepth1;
    private String reactingPrefix;
    private String primaryReactingTailName;

    public String getReactingDepth1() {
        return reactingDepth1;
    }

    public void setReactingDepth1(String reactingDepth1) {
        this.reactingDepth1 = reactingDepth1;
    }

    public String getReactingPrefix() {
        return reactingPrefix;
    }

    public void setReactingPrefix(String reactingPrefix) {
        this.reactingPrefix = reactingPrefix;
    }

    public String getPrimaryReactingTailName() {
        return primaryReactingTailName;
    }

    public void setPrimaryReactingTailName(String primaryReactingTailName) {
        this.primaryReactingTailName = primaryReactingTailName;
    }

    /**
     * Identity of this entry in reacting logs. Entries without one give null; subclasses return
     * their own id.
     */
    public String getId() {
        return null;
    }

    /**
     * The value this entry holds for the given reacting key, or null when it has none.
     */
    public abstract String getReacting(String key);
}
