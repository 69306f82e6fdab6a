/*
 * Inflates R.layout.stat_info, optionally adds it to a parent, and wraps its root and four child
 * views in one object. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, and only after all four lookups succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;

/**
 * Binding for R.layout.stat_info; bind returns one only if every child view below is found.
 */
public final class StatInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStatInfo;

  @NonNull
  public final SheetButton btnMore;

  @NonNull
  public final Group gpStat;

  @NonNull
  public final TextView tvSummary;

  private StatInfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvStatInfo, @NonNull SheetButton btnMore, @NonNull Group gpStat, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.rvStatInfo = rvStatInfo;
    this.btnMore = btnMore;
    this.gpStat = gpStat;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static StatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.stat_info, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvStatInfo;
      RecyclerView rvStatInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvStatInfo == null) {
        break missingId;
      }

      id = R.id.btnMore;
      SheetButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.gpStat;
      Group gpStat = ViewBindings.findChildViewById(rootView, id);
      if (gpStat == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new StatInfoBinding((FrameLayout) rootView, rvStatInfo, btnMore, gpStat, tvSummary);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
