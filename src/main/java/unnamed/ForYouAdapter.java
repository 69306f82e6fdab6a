/*
 * Extends the product list adapter with three extra row types, each built in code rather than from
 * a layout. onCreateItemViewHolder builds the title, end and collection views.
 * onBindItemViewHolder first passes every row to the impression sender, then fills titles and
 * collections itself and hands all other rows to BaseUnitAdapter. The collection view is built
 * once per holder, while its images and tap action are rebuilt on each bind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.common.foryou.BrandCollectionItemList;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.malltemplate.common.foryou.ForYouBrandLayerFragment;

import java.util.List;

/**
 * Rows of the ForYou tab (ForYouPresenter): products (type 1, as BaseUnitAdapter draws them), a
 * section title (12, its text), the closing row after the last group (13) and the liked brands
 * collection (14, a BrandCollectionItemList; a tap opens the brand layer). Rows the presenter
 * marked log their impression when first bound.
 */
public class ForYouAdapter extends BaseUnitAdapter {
    /**
     * View type 1, used for products, is not handled here; it goes to BaseUnitAdapter with every
     * other view type not listed.
     */
    public static final int VIEW_TYPE_TITLE = 12;
    public static final int VIEW_TYPE_END = 13;
    public static final int VIEW_TYPE_BRAND_COLLECTION = 14;

    /**
     * One sender is kept per adapter, so its record of what has been sent lasts as long as the
     * adapter.
     */
    private final ImpressionSender impressionSender = new ImpressionSender();

    public ForYouAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                // The title holder's itemView is a bare TextView, which onBindItemViewHolder
                // relies on when it casts.
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 17));
            case VIEW_TYPE_END:
                // The end row has no bind branch of its own, so binding it falls through to the
                // superclass.
                return newGapHolder(context, 50);
            case VIEW_TYPE_BRAND_COLLECTION:
                // bindBrandCollection reads this view's children by index 0, 1 and 2. The order in
                // which newBrandCollectionView adds them must stay the same.
                return new RecyclerAdapter.FixedViewHolder(newBrandCollectionView(context));
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // The sender is called for every row type before the branch, including titles and end
        // rows.
        impressionSender.sendImpression(getBridgeCallback(), item);
        Object data = item.getItem();
        // A title row whose data is not a String shows an empty text. For example, null data shows
        // "".
        if (item.getViewType() == VIEW_TYPE_TITLE) {
            ((TextView) holder.itemView).setText(data instanceof String ? (String) data : "");
        } else if (item.getViewType() == VIEW_TYPE_BRAND_COLLECTION && data instanceof BrandCollectionItemList) {
            Object title = item.get("layer_title_collection");
            bindBrandCollection((LinearLayout) holder.itemView, (BrandCollectionItemList) data, title instanceof String ? (String) title : "");
        } else {
            super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** The collection's title and sub title over a row of the brands' images. */
    private static LinearLayout newBrandCollectionView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(newHeadText(context, 17), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The sub title starts from the "more" text style, and its size is then overridden to
        // 13dp.
        TextView subTitle = newMoreText(context, 0);
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        box.addView(subTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout images = new LinearLayout(context);
        images.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DensityUtils.dpToPx(context, 16);
        // The row has 16dp padding on the sides and bottom and half of that in pixels on top. For
        // example, 48px at 3x density gives 24px, which is 8dp.
        images.setPadding(padding, padding / 2, padding, padding);
        box.addView(images, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private void bindBrandCollection(LinearLayout box, BrandCollectionItemList collection, String layerTitle) {
        ((TextView) box.getChildAt(0)).setText(collection.getMaiTitleNm1());
        TextView subTitle = (TextView) box.getChildAt(1);
        subTitle.setText(collection.getSubtitlNm1());
        subTitle.setVisibility(TextUtils.isEmpty(collection.getSubtitlNm1()) ? View.GONE : View.VISIBLE);
        LinearLayout images = (LinearLayout) box.getChildAt(2);
        // Images are removed first because holders are recycled. Otherwise a reused row would keep
        // the previous collection's images.
        images.removeAllViews();
        Context context = box.getContext();
        // Each image gets 4dp of padding on every side, so neighbouring images sit 8dp apart.
        int gap = DensityUtils.dpToPx(context, 4);
        List<String> imageList = collection.getImageList();
        // A null image list leaves the image row empty, while the titles are still set.
        if (imageList != null) {
            for (String url : imageList) {
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.setAspectRatio(1f);
                image.setPadding(gap, gap, gap, gap);
                // Zero width with weight 1 splits the row evenly, and the 1:1 aspect ratio sets
                // each height to its width. With four images, each takes a quarter of the inner
                // width.
                images.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                ImageLoader.loadImage(new LoadTag(getClass(), getClass().getSimpleName()), 200, image, url);
            }
        }
        // The listener is replaced on every bind, so a tap always uses the collection and title of
        // the latest bind.
        box.setOnClickListener(v -> {
            BaseFragment screen = FragmentUtils.findFragment(box);
            FragmentActivity activity = screen != null ? screen.getActivity() : null;
            // If the row is not inside a fragment that has an activity, the tap does nothing.
            if (activity == null) return;
            CollectionType type = collection.getCollectionType();
            // The collection type is passed by name, or as null when the collection has none.
            FragmentUtils.addScreen(activity, ForYouBrandLayerFragment.newInstance(displayMall, layerTitle,
                    collection.getBrands(), null, null, type != null ? type.name() : null));
        });
    }
}
