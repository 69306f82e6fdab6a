/*
 * Holds typed references to the eight child views of an inflated title layout under a
 * ConstraintLayout root: two ButtonComponent buttons, two guidelines, a group, a space and two
 * text views. Both inflate overloads inflate the layout without attaching, optionally add it to
 * the parent, and then pass it to bind. bind is also the entry point for a view that is already
 * inflated. It finds each child by id and constructs the binding only if every one is present.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class QnaTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonComponent bcBtnAsk;

  @NonNull
  public final ButtonComponent bcBtnEmailAsk;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Group grAskButton;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already resolved and stores them without further checks, so any
   * other caller must supply non-null views from this layout.
   */
  public QnaTitleBinding(@NonNull ConstraintLayout root, @NonNull ButtonComponent bcBtnAsk,
      @NonNull ButtonComponent bcBtnEmailAsk, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Group grAskButton, @NonNull Space space,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.bcBtnAsk = bcBtnAsk;
    this.bcBtnEmailAsk = bcBtnEmailAsk;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.grAskButton = grAskButton;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QnaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd_layout_qna_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaTitleBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so breaking out leaves id on the failing view. For
    // example, a layout lacking both grAskButton and tvDesc reports grAskButton, because it is
    // checked first among the eight lookups.
    missingId: {
      id = R.id.bcBtnAsk;
      ButtonComponent bcBtnAsk = ViewBindings.findChildViewById(rootView, id);
      if (bcBtnAsk == null) {
        break missingId;
      }

      id = R.id.bcBtnEmailAsk;
      ButtonComponent bcBtnEmailAsk = ViewBindings.findChildViewById(rootView, id);
      if (bcBtnEmailAsk == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.grAskButton;
      Group grAskButton = ViewBindings.findChildViewById(rootView, id);
      if (grAskButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects the top element of the inflated view
      // to be of that type.
      return new QnaTitleBinding((ConstraintLayout) rootView, bcBtnAsk, bcBtnEmailAsk, glLeft,
          glRight, grAskButton, space, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
