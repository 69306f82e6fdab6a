/*
 * Shows a settings screen that lists third-party dependencies followed by license texts, all in
 * one vertical list. On creation both shared license lists are sorted by name. Building the view
 * sets up a title bar whose back action leaves the screen, picks a logo for the packaged mall's
 * site, and attaches the inner adapter. The adapter reads the two static lists directly, with
 * every dependency row first and every license row after, so both lists must keep their sizes
 * between counting and binding.
 */
package com.minolio.base.presentation.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.titlebar.GlobalTitleBarView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import kr.co.minolio.R;
import unnamed.FragmentUtils;
import unnamed.GnbStyles;
import unnamed.LicenseData;
import unnamed.MallManager;

public class OpenSourceLicenseFragment extends BaseFragment {

    public static OpenSourceLicenseFragment newInstance() {
        return new OpenSourceLicenseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sorting in place reorders the shared static lists themselves, and the adapter later
        // indexes them by position. Because this runs before the view is built, the first bind
        // already sees name order.
        Collections.sort(LicenseData.dependencyLicenses, nameComparator);
        Collections.sort(LicenseData.ossLicenses, nameComparator);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_opensource, container, false);

        GlobalTitleBarView titleBar = rootView.findViewById(R.id.v_title);
        titleBar.setTitle(getResources().getString(R.string.open_source));
        titleBar.setBridgeCallback(this);
        // Title bar actions are routed to handleBridgeAction.
        titleBar.addCallback((action, value) -> handleBridgeAction(action, value));

        // The logo drawable is looked up in the style map for the packaged mall's site number.
        Map<String, Integer> resIds = GnbStyles.getGnbResIds(MallManager.getPackageMall().getSiteNo());
        ImageView ossTitle = rootView.findViewById(R.id.oss_title_drawable);
        ossTitle.setImageResource(resIds.get("RES_DROPDOWN_LOGO"));

        RecyclerView ossRv = rootView.findViewById(R.id.oss_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        ossRv.setLayoutManager(layoutManager);
        ossRv.setAdapter(new OpenSourceListAdapter());

        return rootView;
    }

    private void handleBridgeAction(String action, Object value) {
        // Only BACK is handled; any other action is ignored.
        if (action.equals("BACK")) {
            FragmentUtils.back(getActivity());
        }
    }

    /**
     * Orders entries by KEY_NAME, ignoring case. For example, "android" sorts before "Apache"
     * because 'n' comes before 'p' once case is ignored.
     */
    public Comparator<HashMap<String, String>> nameComparator = new Comparator<HashMap<String, String>>() {
        @Override
        public int compare(HashMap<String, String> s1, HashMap<String, String> s2) {
            return s1.get("KEY_NAME").compareToIgnoreCase(s2.get("KEY_NAME"));
        }
    };

    /**
     * Positions from 0 up to the dependency count minus one show dependencies, and the rest show
     * licenses. With 3 dependencies and 2 licenses, getItemCount is 5 and position 4 binds license
     * index 1.
     */
    public class OpenSourceListAdapter extends RecyclerView.Adapter {
        public static final int VIEWTYPE_OPENSOURCE = 1;
        public static final int VIEWTYPE_LICENSE = 2;

        /**
         * Hides the view when the key is absent or its value is empty, so missing fields take no
         * space instead of showing blank.
         */
        public final void bindText(TextView view, HashMap<String, String> data, String key) {
            if (TextUtils.isEmpty(data.get(key))) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(data.get(key));
            }
        }

        public final void bindLicense(LicenseViewHolder holder, int position) {
            // A null entry is skipped without touching the holder.
            if (LicenseData.ossLicenses.get(position) == null) {
                return;
            }

            HashMap<String, String> data = LicenseData.ossLicenses.get(position);

            bindText(holder.nameText, data, "KEY_NAME");
            bindText(holder.descText, data, "KEY_DESC");

            // bottom margin
            if (position == LicenseData.ossLicenses.size() - 1) {
                // The last license row swaps the divider for bottom padding. Every other row shows
                // the divider and hides the padding. Both views are set in each branch because
                // holders are recycled between positions.
                holder.endLine.setVisibility(View.GONE);
                holder.bottomMargin.setVisibility(View.VISIBLE);
            } else {
                holder.endLine.setVisibility(View.VISIBLE);
                holder.bottomMargin.setVisibility(View.GONE);
            }
        }

        public final void bindOpenSource(OpenSourceViewHolder holder, int position) {

            // title layout
            if (position == 0) {
                // Only the first dependency row shows the section title. Here position is the raw
                // adapter position, which for dependency rows equals the list index.
                holder.titleLayout.setVisibility(View.VISIBLE);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }

            HashMap<String, String> data = LicenseData.dependencyLicenses.get(position);

            bindText(holder.nameView, data, "KEY_NAME");
            bindText(holder.linkView, data, "KEY_LINK");
            bindText(holder.copyrightView, data, "KEY_CP");
            bindText(holder.typeView, data, "KEY_TYPE");

            // endline
            if (position == LicenseData.dependencyLicenses.size() - 1) {
                // Only the last dependency row shows its end line, which marks the boundary before
                // the license section.
                holder.endLine.setVisibility(View.VISIBLE);
            } else {
                holder.endLine.setVisibility(View.GONE);
            }
        }

        public class OpenSourceViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout titleLayout;
            public TextView nameView;
            public TextView linkView;
            public TextView copyrightView;
            public TextView typeView;
            public View endLine;

            public OpenSourceViewHolder(View itemView) {
                super(itemView);

                titleLayout = itemView.findViewById(R.id.oss_title_layout);
                nameView = itemView.findViewById(R.id.oss_name);
                linkView = itemView.findViewById(R.id.oss_link);
                copyrightView = itemView.findViewById(R.id.oss_copyright);
                typeView = itemView.findViewById(R.id.oss_type);
                endLine = itemView.findViewById(R.id.oss_endline);
            }
        }

        public class LicenseViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView descText;

            public View endLine;
            public View bottomMargin;

            public LicenseViewHolder(View itemView) {
                super(itemView);

                nameText = itemView.findViewById(R.id.oss_license_name);
                descText = itemView.findViewById(R.id.oss_license_desc);
                endLine = itemView.findViewById(R.id.oss_endline);
                bottomMargin = itemView.findViewById(R.id.oss_bottom_margin);
            }
        }

        public OpenSourceListAdapter() {
            super();
        }

        @Override
        public int getItemCount() {
            // The total is the sum of both list sizes, which matches the split used by
            // getItemViewType.
            return LicenseData.dependencyLicenses.size() + LicenseData.ossLicenses.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The split point is the dependency count. With 3 dependencies, position 2 is the last
            // open-source row and position 3 is the first license row.
            if (position < LicenseData.dependencyLicenses.size()) {
                return VIEWTYPE_OPENSOURCE;
            } else {
                return VIEWTYPE_LICENSE;
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEWTYPE_OPENSOURCE:
                    return new OpenSourceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_opensource, parent, false));
                case VIEWTYPE_LICENSE:
                    return new LicenseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_opensource_license, parent, false));
            }
            // Reached only for a view type that getItemViewType never returns.
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case VIEWTYPE_OPENSOURCE:
                    bindOpenSource((OpenSourceViewHolder) holder, position);
                    break;
                case VIEWTYPE_LICENSE:
                    // The dependency count is subtracted so that license rows index ossLicenses
                    // from 0.
                    bindLicense((LicenseViewHolder) holder, position - LicenseData.dependencyLicenses.size());
                    break;
            }
        }
    }
}
