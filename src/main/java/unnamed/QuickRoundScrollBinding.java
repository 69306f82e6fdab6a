package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar;
import com.tool.viewgroup.ConfigureFrameLayout;

/**
 * Binding for R.layout.quick_round_scroll; bind returns one only if every child view below is
 * found.
 */
public final class QuickRoundScrollBinding implements ViewBinding {
  @NonNull
  private final ConfigureFrameLayout rootView;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final StoreHorizontalProgressBar progressBar;

  private QuickRoundScrollBinding(@NonNull ConfigureFrameLayout rootView, @NonNull RecyclerView rvQuickLink, @NonNull StoreHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.rvQuickLink = rvQuickLink;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConfigureFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickRoundScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickRoundScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.quick_round_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickRoundScrollBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvQuickLink;
      RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.progressBar;
      StoreHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new QuickRoundScrollBinding((ConfigureFrameLayout) rootView, rvQuickLink, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
