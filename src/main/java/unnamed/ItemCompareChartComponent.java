package unnamed;

import com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment;

/** Entry point through which the fragment component injects ItemCompareChartFragment. */
public interface ItemCompareChartComponent {
    void injectItemCompareChartFragment(ItemCompareChartFragment itemCompareChartFragment);
}
