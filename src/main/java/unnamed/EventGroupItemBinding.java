/*
 * Holds typed references to the views of one event list item: an event image, a title, a period
 * text, a benefit list and a view used as a click area. inflate creates the item without attaching
 * it, adds it to the parent only when asked, and then calls bind. bind checks the five child ids
 * in order and casts the root to ConstraintLayout only after all of them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class EventGroupItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root; a root of another type fails with
   * ClassCastException once every child has been found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final SimpleDraweeView sdvEvent;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A plain View, so anything in the layout carrying this id is accepted.
   */
  @NonNull
  public final View vClickSpace;

  public EventGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBenefit,
      @NonNull SimpleDraweeView sdvEvent, @NonNull TextView tvPeriod,
      @NonNull AppCompatTextView tvTitle, @NonNull View vClickSpace) {
    this.rootView = rootView;
    this.rvBenefit = rvBenefit;
    this.sdvEvent = sdvEvent;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
    this.vClickSpace = vClickSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params without attaching;
    // attaching is done on the next lines.
    View root = inflater.inflate(LayoutIds.item_event_group, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is rvBenefit, sdvEvent, tvPeriod, tvTitle and then vClickSpace; when several
   * views are missing, only the first in that order is reported.
   */
  @NonNull
  public static EventGroupItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // was missing.
      id = ViewIds.rvBenefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = ViewIds.sdvEvent;
      SimpleDraweeView sdvEvent = ViewBindings.findChildViewById(rootView, id);
      if (sdvEvent == null) {
        break missingId;
      }

      id = ViewIds.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vClickSpace;
      View vClickSpace = ViewBindings.findChildViewById(rootView, id);
      if (vClickSpace == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all five lookups have succeeded.
      return new EventGroupItemBinding((ConstraintLayout) rootView, rvBenefit, sdvEvent, tvPeriod,
          tvTitle, vClickSpace);
    }
    // Builds the message from the resource name of the missing id, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
