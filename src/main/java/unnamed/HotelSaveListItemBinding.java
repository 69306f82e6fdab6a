/*
 * View binding for the item_hotel_save_list layout, holding its root ConstraintLayout and eleven
 * child views, including a RecyclerView and several text views, as final fields. inflate builds
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves every
 * child by id and creates the binding only when all are present. The first missing view ends
 * binding with a NullPointerException that names its resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotelSaveListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hotelMainSaveListBottom;

  @NonNull
  public final LinearLayout hotelMainSaveListLayout;

  @NonNull
  public final ConstraintLayout hotelMainSaveListTop;

  @NonNull
  public final ConstraintLayout hotelSaveListShowLayout;

  @NonNull
  public final RecyclerView saveList;

  @NonNull
  public final TextView saveListBtn;

  @NonNull
  public final TextView saveListName;

  @NonNull
  public final TextView saveListName1;

  @NonNull
  public final TextView saveListName2;

  @NonNull
  public final TextView saveListText;

  /**
   * Typed as a plain View, so a view of any kind that carries the space id binds here.
   */
  @NonNull
  public final View space;

  public HotelSaveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotelMainSaveListBottom,
      @NonNull LinearLayout hotelMainSaveListLayout,
      @NonNull ConstraintLayout hotelMainSaveListTop,
      @NonNull ConstraintLayout hotelSaveListShowLayout, @NonNull RecyclerView saveList,
      @NonNull TextView saveListBtn, @NonNull TextView saveListName, @NonNull TextView saveListName1,
      @NonNull TextView saveListName2, @NonNull TextView saveListText, @NonNull View space) {
    this.rootView = rootView;
    this.hotelMainSaveListBottom = hotelMainSaveListBottom;
    this.hotelMainSaveListLayout = hotelMainSaveListLayout;
    this.hotelMainSaveListTop = hotelMainSaveListTop;
    this.hotelSaveListShowLayout = hotelSaveListShowLayout;
    this.saveList = saveList;
    this.saveListBtn = saveListBtn;
    this.saveListName = saveListName;
    this.saveListName1 = saveListName1;
    this.saveListName2 = saveListName2;
    this.saveListText = saveListText;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelSaveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelSaveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root itself rather than the
    // parent; bind casts that root to ConstraintLayout, so attaching happens separately below.
    View root = inflater.inflate(LayoutIds.item_hotel_save_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelSaveListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if both save_list
    // and space are absent, the exception names save_list, because it is checked first.
    missingId: {
      id = ViewIds.hotel_main_save_list_bottom;
      ConstraintLayout hotelMainSaveListBottom = ViewBindings.findChildViewById(rootView, id);
      if (hotelMainSaveListBottom == null) {
        break missingId;
      }

      id = ViewIds.hotel_main_save_list_layout;
      LinearLayout hotelMainSaveListLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelMainSaveListLayout == null) {
        break missingId;
      }

      id = ViewIds.hotel_main_save_list_top;
      ConstraintLayout hotelMainSaveListTop = ViewBindings.findChildViewById(rootView, id);
      if (hotelMainSaveListTop == null) {
        break missingId;
      }

      id = ViewIds.hotel_save_list_show_layout;
      ConstraintLayout hotelSaveListShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelSaveListShowLayout == null) {
        break missingId;
      }

      id = ViewIds.save_list;
      RecyclerView saveList = ViewBindings.findChildViewById(rootView, id);
      if (saveList == null) {
        break missingId;
      }

      id = ViewIds.save_list_btn;
      TextView saveListBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveListBtn == null) {
        break missingId;
      }

      id = ViewIds.save_list_name;
      TextView saveListName = ViewBindings.findChildViewById(rootView, id);
      if (saveListName == null) {
        break missingId;
      }

      id = ViewIds.save_list_name1;
      TextView saveListName1 = ViewBindings.findChildViewById(rootView, id);
      if (saveListName1 == null) {
        break missingId;
      }

      id = ViewIds.save_list_name2;
      TextView saveListName2 = ViewBindings.findChildViewById(rootView, id);
      if (saveListName2 == null) {
        break missingId;
      }

      id = ViewIds.save_list_text;
      TextView saveListText = ViewBindings.findChildViewById(rootView, id);
      if (saveListText == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all ten earlier views were found.
      id = ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new HotelSaveListItemBinding((ConstraintLayout) rootView, hotelMainSaveListBottom,
          hotelMainSaveListLayout, hotelMainSaveListTop, hotelSaveListShowLayout, saveList,
          saveListBtn, saveListName, saveListName1, saveListName2, saveListText, space);
    }
    // Reached only through a break from the block above. getResourceName turns the id held in id
    // into its resource name for the message, and throws if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
