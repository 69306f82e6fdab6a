/*
 * Binds the anchor item layout (a title, a count, a list, an item image with number, a selection
 * mark and a container) to typed fields. inflate builds the view tree and passes it to bind. bind
 * looks up each child in turn and either builds the binding or throws with the first absent view's
 * resource name. getRoot returns the FrameLayout the layout starts with.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.anchor_item; bind returns one only if every child view below is found.
 */
public final class AnchorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not looked up but is the view passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAnchorTitle;

  @NonNull
  public final TextView tvAnchorCnt;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final SimpleDraweeView sdItemImg;

  @NonNull
  public final AppCompatTextView tvItemNum;

  @NonNull
  public final View vSelection;

  @NonNull
  public final ConstraintLayout clAnchor;

  /**
   * Private, so instances only come from bind once all seven views are found.
   */
  private AnchorItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAnchorTitle, @NonNull TextView tvAnchorCnt, @NonNull RecyclerView rvAnchor, @NonNull SimpleDraweeView sdItemImg, @NonNull AppCompatTextView tvItemNum, @NonNull View vSelection, @NonNull ConstraintLayout clAnchor) {
    this.rootView = rootView;
    this.tvAnchorTitle = tvAnchorTitle;
    this.tvAnchorCnt = tvAnchorCnt;
    this.rvAnchor = rvAnchor;
    this.sdItemImg = sdItemImg;
    this.tvItemNum = tvItemNum;
    this.vSelection = vSelection;
    this.clAnchor = clAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container. Callers that add it to a
   * RecyclerView or other parent later must set them.
   */
  @NonNull
  public static AnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.anchor_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorItemBinding bind(@NonNull View rootView) {
    // Stays set to the id of the lookup that failed, for the message built after the labeled
    // block.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // so every id here must belong to a view inside the root.
      id = R.id.tvAnchorTitle;
      TextView tvAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorTitle == null) {
        break missingId;
      }

      id = R.id.tvAnchorCnt;
      TextView tvAnchorCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorCnt == null) {
        break missingId;
      }

      id = R.id.rvAnchor;
      RecyclerView rvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchor == null) {
        break missingId;
      }

      id = R.id.sdItemImg;
      SimpleDraweeView sdItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdItemImg == null) {
        break missingId;
      }

      id = R.id.tvItemNum;
      AppCompatTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.vSelection;
      View vSelection = ViewBindings.findChildViewById(rootView, id);
      if (vSelection == null) {
        break missingId;
      }

      id = R.id.clAnchor;
      ConstraintLayout clAnchor = ViewBindings.findChildViewById(rootView, id);
      if (clAnchor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A different root throws
      // ClassCastException instead of the missing-view error.
      return new AnchorItemBinding((FrameLayout) rootView, tvAnchorTitle, tvAnchorCnt, rvAnchor, sdItemImg, tvItemNum, vSelection, clAnchor);
    }
    // Turns the numeric id into its "package:type/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
