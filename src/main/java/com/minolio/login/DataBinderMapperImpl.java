/*
 * Maps the data-binding layouts listed here to their binding classes. A layout resource id is
 * first turned into a local code from 1 to 6 through layoutIds. The root view's tag must then
 * equal that layout's "layout/<name>_0" string before the matching binding is constructed.
 * LayoutTagIds gives the reverse lookup from tag to resource id, BrIdNames names the binding
 * variable ids, and collectDependencies lists one further mapper. Unlisted layouts give null.
 */
package com.minolio.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.LoginIdPwdBinding;
import unnamed.SnsLoginBinding;
import unnamed.LoginContainerBinding;
import unnamed.OneTouchLoginBinding;
import unnamed.FingerprintDialogBinding;
import unnamed.OneTouchListItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * reads 0 as a layout this class does not handle.
     */
    private static final int LAYOUT_FRAGMENTFINGERPRINTDIALOG = 1;
    private static final int LAYOUT_FRAGMENTLOGINCONTAINER = 2;
    private static final int LAYOUT_FRAGMENTONETOUCHLOGIN = 3;
    private static final int LAYOUT_FRAGMENTSNSLOGIN = 4;
    private static final int LAYOUT_FRAGMENTSSGIDLOGIN = 5;
    private static final int LAYOUT_VIEWONETOUCHLISTITEM = 6;

    /**
     * Keys are layout resource ids and values are the codes above, with six entries, one per code.
     * Each layout must also appear in LayoutTagIds under the same tag string that the switch
     * compares.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(LayoutIds.fragment_fingerprint_dialog, LAYOUT_FRAGMENTFINGERPRINTDIALOG);
        layoutIds.put(LayoutIds.fragment_login_container, LAYOUT_FRAGMENTLOGINCONTAINER);
        layoutIds.put(LayoutIds.fragment_onetouch_login, LAYOUT_FRAGMENTONETOUCHLOGIN);
        layoutIds.put(LayoutIds.fragment_sns_login, LAYOUT_FRAGMENTSNSLOGIN);
        layoutIds.put(LayoutIds.fragment_ssgid_login,  LAYOUT_FRAGMENTSSGIDLOGIN);
        layoutIds.put(LayoutIds.view_onetouch_list_item, LAYOUT_VIEWONETOUCHLISTITEM);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Example: an id absent from layoutIds yields 0, skips the tag check and falls through to
        // return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. A tag for another layout, or any
            // non-matching object, throws IllegalArgumentException naming this case's layout.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTFINGERPRINTDIALOG: {
                    if(
                            "layout/fragment_fingerprint_dialog_0".equals(tag)) {
                        return new FingerprintDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fingerprint_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINCONTAINER: {
                    if(
                            "layout/fragment_login_container_0".equals(tag)) {
                        return new LoginContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_container is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTONETOUCHLOGIN: {
                    if(
                            "layout/fragment_onetouch_login_0".equals(tag)) {
                        return new OneTouchLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onetouch_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSNSLOGIN: {
                    if(
                            "layout/fragment_sns_login_0".equals(tag)) {
                        return new SnsLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sns_login is invalid. Received: " + tag);
                }
                // This layout is bound through LoginIdPwdBinding, whose name does not follow the
                // layout name as the other cases do.
                case  LAYOUT_FRAGMENTSSGIDLOGIN: {
                    if(
                            "layout/fragment_ssgid_login_0".equals(tag)) {
                        return new LoginIdPwdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ssgid_login is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONETOUCHLISTITEM: {
                    if(
                            "layout/view_onetouch_list_item_0".equals(tag)) {
                        return new OneTouchListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_onetouch_list_item is invalid. Received: " + tag);
                }

            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked. This overload ends in null for both known and
        // unknown layouts, and throws only when the layout is known and that tag is null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0. For example, "layout/fragment_sns_login_0"
        // gives LayoutIds.fragment_sns_login.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.layoutTagToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Ids with no name, such as 3 or -1, come back as null from the SparseArray.
        String tmpVal = BrIdNames.brIdToName.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // One mapper from the data-binding base adapters library is listed as a dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return result;
    }

    public static final class BrIdNames {
        /**
         * Ids 0 to 2 are named "_all", "fragment" and "ssoTokenData"; the capacity of 3 matches
         * the entry count.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(3);
        static{
            brIdToName.put(0, "_all");
            brIdToName.put(1, "fragment");
            brIdToName.put(2, "ssoTokenData");
        }
    }

    public static final class LayoutTagIds {
        /**
         * These tags must equal the strings compared in getDataBinder. Otherwise getLayoutId can
         * return an id whose binding lookup then throws on the tag.
         */
        public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(6);

        static {
            layoutTagToId.put("layout/fragment_fingerprint_dialog_0", LayoutIds.fragment_fingerprint_dialog);
            layoutTagToId.put("layout/fragment_login_container_0", LayoutIds.fragment_login_container);
            layoutTagToId.put("layout/fragment_onetouch_login_0", LayoutIds.fragment_onetouch_login);
            layoutTagToId.put("layout/fragment_sns_login_0", LayoutIds.fragment_sns_login);
            layoutTagToId.put("layout/fragment_ssgid_login_0", LayoutIds.fragment_ssgid_login);
            layoutTagToId.put("layout/view_onetouch_list_item_0",  LayoutIds.view_onetouch_list_item);
        }
    }
}
