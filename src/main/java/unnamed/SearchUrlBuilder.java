package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The search result page of the mall's web site for a keyword or for picked recipe categories. */
public final class SearchUrlBuilder {

    private SearchUrlBuilder() {
    }

    public static String getSearchResultUrl(DisplayMall displayMall, String keyword) {
        return Uri.parse(AppConfig.getInstance().getMobileWebDomain(displayMall.getSiteNo()) + "/search.ssg")
                .buildUpon()
                .appendQueryParameter("query", keyword)
                .build()
                .toString();
    }

    /** The categories' detail names, in the map's order, make the keyword. */
    public static String getSearchResultUrl(DisplayMall displayMall, Map<String, RecipeSearchCategoryListItem> categories) {
        List<String> names = new ArrayList<>();
        for (RecipeSearchCategoryListItem category : categories.values()) {
            names.add(category.getDtlNm());
        }
        return getSearchResultUrl(displayMall, TextUtils.join(" ", names));
    }
}
