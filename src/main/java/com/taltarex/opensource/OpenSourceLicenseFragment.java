/*
 * Shows the open-source licenses screen: a title bar with a back action over a RecyclerView that
 * lists LicenseData.dependencyLicenses followed by LicenseData.ossLicenses. onCreate sorts both
 * shared lists in place by name, and LicenseAdapter then maps adapter positions straight into
 * them, so the sort happens before the list is bound. Positions below the dependency count become
 * library rows (view type 1) and the rest license rows (view type 2), each text field hidden when
 * empty. The back action hands control to FragmentStackManager2.
 */
package com.taltarex.opensource;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;
import com.tool.titlebar.GlobalTitleBarView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import unnamed.FragmentStackManager2;
import unnamed.LayoutIds;
import unnamed.LicenseData;
import unnamed.StringResourceIds;
import unnamed.ViewIds;

public class OpenSourceLicenseFragment extends BaseFragment {
    /**
     * Orders entries by their KEY_NAME value ignoring case, so "okhttp" sorts before "Retrofit";
     * each entry must carry a non-null KEY_NAME because the left-hand value is dereferenced
     * directly.
     */
    public Comparator<HashMap<String, String>> nameComparator = new Comparator<HashMap<String, String>>() {
        @Override
        public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
            return lhs.get("KEY_NAME").compareToIgnoreCase(rhs.get("KEY_NAME"));
        }
    };

    public static OpenSourceLicenseFragment newInstance() {
        return new OpenSourceLicenseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 라이브러리 라이선스 목록 가나다 순으로 정렬
        Collections.sort(LicenseData.dependencyLicenses, nameComparator);
        // The lists are static and shared, so the in-place sort also changes what any other reader
        // sees, and a later onCreate just re-sorts an already ordered list.
        Collections.sort(LicenseData.ossLicenses, nameComparator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(LayoutIds.fragment_opensource, container, false);
        final GlobalTitleBarView titleView;
        titleView = (GlobalTitleBarView) v.findViewById(ViewIds.v_title);
        titleView.setTitle(getResources().getString(StringResourceIds.open_source));
        // Title bar events are forwarded to handleTitleAction with the action string and its item.
        titleView.addCallback((action, item) -> handleTitleAction(action, item));

        final RecyclerView rv = (RecyclerView) v.findViewById(ViewIds.oss_rv);
        // The adapter keeps no data of its own and reads LicenseData on every call, so the lists
        // must not change while the screen is shown.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(new LicenseAdapter());

        return v;
    }

    public final void handleTitleAction(String action, Object value) {
        // Only "BACK" is acted on; any other title action is ignored.
        if (action.equals("BACK")) {
            FragmentStackManager2.back(getActivity());
        }
    }

    public class LicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType, which only ever returns 1 or 2.
            switch (viewType) {
                case 1:
                    return new LibraryViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_opensource, parent, false));

                case 2:
                    return new LicenseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_opensource_license, parent, false));

                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            switch (getItemViewType(position)) {
                case 1:
                    bindLibraryViewHolder((LibraryViewHolder) viewHolder, position);
                    break;

                case 2:
                    // License rows follow every library row, so the dependency count is
                    // subtracted: with 3 dependencies, adapter position 5 maps to ossLicenses
                    // index 2.
                    bindLicenseViewHolder((LicenseViewHolder) viewHolder, position - LicenseData.dependencyLicenses.size());
                    break;

                default:
                    break;
            }
        }

        public final void bindLibraryViewHolder(LibraryViewHolder vh, int position) {
            // Only the first library row shows the section header; GONE is set explicitly on the
            // others because holders are recycled and may still show the header from position 0.
            if (position == 0) {
                vh.titleLayout.setVisibility(View.VISIBLE);
            } else {
                vh.titleLayout.setVisibility(View.GONE);
            }

            HashMap<String, String> libraryLicense = LicenseData.dependencyLicenses.get(position);
            bindText(vh.nameView, libraryLicense, "KEY_NAME");
            bindText(vh.linkView, libraryLicense, "KEY_LINK");
            bindText(vh.copyrightView, libraryLicense, "KEY_CP");
            bindText(vh.typeView, libraryLicense, "KEY_TYPE");

            // The end line closes the library section, so it is visible on its last row only.
            int last_position = LicenseData.dependencyLicenses.size() - 1;
            if (position == last_position) {
                vh.endLine.setVisibility(View.VISIBLE);
            } else {
                vh.endLine.setVisibility(View.GONE);
            }
        }

        public final void bindLicenseViewHolder(LicenseViewHolder vh, int position) {
            // A null slot is skipped before any field is read.
            if (LicenseData.ossLicenses.get(position) == null) {
                return;
            }

            HashMap<String, String> license = LicenseData.ossLicenses.get(position);
            bindText(vh.nameView, license, "KEY_NAME");
            bindText(vh.descView, license, "KEY_DESC");

            // The last license row swaps the divider for the bottom margin, while every other row
            // shows the divider and hides the margin; both are set each time because holders are
            // recycled.
            int last_position = LicenseData.ossLicenses.size() - 1;
            if (position == last_position) {
                vh.endLine.setVisibility(View.GONE);
                vh.bottomMargin.setVisibility(View.VISIBLE);
            } else {
                vh.endLine.setVisibility(View.VISIBLE);
                vh.bottomMargin.setVisibility(View.GONE);
            }
        }

        public final void bindText(TextView view, HashMap<String, String> item, String key) {
            // TextUtils.isEmpty treats a missing key (null) and an empty string alike, so absent
            // fields collapse instead of leaving a blank line; VISIBLE is restored explicitly for
            // recycled views.
            if (TextUtils.isEmpty(item.get(key))) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(item.get(key));
            }
        }

        @Override
        public int getItemCount() {
            // One row per entry in both lists, e.g. 3 dependencies and 10 licenses give 13 rows.
            return LicenseData.dependencyLicenses.size() + LicenseData.ossLicenses.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 dependencies, positions 0 to 2 are type 1 and 3 onward type 2; an empty
            // dependency list makes every row a license row.
            if (position < LicenseData.dependencyLicenses.size()) {
                return 1;
            } else {
                return 2;
            }
        }

        /**
         * Looks up the library row's subviews once at creation so binding does no view lookups.
         */
        public class LibraryViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout titleLayout;
            public TextView nameView, linkView, copyrightView, typeView;
            public View endLine;

            public LibraryViewHolder(View v) {
                super(v);
                titleLayout = (LinearLayout) v.findViewById(ViewIds.oss_title_layout);
                nameView = (TextView) v.findViewById(ViewIds.oss_name);
                linkView = (TextView) v.findViewById(ViewIds.oss_link);
                copyrightView = (TextView) v.findViewById(ViewIds.oss_copyright);
                typeView = (TextView) v.findViewById(ViewIds.oss_type);
                endLine = v.findViewById(ViewIds.oss_endline);
            }
        }

        /**
         * Holds the license row's views; it finds its divider by the same oss_endline id as the
         * library row, but within its own layout.
         */
        public class LicenseViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView, descView;
            public View endLine, bottomMargin;

            public LicenseViewHolder(View v) {
                super(v);
                nameView = (TextView) v.findViewById(ViewIds.oss_license_name);
                descView = (TextView) v.findViewById(ViewIds.oss_license_desc);
                endLine = v.findViewById(ViewIds.oss_endline);
                bottomMargin = v.findViewById(ViewIds.oss_bottom_margin);
            }
        }
    }
}
