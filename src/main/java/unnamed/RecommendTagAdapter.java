package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.search_old.data.entity.NowHot;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended tags of the legacy key-in screen, one cell per tag. A tag is a search link; its
 * cell shows the link's search word (the "query" parameter) as "#word". A tap goes to the tag
 * listener.
 */
public class RecommendTagAdapter extends RecyclerView.Adapter<RecommendTagAdapter.TagViewHolder> {

    public interface OnRecommendTagClickListener {
        void onRecommendTagClick(NowHot recomData);
    }

    private final Fragment host;
    private final List<NowHot> items = new ArrayList<>();
    private OnRecommendTagClickListener recomTagListener;

    public RecommendTagAdapter(Fragment host) {
        this.host = host;
    }

    public void setRecomTagListener(OnRecommendTagClickListener listener) {
        this.recomTagListener = listener;
    }

    /** Replaces the tags (null empties them); finishDataSetting shows them. */
    public void setData(List<NowHot> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    public void finishDataSetting() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tagView = new TextView(parent.getContext());
        tagView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        tagView.setPadding(padding, padding, padding, padding);
        return new TagViewHolder(tagView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        NowHot tag = items.get(position);
        holder.tagView.setText("#" + getTagWord(tag.getLinkUrl()));
        holder.tagView.setOnClickListener(v -> {
            // Taps that arrive after the screen left are dropped.
            if (host.isAdded() && recomTagListener != null) {
                recomTagListener.onRecommendTagClick(tag);
            }
        });
    }

    /** The search word of a tag link, or the link itself when it has no query parameter. */
    private static String getTagWord(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return "";
        }
        try {
            String query = Uri.parse(linkUrl).getQueryParameter("query");
            return TextUtils.isEmpty(query) ? linkUrl : query;
        } catch (UnsupportedOperationException e) {
            // Opaque links (no hierarchical part) have no parameters.
            return linkUrl;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView tagView;

        TagViewHolder(TextView tagView) {
            super(tagView);
            this.tagView = tagView;
        }
    }
}
