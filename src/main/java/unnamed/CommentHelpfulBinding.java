package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.review.cmm.view.ReviewHelpfulButton;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.comment_helpful; bind returns one only if every child view below is found.
 */
public final class CommentHelpfulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReviewHelpfulButton btnHelpful;

  @NonNull
  public final ButtonComponent bcComment;

  private CommentHelpfulBinding(@NonNull FrameLayout rootView, @NonNull ReviewHelpfulButton btnHelpful, @NonNull ButtonComponent bcComment) {
    this.rootView = rootView;
    this.btnHelpful = btnHelpful;
    this.bcComment = bcComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHelpfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHelpfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.comment_helpful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHelpfulBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnHelpful;
      ReviewHelpfulButton btnHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpful == null) {
        break missingId;
      }

      id = R.id.bcComment;
      ButtonComponent bcComment = ViewBindings.findChildViewById(rootView, id);
      if (bcComment == null) {
        break missingId;
      }

      return new CommentHelpfulBinding((FrameLayout) rootView, btnHelpful, bcComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
