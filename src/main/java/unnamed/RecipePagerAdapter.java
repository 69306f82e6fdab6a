/*
 * Supplies the recipe main screen's pager with three pages. Position 0 is a RecipeContentFragment,
 * 1 a RecipeVideoFragment and 2 a RecipeInterestFragment. getItem fills the pages array through
 * createPage the first time a position is asked for. The tab-change and page-state listeners go
 * only to the content page and are read when it is created, so their setters must run before
 * getItem(0) first runs. TabKind pairs each tab with an accessibility title and a colour resource.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.RecipeContentFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.RecipeInterestFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.RecipeMainFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.RecipeVideoFragment;

import kr.co.minolio.R;

/**
 * The pages of the recipe main screen: the recipe list (the issue, recommended and all-recipe tabs
 * scroll within it), the videos and the user's recipes. Each page is made once, with the main
 * screen's arguments and scroll callback, and kept, so getItem gives the page itself.
 */
public class RecipePagerAdapter extends FragmentStatePagerAdapter {

    /** The tabs of the recipe main screen: their names and colours. */
    public enum TabKind {
        /**
         * Five kinds stand against the three pages getCount reports, so a kind's ordinal is not a
         * page position.
         */
        ISSUE(R.string.accessibility_recipe_issue_title, R.color.color_ff5b59),
        RECOMMEND(R.string.accessibility_recipe_recommend_title, R.color.color_ff784e),
        NORMAL(R.string.accessibility_recipe_normal_title, R.color.color_99cc00),
        VIDEO(R.string.accessibility_recipe_video_title, R.color.color_65b2ff),
        INTEREST(R.string.accessibility_recipe_interest_title, R.color.color_786aed);

        public final int nameResId;
        public final int colorResId;

        TabKind(int nameResId, int colorResId) {
            this.nameResId = nameResId;
            this.colorResId = colorResId;
        }
    }

    /**
     * This is both the size of the pages cache and the value getCount returns; getItem with a
     * position outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    private static final int PAGE_COUNT = 3;

    private final Bundle args;
    private final ScrollCallback scrollCallback;
    private final BaseFragment[] pages = new BaseFragment[PAGE_COUNT];
    private RecipeMainFragment.TabChangeListener tabChangeListener;
    private RecipeMainFragment.PageStateListener pageStateListener;

    public RecipePagerAdapter(FragmentManager fragmentManager, Bundle args, ScrollCallback scrollCallback) {
        // Only the page on screen is moved to RESUMED; the other created pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.args = args;
        this.scrollCallback = scrollCallback;
    }

    public void setRecipeTabChangeInterface(RecipeMainFragment.TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void setRecipePageStateInterface(RecipeMainFragment.PageStateListener pageStateListener) {
        this.pageStateListener = pageStateListener;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null slot means the page was never made. After the first call the slot keeps that
        // page, so the set-up in createPage happens once per position.
        if (pages[position] == null) {
            pages[position] = createPage(position);
        }
        return pages[position];
    }

    private BaseFragment createPage(int position) {
        BaseFragment page;
        switch (position) {
            case 1:
                RecipeVideoFragment video = new RecipeVideoFragment();
                video.setScrollCallback(scrollCallback);
                page = video;
                break;
            case 2:
                RecipeInterestFragment interest = new RecipeInterestFragment();
                interest.setScrollCallback(scrollCallback);
                page = interest;
                break;
            // This case covers position 0. The listeners are read here, so one set after this page
            // exists never reaches it.
            default:
                RecipeContentFragment content = new RecipeContentFragment();
                content.setScrollCallback(scrollCallback);
                content.setRecipeTabChangeInterface(tabChangeListener);
                content.setRecipePageStateInterface(pageStateListener);
                page = content;
                break;
        }
        // Each page gets its own Bundle copy, so keys a page adds or removes don't show up in the
        // other pages or in args. A null args leaves all three pages without arguments.
        page.setArguments(args != null ? new Bundle(args) : null);
        return page;
    }
}
