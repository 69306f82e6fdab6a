/*
 * Gives typed access to two button texts, two titles and a subtitle of a layout whose root is a
 * merge tag. inflate merges the children into the given parent and binds the parent, which then
 * stands as the root. bind resolves the five ids in turn and returns a binding only when none is
 * missing; the first absent one is named in the thrown NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.t_rsvt_shpp_imp_popup; bind returns one only if every child view below is
 * found.
 */
public final class TRsvtShppImpPopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final TextView tvSubTitle;

  private TRsvtShppImpPopupBinding(@NonNull View rootView, @NonNull TextView tvButton1, @NonNull TextView tvButton2, @NonNull TextView tvTitle1, @NonNull AppCompatTextView tvTitle2, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the parent passed to inflate (or the view given to bind), so it may hold views
    // besides these five.
    return rootView;
  }

  @NonNull
  public static TRsvtShppImpPopupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Thrown before the inflater runs, so nothing is added for a null parent.
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the merged children to parent.
    inflater.inflate(R.layout.t_rsvt_shpp_imp_popup, parent);
    return bind(parent);
  }

  @NonNull
  public static TRsvtShppImpPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // If tvTitle1 and tvSubTitle are both absent, the exception names tvTitle1, the earlier of
      // the two.
      id = R.id.tvButton1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is passed on uncast, as the parent may be any View.
      return new TRsvtShppImpPopupBinding(rootView, tvButton1, tvButton2, tvTitle1, tvTitle2, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
