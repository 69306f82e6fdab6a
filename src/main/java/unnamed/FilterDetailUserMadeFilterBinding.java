/*
 * Creates and holds typed references to the child views of a single layout resource. Both inflate
 * overloads build the view tree from that layout, optionally add it to a parent, and pass its root
 * to bind. bind looks up each required child by ID in a fixed order. It then either returns a
 * binding with every field filled or throws an exception naming the first ID it could not find.
 * All fields are final and set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView;
import com.tool.component.ButtonComponent;

public final class FilterDetailUserMadeFilterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind assigns it without a cast.
   */
  @NonNull
  public final View btnApply;

  @NonNull
  public final ButtonComponent btnClearMax;

  @NonNull
  public final ButtonComponent btnClearMin;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final TextView tvTilde;

  @NonNull
  public final TextView tvWon;

  @NonNull
  public final FilterDetailUnitView vFilterUnit;

  public FilterDetailUserMadeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnApply, @NonNull ButtonComponent btnClearMax,
      @NonNull ButtonComponent btnClearMin, @NonNull EditText etMax, @NonNull EditText etMin,
      @NonNull Space sBottom, @NonNull TextView tvTilde, @NonNull TextView tvWon,
      @NonNull FilterDetailUnitView vFilterUnit) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClearMax = btnClearMax;
    this.btnClearMin = btnClearMin;
    this.etMax = etMax;
    this.etMin = etMin;
    this.sBottom = sBottom;
    this.tvTilde = tvTilde;
    this.tvWon = tvWon;
    this.vFilterUnit = vFilterUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDetailUserMadeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the new tree is never attached, and no
    // parent's layout parameters shape it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDetailUserMadeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, so bind always receives the view that holds the IDs below.
    View root = inflater.inflate(R.layout.item_filter_detail_user_made_filter, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDetailUserMadeFilterBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block to the exception, so later IDs are not
    // searched; if etMax is absent, etMin is never looked up.
    missingId: {
      id = R.id.btnApply;
      View btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClearMax;
      // Throws ClassCastException if the view with this ID is not a ButtonComponent.
      ButtonComponent btnClearMax = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (btnClearMax == null) {
        break missingId;
      }

      id = R.id.btnClearMin;
      ButtonComponent btnClearMin = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (btnClearMin == null) {
        break missingId;
      }

      id = R.id.etMax;
      EditText etMax = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.etMin;
      EditText etMin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.sBottom;
      Space sBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.tvTilde;
      TextView tvTilde = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTilde == null) {
        break missingId;
      }

      id = R.id.tvWon;
      TextView tvWon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWon == null) {
        break missingId;
      }

      id = R.id.vFilterUnit;
      FilterDetailUnitView vFilterUnit =
          (FilterDetailUnitView) ViewBindings.findChildViewById(rootView, id);
      if (vFilterUnit == null) {
        break missingId;
      }

      // Requires the layout's root view to be a ConstraintLayout, or this cast throws.
      return new FilterDetailUserMadeFilterBinding((ConstraintLayout) rootView, btnApply,
          btnClearMax, btnClearMin, etMax, etMin, sBottom, tvTilde, tvWon, vFilterUnit);
    }
    // Converts the numeric ID into its full resource name in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
