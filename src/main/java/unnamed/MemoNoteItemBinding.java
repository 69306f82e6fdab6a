/*
 * Binds the memo_note_item layout's views to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up the five children by id in a fixed order and creates the binding only
 * after all are found; otherwise it throws, naming the first id that is missing. The root is cast
 * to FrameLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.memo_note_item; bind returns one only if every child view below is found.
 */
public final class MemoNoteItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View cvRoot;

  /**
   * Only bind calls this, after checking every view, so each public field is non-null.
   */
  private MemoNoteItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete, @NonNull ConstraintLayout cl, @NonNull TextView tv, @NonNull View vDivider, @NonNull View cvRoot) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.cl = cl;
    this.tv = tv;
    this.vDivider = vDivider;
    this.cvRoot = cvRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.memo_note_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoNoteItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after the labelled block it still names the view that was
    // not found.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      View cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new MemoNoteItemBinding((FrameLayout) rootView, ivDelete, cl, tv, vDivider, cvRoot);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
