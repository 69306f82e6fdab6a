/*
 * Binds R.layout.color_chip: the root view, which must be a FrameLayout, and the four views found
 * by id beneath it, two texts and two SimpleDraweeViews, are held in final fields. inflate creates
 * the layout and can attach it to a parent; both paths end in bind, which either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find.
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

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.color_chip; bind returns one only if every child view below is found.
 */
public final class ColorChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SimpleDraweeView ivColor;

  @NonNull
  public final TextView tvColorNm;

  @NonNull
  public final SimpleDraweeView sdColorChip;

  private ColorChipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName, @NonNull SimpleDraweeView ivColor, @NonNull TextView tvColorNm, @NonNull SimpleDraweeView sdColorChip) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivColor = ivColor;
    this.tvColorNm = tvColorNm;
    this.sdColorChip = sdColorChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.color_chip, parent, false);
    // attachToParent needs a non-null parent; the root is added before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorChipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivColor;
      SimpleDraweeView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tvColorNm;
      TextView tvColorNm = ViewBindings.findChildViewById(rootView, id);
      if (tvColorNm == null) {
        break missingId;
      }

      id = R.id.sdColorChip;
      SimpleDraweeView sdColorChip = ViewBindings.findChildViewById(rootView, id);
      if (sdColorChip == null) {
        break missingId;
      }

      // All four views were found; the cast of the root throws ClassCastException if it is not a
      // FrameLayout.
      return new ColorChipBinding((FrameLayout) rootView, tvName, ivColor, tvColorNm, sdColorChip);
    }
    // Only the first missing view is reported, though later ones may be absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
