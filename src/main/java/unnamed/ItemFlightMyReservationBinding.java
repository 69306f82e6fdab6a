/*
 * Binds the four required views of the item_flight_my_reservation layout under a ConstraintLayout
 * root. inflate creates the root and hands it to bind. bind looks up each id in a fixed order and
 * throws on the first one missing. The resulting object exposes the views as final fields, so
 * callers need no further lookups.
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

import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")
public final class ItemFlightMyReservationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAlarm;

  @NonNull
  public final TextView btnMyReservation;

  @NonNull
  public final SimpleDraweeView ivAlarm;

  @NonNull
  public final TextView tvAlarm;

  public ItemFlightMyReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAlarm, @NonNull TextView btnMyReservation,
      @NonNull SimpleDraweeView ivAlarm, @NonNull TextView tvAlarm) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnMyReservation = btnMyReservation;
    this.ivAlarm = ivAlarm;
    this.tvAlarm = tvAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightMyReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightMyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent.
    // Attaching, when requested, happens on the next line. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_flight_my_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightMyReservationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup breaks out of this block, the message
    // below names that view. Example: if ivAlarm is absent, the break at its check leaves id as
    // R.id.ivAlarm, and tvAlarm is never searched.
    missingId: {
      id = R.id.btnAlarm;
      ConstraintLayout btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btnMyReservation;
      TextView btnMyReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyReservation == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      SimpleDraweeView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      // This line is reached only when all four views exist. The cast then fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemFlightMyReservationBinding((ConstraintLayout) rootView, btnAlarm,
          btnMyReservation, ivAlarm, tvAlarm);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
