/*
 * Wraps an inflated fragment_one_touch_login tree in typed fields. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the five children by id in a fixed order and
 * builds the binding only when all of them are present. A missing child ends in a
 * NullPointerException naming its resource, so callers get either a complete binding or none at
 * all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.CheckBoxComponent;

/**
 * Binding for R.layout.fragment_one_touch_login; bind returns one only if every child view below
 * is found.
 */
public final class FragmentOneTouchLoginBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it is given to FrameLayout, so a root of any other type
   * fails with ClassCastException, and only after all five lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOtherAppId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBoxComponent cbAutoLogin;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ButtonComponent btnFloatingBack;

  private FragmentOneTouchLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOtherAppId, @NonNull RecyclerView recyclerView, @NonNull CheckBoxComponent cbAutoLogin, @NonNull FrameLayout titleLayout, @NonNull ButtonComponent btnFloatingBack) {
    this.rootView = rootView;
    this.tvOtherAppId = tvOtherAppId;
    this.recyclerView = recyclerView;
    this.cbAutoLogin = cbAutoLogin;
    this.titleLayout = titleLayout;
    this.btnFloatingBack = btnFloatingBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Short form of inflate(inflater, null, false). With no parent, the root gets no layout params
   * from one and stays detached.
   */
  @NonNull
  public static FragmentOneTouchLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTouchLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_one_touch_login, parent, false);
    // Passing attachToParent as true needs a non-null parent; with null, parent.addView throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTouchLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvOtherAppId;
      // findChildViewById searches the views under rootView, so an id on rootView itself does not
      // count. Each result is cast to the declared type when it is assigned, so a view of another
      // type throws ClassCastException here.
      TextView tvOtherAppId = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppId == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cbAutoLogin;
      CheckBoxComponent cbAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoLogin == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.btnFloatingBack;
      ButtonComponent btnFloatingBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingBack == null) {
        break missingId;
      }

      return new FragmentOneTouchLoginBinding((FrameLayout) rootView, tvOtherAppId, recyclerView, cbAutoLogin, titleLayout, btnFloatingBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
