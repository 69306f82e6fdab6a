package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.app_bar_grocery_writing; bind returns one only if every child view below is
 * found.
 */
public final class AppBarGroceryWritingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clWriting;

  @NonNull
  public final ImageView ivWriting;

  @NonNull
  public final TextView tvWriting;

  private AppBarGroceryWritingBinding(@NonNull View rootView, @NonNull ConstraintLayout clWriting, @NonNull ImageView ivWriting, @NonNull TextView tvWriting) {
    this.rootView = rootView;
    this.clWriting = clWriting;
    this.ivWriting = ivWriting;
    this.tvWriting = tvWriting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarGroceryWritingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_bar_grocery_writing, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarGroceryWritingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.clWriting;
      ConstraintLayout clWriting = ViewBindings.findChildViewById(rootView, id);
      if (clWriting == null) {
        break missingId;
      }

      id = R.id.ivWriting;
      ImageView ivWriting = ViewBindings.findChildViewById(rootView, id);
      if (ivWriting == null) {
        break missingId;
      }

      id = R.id.tvWriting;
      TextView tvWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvWriting == null) {
        break missingId;
      }

      return new AppBarGroceryWritingBinding(rootView, clWriting, ivWriting, tvWriting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
