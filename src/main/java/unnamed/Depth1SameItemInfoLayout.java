/*
 * Binds the notice line layout of the option bar. bind finds the text and the button by id and
 * wraps them with the ConstraintLayout root. A missing child ends bind with a NullPointerException
 * that names it. The root is exposed twice, through getRoot and through the public root field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.layout_pd_opt_bar_depth1_same_item_info, the option bar's notice line on
 * same or promoted items with its link button. bind returns one only if every child view below is
 * found.
 */
public final class Depth1SameItemInfoLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSameInfo;

  /**
   * Typed as a plain View, so any view with this id serves as the button.
   */
  @NonNull
  public final View btnSameInfo;

  private Depth1SameItemInfoLayout(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSameInfo, @NonNull View btnSameInfo) {
    this.rootView = rootView;
    this.root = rootView;
    this.tvSameInfo = tvSameInfo;
    this.btnSameInfo = btnSameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Depth1SameItemInfoLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Depth1SameItemInfoLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back. A non-null parent still
    // supplies layout params, and it is added below only if asked.
    View root = inflater.inflate(R.layout.layout_pd_opt_bar_depth1_same_item_info, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Depth1SameItemInfoLayout bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The resource ids are snake case, while the fields use camel case.
      id = R.id.tv_same_info;
      TextView tvSameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSameInfo == null) {
        break missingId;
      }

      id = R.id.btn_same_info;
      View btnSameInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSameInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new Depth1SameItemInfoLayout((ConstraintLayout) rootView, tvSameInfo, btnSameInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
