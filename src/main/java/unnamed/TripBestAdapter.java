package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.TripHotelIndexList;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranked best list of the trip main cards (TripShadowBorderView): the best places to visit
 * (FlightItemUnit: image, type, area and relation) or the popular hotel cities
 * (TripHotelIndexList: image, city and hotel count), one ranked row each. A tap sends the row's
 * area log and opens its link. The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class TripBestAdapter extends RecyclerView.Adapter<TripBestAdapter.BestHolder> {

    /** Image type of list images, as the other banner views load them. */
    private static final int IMAGE_TYPE = 200;

    private final DisplayMall displayMall;
    private final List<ReactingData> items = new ArrayList<>();

    public TripBestAdapter(DisplayMall displayMall, Context context) {
        this.displayMall = displayMall;
    }

    /** Shows places, replacing what was shown. */
    public void addItems(List<FlightItemUnit> places) {
        items.clear();
        appendItems(places);
    }

    /** Shows hotel cities, replacing what was shown. */
    public void addHotelItems(List<TripHotelIndexList> cities) {
        items.clear();
        appendHotelItems(cities);
    }

    /** Adds the next places under those shown. */
    public void appendItems(List<FlightItemUnit> places) {
        if (places != null) {
            for (FlightItemUnit place : places) {
                if (place != null) items.add(place);
            }
        }
        notifyDataSetChanged();
    }

    /** Adds the next hotel cities under those shown. */
    public void appendHotelItems(List<TripHotelIndexList> cities) {
        if (cities != null) {
            for (TripHotelIndexList city : cities) {
                if (city != null) items.add(city);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BestHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BestHolder holder, int position) {
        ReactingData item = items.get(position);
        String image;
        String title;
        String desc;
        String link;
        if (item instanceof FlightItemUnit) {
            FlightItemUnit place = (FlightItemUnit) item;
            image = place.getFtImgUrl();
            title = !TextUtils.isEmpty(place.getFtTypeNm()) ? place.getFtTypeNm() : place.getAreaNm();
            desc = place.getFtRelationNm();
            link = place.getFtLinkUrl();
        } else {
            TripHotelIndexList city = (TripHotelIndexList) item;
            image = city.getCityImgUrl();
            title = city.getCityNm();
            desc = city.getHotelCnt() > 0 ? String.valueOf(city.getHotelCnt()) : null;
            link = city.getLnkdUrl();
        }
        holder.rank.setText(String.valueOf(position + 1));
        holder.image.setContentDescription(title);
        ImageLoader.loadImage(IMAGE_TYPE, holder.image, image, null);
        holder.title.setText(title);
        holder.desc.setText(desc);
        holder.itemView.setOnClickListener(v -> {
            BaseUnitAdapter.openWithLog(displayMall, item.getReactingDepth1(), title, link);
        });
    }

    /** A ranked row: the rank, a square image, and two lines of text. */
    static final class BestHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final SimpleDraweeView image;
        final TextView title;
        final TextView desc;

        BestHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 8);
            root.setPadding(padding * 2, padding, padding * 2, padding);

            rank = new TextView(context);
            rank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            rank.setTypeface(Typeface.DEFAULT_BOLD);
            rank.setMinWidth(DensityUtils.dpToPx(context, 24));
            root.addView(rank);

            image = new SimpleDraweeView(context);
            image.setAspectRatio(1f);
            int size = DensityUtils.dpToPx(context, 56);
            root.addView(image, new LinearLayout.LayoutParams(size, size));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            texts.addView(title);
            desc = new TextView(context);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            texts.addView(desc);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
