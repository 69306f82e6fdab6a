/*
 * Binds a block made of a ConstraintLayout root holding a ButtonComponent and a RecyclerView.
 * inflate creates the view from pd_layout_qna_post and passes it to bind. bind looks up bcMore,
 * then rvQnA, and throws with the name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class QnaPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonComponent bcMore;

  @NonNull
  public final RecyclerView rvQnA;

  public QnaPostBinding(@NonNull ConstraintLayout root, @NonNull ButtonComponent bcMore,
      @NonNull RecyclerView rvQnA) {
    this.root = root;
    this.bcMore = bcMore;
    this.rvQnA = rvQnA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QnaPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only when attachToParent is true, so that case
    // requires a parent.
    View root = inflater.inflate(LayoutIds.pd_layout_qna_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // bcMore is looked up first, so when both children are missing the error names bcMore.
      id = ViewIds.bcMore;
      ButtonComponent bcMore = ViewBindings.findChildViewById(rootView, id);
      if (bcMore == null) {
        break missingId;
      }

      id = ViewIds.rvQnA;
      RecyclerView rvQnA = ViewBindings.findChildViewById(rootView, id);
      if (rvQnA == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root.
      return new QnaPostBinding((ConstraintLayout) rootView, bcMore, rvQnA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
