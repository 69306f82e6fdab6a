package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.malltemplate.outlet.OutletBrandLayerInnerFragment;

/**
 * Pages of the outlet brand layer, one per tab, as BrandPagerAdapter makes the Chicor layer's: the
 * popular brands (0) and all brands by initial (1). Each page is made once and kept, so the layer
 * can reach it again to redraw it.
 */
public class LayerPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] pages;
    private final DisplayMall displayMall;

    public LayerPagerAdapter(FragmentManager fragmentManager, int pageCount, DisplayMall displayMall) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = new Fragment[pageCount];
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            Bundle args = BaseFragment.createBundle(displayMall);
            args.putString(OutletBrandLayerInnerFragment.KEY_TYPE, position == 0 ? BrandPagerAdapter.TYPE_POPULAR : BrandPagerAdapter.TYPE_INITIAL);
            OutletBrandLayerInnerFragment page = new OutletBrandLayerInnerFragment();
            page.setArguments(args);
            pages[position] = page;
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
