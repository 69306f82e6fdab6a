/*
 * Ties the nine child views of the preview_special_image layout to typed fields: inflate builds
 * the layout unattached and passes its root to bind, which finds the views one after another in
 * field order and returns a binding only once all nine are found; the first absent one ends the
 * search with a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.preview_special_image; bind returns one only if every child view below is
 * found.
 */
public final class PreviewSpecialImageBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to FrameLayout only after every child was found; a
   * root of another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTextCnt;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final EditText vEditText;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references; it is
   * looked up by id like the others.
   */
  @NonNull
  public final Group groupTextCnt;

  @NonNull
  public final SimpleDraweeView sdvImgThumnail;

  @NonNull
  public final TextView tvTextMaxCnt;

  @NonNull
  public final View vDelete;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vVideoPlayBtn;

  /**
   * Private: instances come only from bind, after each view was checked non-null.
   */
  private PreviewSpecialImageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTextCnt, @NonNull TextView tvTip, @NonNull EditText vEditText, @NonNull Group groupTextCnt, @NonNull SimpleDraweeView sdvImgThumnail, @NonNull TextView tvTextMaxCnt, @NonNull View vDelete, @NonNull View vEdit, @NonNull View vVideoPlayBtn) {
    this.rootView = rootView;
    this.tvTextCnt = tvTextCnt;
    this.tvTip = tvTip;
    this.vEditText = vEditText;
    this.groupTextCnt = groupTextCnt;
    this.sdvImgThumnail = sdvImgThumnail;
    this.tvTextMaxCnt = tvTextMaxCnt;
    this.vDelete = vDelete;
    this.vEdit = vEdit;
    this.vVideoPlayBtn = vVideoPlayBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewSpecialImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout params in the root's XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewSpecialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.preview_special_image, parent, false);
    // Adding to parent needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewSpecialImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookup order decides the message: with both tvTip and vEdit absent, tvTip is looked up
      // first and is the one named.
      id = R.id.tvTextCnt;
      TextView tvTextCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCnt == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vEditText;
      EditText vEditText = ViewBindings.findChildViewById(rootView, id);
      if (vEditText == null) {
        break missingId;
      }

      id = R.id.groupTextCnt;
      // findChildViewById returns the found view as the declared type without a check, so this id
      // on a view of another type fails with a ClassCastException.
      Group groupTextCnt = ViewBindings.findChildViewById(rootView, id);
      if (groupTextCnt == null) {
        break missingId;
      }

      id = R.id.sdvImgThumnail;
      SimpleDraweeView sdvImgThumnail = ViewBindings.findChildViewById(rootView, id);
      if (sdvImgThumnail == null) {
        break missingId;
      }

      id = R.id.tvTextMaxCnt;
      TextView tvTextMaxCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMaxCnt == null) {
        break missingId;
      }

      id = R.id.vDelete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.vEdit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.vVideoPlayBtn;
      View vVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPlayBtn == null) {
        break missingId;
      }

      return new PreviewSpecialImageBinding((FrameLayout) rootView, tvTextCnt, tvTip, vEditText, groupTextCnt, sdvImgThumnail, tvTextMaxCnt, vDelete, vEdit, vVideoPlayBtn);
    }
    // getResourceName turns the stored id into its full resource name, e.g. package:id/tvTip, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
