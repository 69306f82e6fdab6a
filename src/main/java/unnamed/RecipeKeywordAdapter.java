package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.minolio.base.data.entity.recipe.RecipeSearchCategoryListItem;
import com.minolio.base.presentation.malltemplate.common.recipe.layout.RecipeSearchCategoryKeyword;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The keyword chips of the recipe search layer, one a selected category, kept in the given row in
 * the order they were picked. Each chip is keyed by its category ("clsId_dtlId") and remembers the
 * position of its category cell; a tap on it goes to the ClickableFragment with its key.
 */
public class RecipeKeywordAdapter {

    private final Context context;
    private final LinearLayout container;
    private final LinkedHashMap<String, RecipeSearchCategoryListItem> items = new LinkedHashMap<>();
    private final Map<String, Integer> gridPositions = new HashMap<>();
    private final Map<String, RecipeSearchCategoryKeyword> chips = new HashMap<>();
    private ClickableFragment clickViewListener;

    public RecipeKeywordAdapter(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public void setClickViewListener(ClickableFragment clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    public int getItemCount() {
        return items.size();
    }

    /** Adds the chip of {@code item} at the end; null when a chip with the key is there already. */
    public RecipeSearchCategoryKeyword insertItem(String key, RecipeSearchCategoryListItem item, int gridPosition) {
        if (items.containsKey(key)) {
            return null;
        }
        RecipeSearchCategoryKeyword chip = new RecipeSearchCategoryKeyword(context);
        chip.setKeyword(item.getDtlNm());
        chip.bind(clickViewListener, key);
        container.addView(chip);
        items.put(key, item);
        gridPositions.put(key, gridPosition);
        chips.put(key, chip);
        return chip;
    }

    public void removeItem(String key) {
        RecipeSearchCategoryKeyword chip = chips.remove(key);
        if (chip != null) {
            container.removeView(chip);
        }
        items.remove(key);
        gridPositions.remove(key);
    }

    public void clear() {
        container.removeAllViews();
        items.clear();
        gridPositions.clear();
        chips.clear();
    }

    /** The position of the category cell of the chip {@code key}; -1 when there is no such chip. */
    public int getGrdPosition(String key) {
        Integer position = gridPositions.get(key);
        return position != null ? position : -1;
    }

    /** The selected categories by key, in the order they were picked. */
    public Map<String, RecipeSearchCategoryListItem> getAllItemMap() {
        return items;
    }
}
