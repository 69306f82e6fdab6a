/*
 * Binds the views of the pd_layout_recom_more_non_food layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate methods build the view tree and pass it to bind.
 * bind finds each required child by ID and constructs the binding only when all of them are found.
 * If a child is missing, it throws an exception that names that ID. Every field is final and is
 * set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class RecomMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Flow flImage;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final SimpleDraweeView sdImage1;

  @NonNull
  public final SimpleDraweeView sdImage2;

  @NonNull
  public final SimpleDraweeView sdImage3;

  @NonNull
  public final SimpleDraweeView sdImage4;

  @NonNull
  public final SimpleDraweeView sdMore;

  @NonNull
  public final TextView tvMoreTitle;

  public RecomMoreBinding(@NonNull ConstraintLayout root, @NonNull Flow flImage,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Space sBackPanel,
      @NonNull SimpleDraweeView sdImage1, @NonNull SimpleDraweeView sdImage2,
      @NonNull SimpleDraweeView sdImage3, @NonNull SimpleDraweeView sdImage4,
      @NonNull SimpleDraweeView sdMore, @NonNull TextView tvMoreTitle) {
    this.root = root;
    this.flImage = flImage;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.sBackPanel = sBackPanel;
    this.sdImage1 = sdImage1;
    this.sdImage2 = sdImage2;
    this.sdImage3 = sdImage3;
    this.sdImage4 = sdImage4;
    this.sdMore = sdMore;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left unattached and its root layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below decides attachment instead. When
    // attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pd_layout_recom_more_non_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomMoreBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the error message names the
    // child that was not found.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor. Lookups run in
    // field order, so if flImage is found but glLeft is missing, the message names glLeft.
    missingId: {
      id = R.id.flImage;
      Flow flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = R.id.sdImage1;
      SimpleDraweeView sdImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage1 == null) {
        break missingId;
      }

      id = R.id.sdImage2;
      SimpleDraweeView sdImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage2 == null) {
        break missingId;
      }

      id = R.id.sdImage3;
      SimpleDraweeView sdImage3 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage3 == null) {
        break missingId;
      }

      id = R.id.sdImage4;
      SimpleDraweeView sdImage4 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage4 == null) {
        break missingId;
      }

      id = R.id.sdMore;
      SimpleDraweeView sdMore = ViewBindings.findChildViewById(rootView, id);
      if (sdMore == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RecomMoreBinding((ConstraintLayout) rootView, flImage, glLeft, glRight, sBackPanel,
          sdImage1, sdImage2, sdImage3, sdImage4, sdMore, tvMoreTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
