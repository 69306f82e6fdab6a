/*
 * Binds a rank text view and an up/down text view inside a parent view group. inflate adds the
 * layout's contents directly to the parent and then binds against that parent. As a result, the
 * binding's root is the parent itself rather than a newly inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankingUnitBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final AppCompatTextView tvUpDown;

  public RankingUnitBinding(@NonNull View rootView, @NonNull TextView tvRank,
      @NonNull AppCompatTextView tvUpDown) {
    this.root = rootView;
    this.tvRank = tvRank;
    this.tvUpDown = tvUpDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RankingUnitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails early with a named exception, because the parent is both the
    // inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent, and its return value is
    // not needed because bind then searches the parent.
    inflater.inflate(R.layout.unit_view_ranking_emall, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUpDown;
      AppCompatTextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      return new RankingUnitBinding((View) rootView, tvRank, tvUpDown);
    }
    // id still holds whichever of the two IDs was not found, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
