/*
 * Gives typed access to the icon and text of the memo note tooltip layout and to its
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which looks up both
 * children by id and throws, naming whichever is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class NoteTooltipBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final IconComponent ivTooltip;

  @NonNull public final AppCompatTextView tvTooltip;

  public NoteTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconComponent ivTooltip, @NonNull AppCompatTextView tvTooltip) {
    this.root = rootView;
    this.ivTooltip = ivTooltip;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoteTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so a true value with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.item_memo_note_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so if both children are absent the error names ivTooltip.
    missingId: {
      id = ViewIds.ivTooltip;
      IconComponent ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = ViewIds.tvTooltip;
      AppCompatTextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      return new NoteTooltipBinding((ConstraintLayout) rootView, ivTooltip, tvTooltip);
    }
    // id holds the last id looked up, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
