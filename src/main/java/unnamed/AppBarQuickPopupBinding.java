/*
 * Holds typed references to six child views of a layout whose root is a merge tag. inflate adds
 * those children to the given parent and binds against it; bind can also be used on a parent
 * already holding them. A binding is built only when every lookup succeeds, otherwise a
 * NullPointerException names the first ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.app_bar_quick_popup; bind returns one only if every child view below is
 * found.
 */
public final class AppBarQuickPopupBinding implements ViewBinding {
  /**
   * The parent given to inflate or bind, since a merge layout has no root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout lyMessage;

  @NonNull
  public final View vCloseBox;

  /**
   * A Layer is a ConstraintLayout helper that is itself a View, so it is looked up and required
   * like the other children.
   */
  @NonNull
  public final Layer lyrMessage;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Typed as AppCompatTextView, so the view under this ID must be one; a plain TextView there
   * throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView tvTitle2;

  private AppBarQuickPopupBinding(@NonNull View rootView, @NonNull ConstraintLayout lyMessage, @NonNull View vCloseBox, @NonNull Layer lyrMessage, @NonNull TextView tvEmoji, @NonNull TextView tvTitle1, @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.lyMessage = lyMessage;
    this.vCloseBox = vCloseBox;
    this.lyrMessage = lyrMessage;
    this.tvEmoji = tvEmoji;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarQuickPopupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Checked before inflating, since the annotation is not enforced at run time and a merge
      // layout needs a parent to attach to.
      throw new NullPointerException("parent");
    }
    // Attaches to parent; bind then searches the whole parent, so views left there from an earlier
    // inflate with the same IDs may be found first.
    inflater.inflate(R.layout.app_bar_quick_popup, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarQuickPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookup order sets which ID is reported: with both lyMessage and tvTitle2 absent, only
      // lyMessage is named.
      id = R.id.lyMessage;
      ConstraintLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyMessage == null) {
        break missingId;
      }

      id = R.id.vCloseBox;
      View vCloseBox = ViewBindings.findChildViewById(rootView, id);
      if (vCloseBox == null) {
        break missingId;
      }

      id = R.id.lyrMessage;
      Layer lyrMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyrMessage == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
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

      return new AppBarQuickPopupBinding(rootView, lyMessage, vCloseBox, lyrMessage, tvEmoji, tvTitle1, tvTitle2);
    }
    // getResourceName turns the ID into package:id/entry, so a missing close box gives a message
    // ending in :id/vCloseBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
