/*
 * Binds the title_bar layout, whose views sit directly inside a parent container rather than under
 * a root of their own. inflate adds them to the given parent and then binds with that parent as
 * the root, so getRoot returns the caller's container. bind finds the back button, the button
 * container, the title text, the logo and a middle space, or throws naming the first that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.title_bar; bind returns one only if every child view below is found.
 */
public final class TitleBarBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, since the root is whatever container the views were
   * merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent bcBtnBack;

  @NonNull
  public final LinearLayout lyBtnContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView sdLogo;

  @NonNull
  public final Space sMiddle;

  private TitleBarBinding(@NonNull View rootView, @NonNull ButtonComponent bcBtnBack, @NonNull LinearLayout lyBtnContainer, @NonNull TextView tvTitle, @NonNull SimpleDraweeView sdLogo, @NonNull Space sMiddle) {
    this.rootView = rootView;
    this.bcBtnBack = bcBtnBack;
    this.lyBtnContainer = lyBtnContainer;
    this.tvTitle = tvTitle;
    this.sdLogo = sdLogo;
    this.sMiddle = sMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag and no overload without a parent, so the views can only be
   * created inside parent.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // @NonNull is only an annotation, so a null from a Java caller is stopped here with a named
      // NullPointerException before anything is inflated.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, adding the layout's views as its children.
    inflater.inflate(R.layout.title_bar, parent);
    return bind(parent);
  }

  /**
   * The lookups search everything below rootView. When it is a container holding other children
   * too, a view with a matching id from those children can be the one returned.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcBtnBack;
      ButtonComponent bcBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bcBtnBack == null) {
        break missingId;
      }

      id = R.id.lyBtnContainer;
      LinearLayout lyBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.sdLogo;
      SimpleDraweeView sdLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdLogo == null) {
        break missingId;
      }

      id = R.id.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike the bindings whose layouts have a root element
      // of their own.
      return new TitleBarBinding(rootView, bcBtnBack, lyBtnContainer, tvTitle, sdLogo, sMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
