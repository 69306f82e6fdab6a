/*
 * Adds two code-built rows to MallListAdapter's list for each video corner, and passes every other
 * view type to it. onCreateItemViewHolder lays out the video unit and the toggle, and the bind
 * methods find their parts again by child index. The video unit opens its own link. The toggle
 * only reports to the screen, which opens or folds the related products. The toggle's label and
 * the number it reports both come from the video's tag value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.tvshopping.TvDpvdList;

import kr.co.minolio.R;

/**
 * Rows of the TV shopping Salad M tab (TVSaladMPresenter), drawn as MallListAdapter draws them,
 * but for each video corner: the video unit (12, a TvDpvdList: its picture with the play time, its
 * title and text; a tap opens the video) and under it the related-products toggle (13, the same
 * TvDpvdList, whose tag value says what a tap does: "100" opens the related products, "200" folds
 * them). The toggle's tap goes to the screen (ClickableFragment) with the tag, the toggle row's
 * data position and the video.
 */
public class TVSaladMAdapter extends MallListAdapter {
    public static final int VIEW_TYPE_VIDEO = 12;
    public static final int VIEW_TYPE_RELATED_TOGGLE = 13;

    /**
     * The tag value for opening. Its number, 100, is also what the toggle reports when the tag is
     * empty or not a number.
     */
    private static final String TAG_OPEN = "100";

    /**
     * May be null, in which case toggle taps do nothing.
     */
    private final ClickableFragment clickableFragment;

    public TVSaladMAdapter(DisplayMall displayMall, ClickableFragment clickableFragment) {
        super(displayMall);
        this.clickableFragment = clickableFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = DensityUtils.dpToPx(context, 16);
        if (viewType == VIEW_TYPE_VIDEO) {
            // Children, in the order bindVideo reads them: the picture frame (image at 0, play
            // time at 1), then the title, then the text.
            LinearLayout unit = new LinearLayout(context);
            unit.setOrientation(LinearLayout.VERTICAL);
            unit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            unit.setPadding(padding, padding, padding, 0);

            FrameLayout picture = new FrameLayout(context);
            SimpleDraweeView image = new SimpleDraweeView(context);
            image.setAspectRatio(16f / 9f);
            picture.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView playTime = new TextView(context);
            playTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            playTime.setTextColor(0xffffffff);
            playTime.setBackgroundColor(0x99000000);
            int gap = DensityUtils.dpToPx(context, 4);
            playTime.setPadding(gap, 0, gap, 0);
            // The play time sits over the image's bottom end corner, 4dp in from each edge.
            FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            timeParams.setMargins(gap, gap, gap, gap);
            picture.addView(playTime, timeParams);
            unit.addView(picture);

            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setPadding(0, gap * 2, 0, 0);
            unit.addView(title);

            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            text.setMaxLines(2);
            unit.addView(text);
            return new RecyclerAdapter.FixedViewHolder(unit);
        }
        if (viewType == VIEW_TYPE_RELATED_TOGGLE) {
            TextView toggle = new TextView(context);
            toggle.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            toggle.setPadding(padding, padding / 2, padding, padding / 2);
            toggle.setGravity(Gravity.CENTER);
            toggle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            return new RecyclerAdapter.FixedViewHolder(toggle);
        }
        // Every other type belongs to MallListAdapter.
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (item.getViewType() == VIEW_TYPE_VIDEO) {
            if (data instanceof TvDpvdList) {
                bindVideo((LinearLayout) holder.itemView, (TvDpvdList) data);
            }
        } else if (item.getViewType() == VIEW_TYPE_RELATED_TOGGLE) {
            if (data instanceof TvDpvdList) {
                // The holder is passed so that a tap reads its position at tap time, not at bind
                // time.
                bindToggle((TextView) holder.itemView, (TvDpvdList) data, holder);
            }
        } else {
            super.onBindItemViewHolder(holder, item, position);
        }
    }

    private void bindVideo(LinearLayout unit, TvDpvdList video) {
        FrameLayout picture = (FrameLayout) unit.getChildAt(0);
        SimpleDraweeView image = (SimpleDraweeView) picture.getChildAt(0);
        ImageLoader.loadImage(new LoadTag(getClass(), "TVSaladMAdapter"), 200, image, video.getRepImgPathNm());
        TextView playTime = (TextView) picture.getChildAt(1);
        playTime.setText(video.getVodPlyTime());
        // The play time and the text are hidden when empty. The click listener is replaced on each
        // bind, so a reused unit opens the current video.
        playTime.setVisibility(TextUtils.isEmpty(video.getVodPlyTime()) ? View.GONE : View.VISIBLE);
        ((TextView) unit.getChildAt(1)).setText(video.getDpvdTitleNm());
        TextView text = (TextView) unit.getChildAt(2);
        text.setText(video.getDpvdCntt());
        text.setVisibility(TextUtils.isEmpty(video.getDpvdCntt()) ? View.GONE : View.VISIBLE);
        unit.setOnClickListener(v -> {
            // A video without a link ignores taps.
            if (!TextUtils.isEmpty(video.getDpvdUrl())) {
                UrlOpener.INSTANCE.openUrl(video.getDpvdUrl());
            }
        });
    }

    private void bindToggle(TextView toggle, TvDpvdList video, RecyclerView.ViewHolder holder) {
        // An empty tag or "100" means the toggle opens the related products and shows
        // R.string.more; any other value shows R.string.close.
        boolean opens = TextUtils.isEmpty(video.getTagValue()) || TAG_OPEN.equals(video.getTagValue());
        toggle.setText(opens ? R.string.more : R.string.close);
        toggle.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            // NO_POSITION means the row no longer has a place in the adapter, so the tap is
            // dropped.
            if (adapterPosition == RecyclerView.NO_POSITION || clickableFragment == null) return;
            // For example, tag "200" reports 200 and an empty tag reports 100. A tag that is not a
            // number still shows R.string.close but reports 100.
            int tag = opens ? Integer.parseInt(TAG_OPEN) : parseTag(video.getTagValue());
            // The header, if there is one, is subtracted, so the screen gets the data position.
            // For example, adapter position 5 with a header becomes 4.
            clickableFragment.onClickView(tag, adapterPosition - (hasHeader() ? 1 : 0), video, null);
        });
    }

    private static int parseTag(String tagValue) {
        try {
            return Integer.parseInt(tagValue);
        } catch (NumberFormatException e) {
            return Integer.parseInt(TAG_OPEN);
        }
    }
}
