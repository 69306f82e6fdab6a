/*
 * Gives typed access to the views of R.layout.item_cmpt. inflate creates the layout and passes its
 * root to bind, which finds clContent, tvItemNum and tvRemainCount in that order. A binding is
 * returned only when all three are present; otherwise a NullPointerException names the first id
 * that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewgroup.ConstraintCardLayout;

/**
 * Binding for R.layout.item_cmpt; bind returns one only if every child view below is found.
 */
public final class ItemCmptBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintCardLayout clContent;

  @NonNull
  public final AppCompatTextView tvItemNum;

  @NonNull
  public final TextView tvRemainCount;

  private ItemCmptBinding(@NonNull FrameLayout rootView, @NonNull ConstraintCardLayout clContent, @NonNull AppCompatTextView tvItemNum, @NonNull TextView tvRemainCount) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvItemNum = tvItemNum;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_cmpt, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // This lookup order decides which id the failure message reports when several views are
      // missing.
      id = R.id.clContent;
      ConstraintCardLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvItemNum;
      AppCompatTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      return new ItemCmptBinding((FrameLayout) rootView, clContent, tvItemNum, tvRemainCount);
    }
    // Example: a root holding clContent but lacking both tvItemNum and tvRemainCount fails on
    // tvItemNum. The message carries that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
