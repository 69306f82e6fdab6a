/*
 * Holds typed references to the fourteen child views of the timedeal_item layout, so callers need
 * no further lookups. Either inflate creates the layout, optionally attaches it to a parent, then
 * hands the root to bind. bind looks each child up below the root in a fixed order and either
 * builds the binding or throws, naming the first missing id. One child, vTimedealItem, is kept as
 * a nested TimedealItemBinding3 rather than as a plain view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.timedeal_item; bind returns one only if every child view below is found.
 */
public final class TimedealItemBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reached only through getRoot, and it is typed
   * FrameLayout because bind casts the root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNotiAlarm;

  @NonNull
  public final TextView tvNotiCount;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBadgeDate;

  @NonNull
  public final View vUnderLine;

  @NonNull
  public final TextView tvLeft;

  /**
   * Nested binding for the included item view, built by bind from the view found under
   * R.id.vTimedealItem.
   */
  @NonNull
  public final TimedealItemBinding3 vTimedealItem;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as is.
   */
  private TimedealItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBrand, @NonNull TextView tvPrice, @NonNull TextView tvDiscount, @NonNull TextView tvNotiAlarm, @NonNull TextView tvNotiCount, @NonNull TextView tvDaysLeft, @NonNull TextView tvTimeLeft, @NonNull LinearLayout llBadge, @NonNull TextView tvBadge, @NonNull TextView tvBadgeDate, @NonNull View vUnderLine, @NonNull TextView tvLeft, @NonNull TimedealItemBinding3 vTimedealItem) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
    this.tvBrand = tvBrand;
    this.tvPrice = tvPrice;
    this.tvDiscount = tvDiscount;
    this.tvNotiAlarm = tvNotiAlarm;
    this.tvNotiCount = tvNotiCount;
    this.tvDaysLeft = tvDaysLeft;
    this.tvTimeLeft = tvTimeLeft;
    this.llBadge = llBadge;
    this.tvBadge = tvBadge;
    this.tvBadgeDate = tvBadgeDate;
    this.vUnderLine = vUnderLine;
    this.tvLeft = tvLeft;
    this.vTimedealItem = vTimedealItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimedealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.timedeal_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true the returned views are already
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed. Lookups go through ViewBindings.findChildViewById, which searches the
   * views below rootView. The labelled block is left with break at the first null result.
   */
  @NonNull
  public static TimedealItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNotiAlarm;
      TextView tvNotiAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiAlarm == null) {
        break missingId;
      }

      id = R.id.tvNotiCount;
      TextView tvNotiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiCount == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.llBadge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDate;
      TextView tvBadgeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDate == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.vTimedealItem;
      View vTimedealItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (vTimedealItemRoot == null) {
        break missingId;
      }
      // The nested layout is bound from its own root view, so its children are looked up below
      // vTimedealItemRoot, not below rootView.
      TimedealItemBinding3 vTimedealItem = TimedealItemBinding3.bind(vTimedealItemRoot);

      // Reached only when all fourteen lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new TimedealItemBinding((FrameLayout) rootView, sdvImage, tvBrand, tvPrice, tvDiscount, tvNotiAlarm, tvNotiCount, tvDaysLeft, tvTimeLeft, llBadge, tvBadge, tvBadgeDate, vUnderLine, tvLeft, vTimedealItem);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    // It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here as a NullPointerException at bind time, so no field of a
    // returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
