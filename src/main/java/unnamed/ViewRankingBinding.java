package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.view_ranking; bind returns one only if every child view below is found.
 */
public final class ViewRankingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvFluc;

  private ViewRankingBinding(@NonNull View rootView, @NonNull TextView tvRank, @NonNull TextView tvFluc) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvFluc = tvFluc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ranking, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvFluc;
      TextView tvFluc = ViewBindings.findChildViewById(rootView, id);
      if (tvFluc == null) {
        break missingId;
      }

      return new ViewRankingBinding(rootView, tvRank, tvFluc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
