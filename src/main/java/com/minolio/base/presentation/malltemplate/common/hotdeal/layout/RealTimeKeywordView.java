/*
 * Renders one real-time keyword row in either a main or a layer mode and reports taps to a
 * listener. setData first records the mode, then inflates the matching layout and binds its views,
 * stores index, item and keyword, and fills the row from the keyword. The mode also decides how a
 * tap is handled and whether the selected state changes the background and arrow. The listener is
 * set separately, and without it taps do nothing.
 */
package com.minolio.base.presentation.malltemplate.common.hotdeal.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.ssg.RealTimeKeyword;
import com.minolio.base.data.entity.ssg.RollingKeywordData;
import com.minolio.base.presentation.common.widget.component.view.RankingView;

import unnamed.AnalyticsTracker;
import unnamed.BridgeCallback;
import kr.co.minolio.R;
import unnamed.RankingDao;
import unnamed.RealTimeKeywordListener;

public class RealTimeKeywordView extends LinearLayout implements View.OnClickListener{

    public static final int TYPE_MAIN = 0;
    public static final int TYPE_LAYER = 1;
    /**
     * Read by inflateAndInit, onClick and setSelected; any value other than the two constants
     * inflates no layout and is ignored by both of the others.
     */
    public int type;

    public Context context;

    public RelativeLayout rootLayout;
    public TextView indexView;
    public TextView titleView;
    public ImageView arrowView;
    public RankingView rankingView;

    public RealTimeKeyword keyword;
    public ItemList item;

    public RealTimeKeywordListener listener;

    /**
     * Keyword position passed to the main-mode click callback.
     */
    public int index = 0;

    public RealTimeKeywordView(Context context) {
        this(context, null);
    }

    public RealTimeKeywordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTimeKeywordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    /**
     * The view is inflated unattached and then added, so each call adds another child and rebinds
     * the fields to the newest one.
     */
    public final void inflateAndInit(BridgeCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        if (type == TYPE_LAYER) {
            view = inflater.inflate(R.layout.view_ssg_realtime_keyword_layer, this, false);
        } else if (type == TYPE_MAIN) {
            view = inflater.inflate(R.layout.view_ssg_realtime_keyword_main, this, false);
        }
        if(view != null) {
            setView(view);
            addView(view);
        }
        rankingView.initView(callback);
    }

    @Override
    public void onClick(View v) {
        // Only the root layout gets this listener, in setView.
        if (v.getId() == R.id.root_layout) {
            if (listener != null) {
                if (type == TYPE_MAIN) {
                    // Main mode stamps the item's reacting fields with the shown title, then
                    // passes the index, the rank kept in the index view's tag and the title, and
                    // sends an analytics click for the same item.
                    item.setReactingDepth1("SSG(쓱)|급상승트렌드|");
                    item.setReactingPrefix("급상승키워드");
                    item.setPrimaryReactingTailName(titleView.getText().toString());
                    listener.OnMainKeyWordClick(item, index, indexView.getTag().toString(), titleView.getText().toString());
                    AnalyticsTracker.sendClickEvent(item);
                } else if (type == TYPE_LAYER) {

                    // A layer row that is already selected ignores the tap, so tapping it again
                    // does not fire the callback again.
                    if (!keyword.isSelect()) {
                        keyword.setReactingDepth1("SSG(쓱)|급상승키워드_레이어|");
                        keyword.setReactingPrefix("급상승키워드");
                        keyword.setPrimaryReactingTailName(keyword.getSrchwd());
                        listener.OnLayerKeyWordClick(keyword);
                    }
                }
            }
        }
    }

    public void setData(RollingKeywordData data, BridgeCallback callback){
        // Unpacks the rolling data into the full setData, with the current category index as index
        // and all data as item.
        setData(data.getType(), data.getCurrentKeyword(), data.getCurrentCateIndex(), data.getAllData(), callback);
    }

    /**
     * RealTimeKeyword data binding Method
     *
     * @param type 0: main version, 1: layer version
     * @param keyword RealTimeKeyword Data Model
     * @param item ItemList Data Model
     */
    public void setData(int type, RealTimeKeyword keyword, int index, ItemList item, BridgeCallback callback){
        // type is set before inflateAndInit because it picks the layout to inflate.
        this.type = type;
        inflateAndInit(callback);
        this.index = index;
        this.item = item;
        this.keyword = keyword;
        // Runs last because it reads the keyword stored just above.
        setViewData();
    }

    /**
     * RealTimeKeyword event listener setter
     *
     * @param listener RealTimeKeywordListener instance
     */
    public void setRealTimeKeywordEventListener(RealTimeKeywordListener listener){
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean select){
        // super keeps the view's own selected state; the rest only swaps drawables.
        super.setSelected(select);
        // Main rows always get the plain box and the forward arrow, whatever select is.
        if(type == TYPE_MAIN) {
            rootLayout.setBackground(context.getResources().getDrawable(R.drawable.hm_ssg_bg_trend20_box_bg));
            arrowView.setBackground(context.getResources().getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_go));
        } else if (type == TYPE_LAYER) {
            // Layer rows show the highlighted box with an up arrow when selected, and the plain
            // box with a down arrow otherwise.
            if(select){
                rootLayout.setBackground(context.getResources().getDrawable(R.drawable.hm_ssg_bg_trend20_box_on_bg));
                arrowView.setBackground(context.getResources().getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_up));
            } else {
                rootLayout.setBackground(context.getResources().getDrawable(R.drawable.hm_ssg_bg_trend20_box_bg));
                arrowView.setBackground(context.getResources().getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_down));
            }
        }
    }

    public void setView(View view) {
        rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        indexView = (TextView) view.findViewById(R.id.tv_index);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        rankingView = (RankingView) view.findViewById(R.id.vRanking);

        rootLayout.setOnClickListener(this);

        // Starts from the unselected look; setViewData then applies the keyword's own state.
        setSelected(false);
    }

    public void setViewData() {
        // A null keyword or an empty search word hides the whole row instead of showing blanks.
        if (keyword != null && !TextUtils.isEmpty(keyword.getSrchwd())) {
            rootLayout.setVisibility(View.VISIBLE);
            titleView.setText(keyword.getSrchwd());
            // Example: bestRankg 3 shows "3." and keeps 3 as the tag that onClick reads in main
            // mode.
            indexView.setText(keyword.getBestRankg() + ".");
            indexView.setTag(keyword.getBestRankg());
            RankingDao rankingData = keyword.getRankingDao();
            if (rankingData != null) {
                rankingView.setVisibility(View.VISIBLE);
                rankingView.setData(rankingData);
            } else {
                rankingView.setVisibility(View.GONE);
            }
            setSelected(keyword.isSelect());
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }
}
