/*
 * Holds typed references to the five views of the real-time keyword layout. inflate adds the
 * layout's children to parent and then calls bind on parent. bind looks up each id in turn and
 * either builds the binding or throws, naming the id it could not find. The constructor is
 * private, so bind is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.ranking.RankingView;

/**
 * Binding for R.layout.real_time_keyword; bind returns one only if every child view below is
 * found.
 */
public final class RealTimeKeywordBinding implements ViewBinding {
  /**
   * For a binding made by inflate this is parent, because the merge root adds no view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final RankingView vRanking;

  @NonNull
  public final ImageView ivArrow;

  private RealTimeKeywordBinding(@NonNull View rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTitle, @NonNull TextView tvIndex, @NonNull RankingView vRanking, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvIndex = tvIndex;
    this.vRanking = vRanking;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeKeywordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // @NonNull is not enforced at runtime, so a null parent is caught here with this message.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.real_time_keyword, parent);
    return bind(parent);
  }

  @NonNull
  public static RealTimeKeywordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rootLayout;
      // Looks the id up among the views under rootView. A null result breaks out of the block to
      // the throw below.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vRanking;
      RankingView vRanking = ViewBindings.findChildViewById(rootView, id);
      if (vRanking == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new RealTimeKeywordBinding(rootView, rootLayout, tvTitle, tvIndex, vRanking, ivArrow);
    }
    // Turns the numeric id into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
