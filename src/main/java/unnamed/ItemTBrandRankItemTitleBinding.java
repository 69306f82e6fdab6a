/*
 * View binding for the item_t_brand_rank_item_title layout, holding a like button, a brand name
 * text view and a ranking view under a ConstraintLayout root. inflate and bind together guarantee
 * that every field is non-null once construction returns. bind checks the children in field order
 * and throws NullPointerException naming the first missing id. The class keeps no other state, so
 * one instance simply wraps one inflated view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.ranking.RankingView;

public final class ItemTBrandRankItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final RankingView vRanking;

  public ItemTBrandRankItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton btnLike, @NonNull AppCompatTextView tvBrandNm,
      @NonNull RankingView vRanking) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.tvBrandNm = tvBrandNm;
    this.vRanking = vRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTBrandRankItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTBrandRankItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment stays under this method's control. The layout
    // params still come from the parent when one is given.
    View root = inflater.inflate(LayoutIds.item_t_brand_rank_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTBrandRankItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id variable is updated before each lookup. On failure it therefore names exactly the
      // view that was missing, for example vRanking if only the last lookup fails.
      id = ViewIds.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ViewIds.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = ViewIds.vRanking;
      RankingView vRanking = ViewBindings.findChildViewById(rootView, id);
      if (vRanking == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is some other type would throw
      // here, even after all children were found.
      return new ItemTBrandRankItemTitleBinding((ConstraintLayout) rootView, btnLike, tvBrandNm,
          vRanking);
    }
    // Only reached by a break. The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
