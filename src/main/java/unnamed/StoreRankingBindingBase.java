/*
 * Holds the five views of the item_t_keyword_inner ranking row and gives two ways to get a binding
 * for it: inflating the layout, or binding a view already inflated from it. Both factories pass
 * the default data binding component, so any component set as default reaches the binding. The
 * concrete subclass fills the final view fields once, through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.abcmm.presentation.unit.ranking.StoreRankingView;

/**
 * Abstract data binding for item_t_keyword_inner; StoreRankingBinding is the implementation the
 * app's DataBinderMapperImpl builds. The layout declares no variables.
 */
public abstract class StoreRankingBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvIndex;
    @NonNull
    public final AppCompatTextView tvLink;
    @NonNull
    public final View vBottomBar;
    @NonNull
    public final StoreRankingView vRanking;
    @NonNull
    public final View vRightSpace;

    /**
     * Views are stored exactly as passed, so the caller must supply them in this parameter order.
     */
    public StoreRankingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvIndex, AppCompatTextView tvLink, View vBottomBar,
            StoreRankingView vRanking, View vRightSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
        this.tvLink = tvLink;
        this.vBottomBar = vBottomBar;
        this.vRanking = vRanking;
        this.vRightSpace = vRightSpace;
    }

    @NonNull
    public static StoreRankingBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates through the data binding mapper, which returns the concrete
        // binding for this layout id; with attachToRoot true the row is also added to root.
        return ViewDataBinding.<StoreRankingBindingBase>inflateInternal(inflater,
                R.layout.item_t_keyword_inner, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreRankingBindingBase bind(@NonNull View view) {
        // The cast holds only when view was inflated from item_t_keyword_inner, since the mapper
        // picks the binding by the layout id passed here.
        return (StoreRankingBindingBase) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_t_keyword_inner);
    }
}
