/*
 * Wraps the views of R.layout.item_color_chip: a SimpleDraweeView sdvColorChip, an ImageView
 * ivSoldOut and an AppCompatImageView ivCheck. inflate builds the layout and calls bind. bind
 * collects the three children in the order sdvColorChip, ivSoldOut, ivCheck and throws
 * NullPointerException naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_color_chip; bind returns one only if every child view below is found.
 */
public final class ItemColorChipBinding implements ViewBinding {
  /**
   * Holds the root passed to bind. bind requires it to be a FrameLayout, or the cast throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvColorChip;

  @NonNull
  public final ImageView ivSoldOut;

  @NonNull
  public final AppCompatImageView ivCheck;

  private ItemColorChipBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvColorChip, @NonNull ImageView ivSoldOut, @NonNull AppCompatImageView ivCheck) {
    this.rootView = rootView;
    this.sdvColorChip = sdvColorChip;
    this.ivSoldOut = ivSoldOut;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_color_chip, parent, false);
    // When true, parent must be non-null. The view is added after inflation, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorChipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // sdvColorChip is checked first, so a layout missing all three views reports
      // R.id.sdvColorChip.
      id = R.id.sdvColorChip;
      SimpleDraweeView sdvColorChip = ViewBindings.findChildViewById(rootView, id);
      if (sdvColorChip == null) {
        break missingId;
      }

      id = R.id.ivSoldOut;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // All three lookups succeeded. The binding keeps these references and never searches the
      // tree again.
      return new ItemColorChipBinding((FrameLayout) rootView, sdvColorChip, ivSoldOut, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
