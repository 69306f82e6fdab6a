/*
 * Holds the views of the keyword item layout: a FrameLayout root with a keyword text, a remove
 * button, a title text and a delete text. inflate builds the layout and passes its root to bind.
 * bind looks the views up by id in order and returns a binding only when all four exist. Otherwise
 * it throws for the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.keyword_item; bind returns one only if every child view below is found.
 */
public final class KeywordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final ButtonComponent btnRemove;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDelete;

  /**
   * Only bind calls this, once all four views are known to be non-null; the fields never change
   * afterwards.
   */
  private KeywordItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvKeyword, @NonNull ButtonComponent btnRemove, @NonNull TextView tvTitle, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
    this.btnRemove = btnRemove;
    this.tvTitle = tvTitle;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.keyword_item, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      // findChildViewById returns null for a missing view instead of throwing, so each result is
      // checked.
      ButtonComponent btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout, or else the cast throws.
      return new KeywordItemBinding((FrameLayout) rootView, tvKeyword, btnRemove, tvTitle, tvDelete);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
