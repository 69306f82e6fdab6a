/*
 * Holds the views of one event banner row, each found once when the layout is inflated or bound.
 * Both inflate overloads end in bind, which looks up the six child views in a fixed order and
 * throws on the first one absent, so a returned binding never has a null field. The root is cast
 * to ConstraintLayout, so binding a view of another type throws a ClassCastException instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.event_banner_item; bind returns one only if every child view below is
 * found.
 */
public final class EventBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvEventDate;

  /**
   * A Guideline draws nothing, yet bind still requires it in the layout like any other child.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Space sGap;

  private EventBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvEventDate, @NonNull Guideline glLeft, @NonNull Space sGap) {
    this.rootView = rootView;
    this.sdImage = sdImage;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvEventDate = tvEventDate;
    this.glLeft = glLeft;
    this.sGap = sGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.event_banner_item, parent, false);
    // Passing true requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Each lookup searches below rootView by id; the order here decides which id the exception
      // names when several are absent.
      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.sGap;
      Space sGap = ViewBindings.findChildViewById(rootView, id);
      if (sGap == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new EventBannerItemBinding((ConstraintLayout) rootView, sdImage, tvMainTitle, tvSubTitle, tvEventDate, glLeft, sGap);
    }
    // getResourceName turns the numeric id of the first absent view into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
