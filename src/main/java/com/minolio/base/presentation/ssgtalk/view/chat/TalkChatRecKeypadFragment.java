/*
 * Shows the suggestion panel for a chat search box: a block of hot keywords, fetched once the view
 * has been laid out, and a grid of autocomplete suggestions refreshed as the query text changes.
 * Both requests record their start time and share lastRequestTime, so a reply that started before
 * the newest accepted reply or error is dropped. Picking a keyword in either place logs an
 * analytics event, hides the keyboard and then opens the chat search result screen with that
 * keyword as the query. Autocomplete replies hide the hot keyword block, and clearing the
 * suggestions shows it again only when no query is typed.
 */
package com.minolio.base.presentation.ssgtalk.view.chat;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkSearchHotKeyword;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.HotKeyword;
import com.minolio.base.data.entity.ssgtalk.HotKeywordList;
import com.minolio.base.data.entity.ssgtalk.HotKeywordResult;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;
import com.minolio.feature.search_old.data.datasource.remote.ReqAutoKeyword;
import com.minolio.feature.search_old.data.entity.GetSearchAutoRecommendResult;
import com.minolio.feature.search_old.data.entity.SearchAutoRecommendResult;
import com.minolio.feature.search_old.data.entity.SearchRecommendItems;
import com.minolio.viewlib.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AnalyticsLogger;
import unnamed.DataRequest;
import unnamed.DisplayUtils;
import unnamed.FragmentNavigator;
import unnamed.HtmlUtil;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.KeywordMoveListener;
import unnamed.RecommendRequester;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.TalkRequestBodies;
import unnamed.AccessibilityChecker;

public class TalkChatRecKeypadFragment extends TalkBaseFragment implements View.OnClickListener {
    public ExpandableHeightGridView recGrid;
    public LinearLayout hotKeywordLayout;
    public LinearLayout hotKeywordContainer;
    public RecKeywordAdapter recAdapter;
    /**
     * Current autocomplete list, read directly by the adapter; null until the first non-empty
     * reply arrives.
     */
    public List<SearchRecommendItems> recItems;
    /**
     * Last text passed to showAutoKeyword; used for highlighting matches and to decide whether hot
     * keywords may be shown again.
     */
    public String query;
    public TalkChatBaseFragment.ShareSearchListener shareListener;
    public KeywordMoveListener keywordMoveListener;
    public ArrayList<HotKeyword> hotKeywords;
    /**
     * Pixel width one row of hot keywords may fill: root view width minus the horizontal padding
     * of hotKeywordLayout. It stays 0 until the posted runnable in onViewCreated has run.
     */
    public int availableWidth = 0;
    /**
     * 8dp in pixels, used three ways: as the left margin between hot keywords, as extra width
     * counted for every keyword while fitting rows, and as the top padding of the second row.
     */
    public int itemMargin = 0;
    /**
     * Start time of the newest request whose reply or error was accepted. Hot keyword and
     * autocomplete requests share it, so a late reply from either kind is ignored once any newer
     * request has finished.
     */
    public long lastRequestTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_talkchat_keypad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hotKeywordContainer = (LinearLayout)view.findViewById(R.id.hotkeyword_container);
        hotKeywordLayout = (LinearLayout)view.findViewById(R.id.hotkeyword);

        recGrid = (ExpandableHeightGridView) view.findViewById(R.id.rec_auto_keyword);
        recAdapter = new RecKeywordAdapter();
        recGrid.setAdapter(recAdapter);
        recGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes recItems directly, since the adapter returns rows in list
                // order.
                final String keyword = recItems.get(position).getKeyword();
                //Ga 수집
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        String.format("대화방_검색|검색창_상단|자동완성_클릭|%s", keyword));
                startTalkSearchResultFragment(keyword);
            }
        });

        // Set before the post below, so it is ready when showHotKeywords runs.
        itemMargin = DisplayUtils.dpToPx(getContext(), 8);

        // Posting delays the width read until the view has been measured; before layout getWidth
        // returns 0. Any exception while reading the width or starting the request is swallowed,
        // and the hot keywords are then never loaded.
        getView().post(new Runnable() {
            @Override
            public void run() {
                try {
                    availableWidth = getView().getWidth()
                            - hotKeywordLayout.getPaddingRight()
                            - hotKeywordLayout.getPaddingLeft();
                    loadHotkeywd();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sorts the keywords by numeric display order and fits them into at most two centred rows.
     * Example with availableWidth 300 and itemMargin 16: texts 100, 120 and 90 wide count as 116,
     * 136 and 106. The first leaves 184, the second leaves 48, and the third does not fit, so it
     * opens row two with 194 left. A later keyword that overflows row two ends the loop.
     */
    public final void showHotKeywords(final ArrayList<HotKeyword> arrayHotKeyword) {
        // Stored before the empty check, so clearRecommendations also sees an empty or null list
        // and then leaves the block hidden.
        this.hotKeywords = arrayHotKeyword;

        if(arrayHotKeyword == null || arrayHotKeyword.size() <= 0) return;

        //전시 순서로 정렬
        try {
            // Sorts the caller's list in place. If any display order is not an integer, the parse
            // throws, the exception is swallowed and layout goes on.
            Collections.sort(arrayHotKeyword, new Comparator<HotKeyword>() {
                @Override
                public int compare(HotKeyword lhs, HotKeyword rhs) {
                    return Integer.parseInt(lhs.getDispOrdr()) - Integer.parseInt(rhs.getDispOrdr());
                }
            });
        } catch (Exception e) {

        }

        LinearLayout layout = new LinearLayout(SsgApplication.sActivityContext);
        layout.setGravity(Gravity.CENTER);

        int layoutCount = 0;
        boolean isFirstView = true;
        int totalWidth = availableWidth;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(itemMargin, 0, 0, 0);

        for (HotKeyword keyword : arrayHotKeyword){
            TextView text = (TextView)LayoutInflater.from(SsgApplication.sActivityContext).inflate(R.layout.list_item_ssgtalk_chat_rec_keyword, null);
            text.setOnClickListener(this);
            text.setText(keyword.getSrchwdNm());

            // Measuring with 0 for both specs (UNSPECIFIED) gives the text's natural width.
            text.measure(0, 0);
            int width = text.getMeasuredWidth() + itemMargin;

            int remainWidth = totalWidth - width;
            if(remainWidth < 0) {
                // A layoutCount of 1 means the second row is already being filled, so this keyword
                // and all after it are dropped.
                if(layoutCount == 1) {
                    break;
                }

                // The full first row is attached, and the overflowing keyword becomes the first
                // child of a fresh row. That row's remaining width already has this keyword's
                // width taken out, whether or not it fits.
                layoutCount = 1;
                hotKeywordLayout.addView(layout);
                layout = new LinearLayout(SsgApplication.sActivityContext);
                layout.setPadding(0, itemMargin, 0, 0);
                layout.setGravity(Gravity.CENTER);
                totalWidth = availableWidth - width;
            } else {
                // The first keyword of row one gets no left margin. Later keywords share params.
                // The keyword that opens row two also gets none, because it takes the overflow
                // branch.
                if(isFirstView) {
                    isFirstView = false;
                } else {
                    text.setLayoutParams(params);
                }
                totalWidth = remainWidth;
            }
            layout.addView(text);
        }

        // Attaches the row that was being filled when the loop ended, whether that is the only row
        // or the second one.
        if(hotKeywordLayout.indexOfChild(layout) == -1) {
            hotKeywordLayout.addView(layout);
        }
    }

    /**
     * Requests the hot keyword list for the current display mall. On an accepted reply it lays out
     * the keywords and shows their container.
     */
    public void loadHotkeywd() {
        final long requestTime = System.currentTimeMillis();

        (new ReqTalkSearchHotKeyword(TalkRequestBodies.getSearchHotKeywordBody("", "6005"))).send(new ApiRequest.MallSiteInfo(this.getDisplayMall().getSiteNo()), null, false, (new DataRequest.DataCallback<ApiRequest, IResult>(this) {
            @Override
            public boolean onResultError(ApiRequest request, IResult result) {
                // Both branches hand the error to the base callback. An error that is not stale
                // still advances lastRequestTime, so older replies that arrive later are
                // discarded.
                if (requestTime < lastRequestTime) {
                    return super.onResultError(request, result);
                } else {
                    lastRequestTime = requestTime;
                    return super.onResultError(request, result);
                }
            }

            @Override
            public void onResultSuccess(boolean isNetwork, ApiRequest request, IResult result) {
                if (requestTime < lastRequestTime) return;

                lastRequestTime = requestTime;

                // Stops when the fragment has no activity, before any views are touched.
                if (TalkChatRecKeypadFragment.this.getActivity() == null) return;

                if (result != null) {
                    // The cast assumes this request always yields a HotKeywordResult.
                    HotKeywordResult hotKeywordResult = (HotKeywordResult)result;
                    HotKeywordList data = hotKeywordResult.getData();
                    if (data != null) {
                        TalkChatRecKeypadFragment.this.showHotKeywords(data.getList());
                        // The container is shown even for an empty list, in which case
                        // showHotKeywords added nothing.
                        hotKeywordContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * In the code shown, only the hot keyword TextViews register this fragment as their click
     * listener. Navigation is scheduled before closeFragment, but it runs 300 ms later, after the
     * close.
     */
    @Override
    public void onClick(View v) {
        //핫 키워드.
        if (v instanceof TextView) {
            AnalyticsLogger.send("",
                    getDisplayMall().getSiteNo(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    String.format("대화방_검색|검색창_상단|실시간_급상승_검색어_클릭|%s", ((TextView)v).getText().toString()));
            startTalkSearchResultFragment(((TextView) v).getText().toString());
            closeFragment();
            if (keywordMoveListener != null) keywordMoveListener.onKeywordClick((TextView) v);
        }
    }

    public void startTalkSearchResultFragment(final String query) {
        KeyboardUtils.hide(getActivity());

        // The Handler is bound to the calling thread's looper. The 300 ms delay puts navigation
        // after the keyboard hide request and after the caller's closeFragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle extras = new Bundle();
                extras.putString("query", query);
                extras.putString("from", "대화방_검색");
                // shareListener is passed as it stands, null if setOnShareSearchListener was never
                // called.
                FragmentNavigator.talkChatSearchResultFragment(SsgApplication.sActivityContext, extras, shareListener);
            }
        }, 300);
    }

    public void setOnKeywordMoveListener(KeywordMoveListener listener) {
        this.keywordMoveListener = listener;
    }

    public void setOnShareSearchListener(TalkChatBaseFragment.ShareSearchListener listener) {
        this.shareListener = listener;
    }

    /**
     * Empties the list in place and refreshes the grid to zero rows. Hot keywords reappear only
     * when some were loaded and the query is empty; this method never hides them.
     */
    public final void clearRecommendations() {
        if (recItems != null) {
            recItems.clear();
        }

        if (recAdapter != null) {
            recAdapter.notifyDataSetChanged();
        }

        if (hotKeywords != null && hotKeywords.size() > 0
                && TextUtils.isEmpty(query)) {
            hotKeywordContainer.setVisibility(View.VISIBLE);
        }
    }

    public class RecKeywordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Caps the grid at six rows: 9 suggestions show 6, and 4 show 4.
            return recItems == null ? 0 : recItems.size() <= 6 ? recItems.size() : 6;
        }

        @Override
        public Object getItem(int position) {
            return recItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KeywordViewHolder holder = null;

            // Recycled rows reuse the holder kept in the view tag, so child views are looked up
            // only once per inflated row.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_ssgtalk_chat_rec_auto_keyword, parent, false);
                holder = new KeywordViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (KeywordViewHolder)convertView.getTag();
            }

            final String keyword = recItems.get(position).getKeyword();

            // Highlights the typed text inside the suggestion only when the suggestion contains it
            // verbatim.
            if (!TextUtils.isEmpty(query) && keyword.contains(query)) {
                HtmlUtil.setHighLightTextView(holder.keywordText, query, keyword, "#7989c7");
            } else {
                holder.keywordText.setText(keyword);
            }

            // Rows at even positions (0, 2, 4) show the divider, and odd positions hide it; both
            // cases are set because rows are recycled.
            if (position % 2 == 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // The listeners are replaced on every bind, so a recycled row always acts on its
            // current keyword.
            final KeywordViewHolder viewHolder = holder;
            holder.keywordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.send("",
                            getDisplayMall().getSiteNo(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            String.format("대화방_검색|검색창_상단|자동완성_클릭|%s", keyword));
                    startTalkSearchResultFragment(keyword);
                    closeFragment();
                    if (keywordMoveListener != null) keywordMoveListener.onKeywordClick(viewHolder.keywordText);
                }
            });

            // The arrow hands the keyword to the listener without searching or closing the
            // fragment.
            holder.arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keywordMoveListener != null) keywordMoveListener.onKeywordMove(viewHolder.keywordText);
                }
            });

            // Gives the icon-only arrow a spoken label built from the keyword.
            AccessibilityChecker.setContentDescription(holder.arrowView, String.format("%s %s", keyword, getString(R.string.accessibility_ssgtalk_complete)));

            return convertView;
        }
    }

    /**
     * Non-empty text starts an autocomplete request. Empty text marks the current time as the
     * latest request and clears the grid at once. Example: typing starts a request at time 100 and
     * clearing the box at 150 sets lastRequestTime to 150, so the reply for 100 is ignored when it
     * arrives.
     */
    public void showAutoKeyword(final String queryText) {
        query = queryText;

        try {
            final long requestTime = System.currentTimeMillis();

            if (!TextUtils.isEmpty(queryText)) {
                ReqAutoKeyword autoKeywordService = new ReqAutoKeyword();

                RequestParams params = RequestParams.create();
                params.put("site", "6005");
                params.put("query", queryText);

                RecommendRequester requester = new RecommendRequester();
                requester.requestData(getDisplayMall(),
                        params,
                        new PresenterResultCallback<GetSearchAutoRecommendResult>() {
                            @Override
                            public boolean onResultError(RequestParams requestParams, GetSearchAutoRecommendResult result) throws AbstractPresenter.NetworkException {
                                if (requestTime < lastRequestTime) {
                                    return super.onResultError(requestParams, result);
                                } else {
                                    lastRequestTime = requestTime;
                                    return super.onResultError(requestParams, result);
                                }
                            }

                            @Override
                            public void onResultSuccess(boolean isNetwork, RequestParams requestParams, GetSearchAutoRecommendResult result) throws AbstractPresenter.NetworkException {
                                if (requestTime < lastRequestTime) return;

                                lastRequestTime = requestTime;

                                // No reply leaves the current suggestions unchanged.
                                if (result == null) return;

                                List<SearchRecommendItems> items = null;

                                SearchAutoRecommendResult searchRecommendResult = result.getData();

                                if (searchRecommendResult != null) {
                                    items = searchRecommendResult.getItems();
                                }

                                // Any non-null reply hides the hot keywords, including a reply
                                // with no items.
                                hotKeywordContainer.setVisibility(View.GONE);

                                if (items == null || items.size() <= 0) {
                                    clearRecommendations();
                                } else {
                                    // Replaces the list reference with the reply's list, which
                                    // clearRecommendations later empties in place.
                                    recItems = items;
                                    recAdapter.notifyDataSetChanged();
                                    recGrid.setExpanded(true);
                                }
                            }
                        }
                );
            } else {
                lastRequestTime = requestTime;
                clearRecommendations();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holds a suggestion row's text, arrow icon and divider, looked up once when the row is
     * inflated.
     */
    public static class KeywordViewHolder {
        public ImageView arrowView;
        public TextView keywordText;
        public View divider;

        public KeywordViewHolder(View convertView) {
            keywordText = (TextView) convertView.findViewById(R.id.rec_keyword);
            arrowView = (ImageView) convertView.findViewById(R.id.rec_keyword_arrow);
            divider = convertView.findViewById(R.id.horizon_divider);
        }
    }
}
