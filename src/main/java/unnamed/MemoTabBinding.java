/*
 * View binding for the memo tab layout: it holds the root FrameLayout and eight child views, which
 * are two tab containers, a sticker image, two number rows, two tab names and a title. Both
 * inflate overloads end in the three-argument one, which inflates the layout and hands its root to
 * bind. bind looks each child up in field order and builds the binding through the private
 * constructor, or throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.memo_tab; bind returns one only if every child view below is found.
 */
public final class MemoTabBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to FrameLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTab1;

  @NonNull
  public final ConstraintLayout clTab2;

  @NonNull
  public final SimpleDraweeView ivSticker;

  @NonNull
  public final LinearLayout llTab1Number;

  @NonNull
  public final LinearLayout llTab2Number;

  @NonNull
  public final TextView tvTab1Name;

  @NonNull
  public final TextView tvTab2Name;

  @NonNull
  public final TextView tvTitle;

  private MemoTabBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTab1, @NonNull ConstraintLayout clTab2, @NonNull SimpleDraweeView ivSticker, @NonNull LinearLayout llTab1Number, @NonNull LinearLayout llTab2Number, @NonNull TextView tvTab1Name, @NonNull TextView tvTab2Name, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTab1 = clTab1;
    this.clTab2 = clTab2;
    this.ivSticker = ivSticker;
    this.llTab1Number = llTab1Number;
    this.llTab2Number = llTab2Number;
    this.tvTab1Name = tvTab1Name;
    this.tvTab2Name = tvTab2Name;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.memo_tab, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static MemoTabBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in field order: if clTab1 and clTab2 are found but ivSticker is not, id holds
      // R.id.ivSticker when the block is left and the five later lookups never run.
      id = R.id.clTab1;
      ConstraintLayout clTab1 = ViewBindings.findChildViewById(rootView, id);
      if (clTab1 == null) {
        break missingId;
      }

      id = R.id.clTab2;
      ConstraintLayout clTab2 = ViewBindings.findChildViewById(rootView, id);
      if (clTab2 == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      SimpleDraweeView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.llTab1Number;
      LinearLayout llTab1Number = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Number == null) {
        break missingId;
      }

      id = R.id.llTab2Number;
      LinearLayout llTab2Number = ViewBindings.findChildViewById(rootView, id);
      if (llTab2Number == null) {
        break missingId;
      }

      id = R.id.tvTab1Name;
      TextView tvTab1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Name == null) {
        break missingId;
      }

      id = R.id.tvTab2Name;
      TextView tvTab2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Name == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found.
      return new MemoTabBinding((FrameLayout) rootView, clTab1, clTab2, ivSticker, llTab1Number, llTab2Number, tvTab1Name, tvTab2Name, tvTitle);
    }
    // getResourceName gives the full package:id/entry form, so the message names the package as
    // well as the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
