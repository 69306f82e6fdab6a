/*
 * Binds the views of a comment input layout: a register button, a comment edit text, a background
 * view, a barrier and a guideline, all under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind. bind resolves the five children by id in a fixed order and throws at the first
 * missing one, so a built binding always has all fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class ViewTalkCommentInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcRegister;

  @NonNull
  public final Barrier brTop;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final View vBackground;

  public ViewTalkCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcRegister, @NonNull Barrier brTop,
      @NonNull AppCompatEditText etComment, @NonNull Guideline gRight, @NonNull View vBackground) {
    this.rootView = rootView;
    this.bcRegister = bcRegister;
    this.brTop = brTop;
    this.etComment = etComment;
    this.gRight = gRight;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalkCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTalkCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.view_talk_comment_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalkCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path name whichever view was missing first.
    missingId: {
      id = ResourceIds.bcRegister;
      ButtonComponent bcRegister = ViewBindings.findChildViewById(rootView, id);
      if (bcRegister == null) {
        break missingId;
      }

      id = ResourceIds.brTop;
      Barrier brTop = ViewBindings.findChildViewById(rootView, id);
      if (brTop == null) {
        break missingId;
      }

      id = ResourceIds.etComment;
      // The lookup result is assigned as AppCompatEditText, so a view with this id but another
      // type throws ClassCastException.
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = ResourceIds.gRight;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = ResourceIds.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the five children are its descendants, not the
      // root.
      return new ViewTalkCommentInputBinding((ConstraintLayout) rootView, bcRegister, brTop,
          etComment, gRight, vBackground);
    }
    // Turns the failing id into its resource name: if both etComment and gRight are absent, the
    // message names etComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
