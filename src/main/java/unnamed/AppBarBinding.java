/*
 * Holds typed references to nine child views of a layout whose root is a FrameLayout. inflate
 * creates the layout, optionally adds it to a parent, and passes the new root to bind. bind looks
 * up each child by ID and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first ID it missed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.app_bar; bind returns one only if every child view below is found.
 */
public final class AppBarBinding implements ViewBinding {
  /**
   * The layout's own root; it is checked to be a FrameLayout only when bind builds the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView btnDynamic;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView btnMySSG;

  @NonNull
  public final TextView btnHistory;

  /**
   * Declared as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View vFrame;

  @NonNull
  public final TextView tvMenuNew;

  @NonNull
  public final TextView tvDeliveryCount;

  @NonNull
  public final SimpleDraweeView sdHistoryThumbnail;

  private AppBarBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMenu, @NonNull TextView btnDynamic, @NonNull ImageView btnHome, @NonNull TextView btnMySSG, @NonNull TextView btnHistory, @NonNull View vFrame, @NonNull TextView tvMenuNew, @NonNull TextView tvDeliveryCount, @NonNull SimpleDraweeView sdHistoryThumbnail) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnDynamic = btnDynamic;
    this.btnHome = btnHome;
    this.btnMySSG = btnMySSG;
    this.btnHistory = btnHistory;
    this.vFrame = vFrame;
    this.tvMenuNew = tvMenuNew;
    this.tvDeliveryCount = tvDeliveryCount;
    this.sdHistoryThumbnail = sdHistoryThumbnail;
  }

  /**
   * Returns the FrameLayout type, so callers can use the root as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so the root's layout_
    // attributes are dropped and the caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    // attachToParent true needs a non-null parent; addView keeps the layout params the inflater
    // already built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnMenu;
      // The result is cast on assignment, so a view of another class under one of these IDs throws
      // ClassCastException at that line, not the missing-view exception.
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnDynamic;
      TextView btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMySSG;
      TextView btnMySSG = ViewBindings.findChildViewById(rootView, id);
      if (btnMySSG == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.vFrame;
      View vFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFrame == null) {
        break missingId;
      }

      id = R.id.tvMenuNew;
      TextView tvMenuNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNew == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCount;
      TextView tvDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCount == null) {
        break missingId;
      }

      id = R.id.sdHistoryThumbnail;
      SimpleDraweeView sdHistoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sdHistoryThumbnail == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all nine lookups, so a root of another class that holds
      // every child fails here with ClassCastException.
      return new AppBarBinding((FrameLayout) rootView, btnMenu, btnDynamic, btnHome, btnMySSG, btnHistory, vFrame, tvMenuNew, tvDeliveryCount, sdHistoryThumbnail);
    }
    // getResourceName yields package:id/entry, so with btnMenu absent the message ends in
    // :id/btnMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
