/*
 * Binds an option-info layer layout, whose root is a ConfigureConstraintLayout, to typed fields
 * for a check icon, a progress bar, an option list and a title. inflate builds the layout and
 * passes the root to bind. bind searches for the four children by ID and either constructs the
 * binding or throws with the name of the first one it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewgroup.ConfigureConstraintLayout;

public final class OptionInfoLayerBinding implements ViewBinding {
  @NonNull
  public final ConfigureConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the views as given; bind is what makes sure each one exists before calling this.
   */
  public OptionInfoLayerBinding(@NonNull ConfigureConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOption, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.ivCheck = ivCheck;
    this.progressBar = progressBar;
    this.rvOption = rvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionInfoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionInfoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.pd_layout_option_info_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionInfoLayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the ID of the first one missing.
    int id;
    // Lookups run in field order. For example, a missing rvOption stops at the third lookup with
    // id equal to ViewIds.rvOption, so tvTitle is not searched.
    missingId: {
      id = ViewIds.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all four lookups have
      // succeeded.
      return new OptionInfoLayerBinding((ConfigureConstraintLayout) rootView, ivCheck, progressBar,
          rvOption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
