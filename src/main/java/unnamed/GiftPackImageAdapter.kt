/*
 * Lists gift-pack images, capped at maxCount rows. Items with a non-empty fullImgFileNm get view
 * type 0 and an image row loaded through FrescoImageLoader. The rest get type 1 and a row that
 * shows rplcTextNm as text. setDataList replaces the whole contents and refreshes every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.template.data.entity.unit.giftpackitem.TGiftPackItemImageData

class GiftPackImageAdapter(
    var maxCount: Int,
) : RecyclerView.Adapter<BaseViewHolder5>() {

    private var dataList = ArrayList<TGiftPackItemImageData>()

    override fun getItemCount(): Int {
        // Caps the visible rows; for example, 5 items with maxCount 3 shows 3 rows. Changing
        // maxCount by itself does not refresh the list.
        return minOf(dataList.size, maxCount)
    }

    override fun getItemViewType(position: Int): Int {
        val imgUrl = dataList[position].fullImgFileNm

        // Null and empty URLs both fall back to the text row.
        return if (imgUrl.isNullOrEmpty()) {
            1
        } else {
            0
        }
    }

    fun setDataList(dataList: ArrayList<TGiftPackItemImageData>?) {
        this.dataList.clear()
        // A null list just leaves the adapter empty. Null entries are dropped, so list indices
        // line up with rows.
        dataList?.let {
            this.dataList.addAll(it.filterNotNull())
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder5, position: Int) {
        if (getItemViewType(position) == 0) {
            // The cast holds because onCreateViewHolder maps the same type numbers to the same
            // holder classes.
            val imageHolder = holder as ImageViewHolder
            val item = dataList[position]

            imageHolder.setData(item)
        } else {
            val textHolder = holder as TextViewHolder
            val item = dataList[position]

            textHolder.setData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder5 {
        return if (viewType == 0) {
            val root = LayoutInflater.from(parent.context).inflate(
                LayoutIds.unit_view_gift_package_packaging_item, parent, false
            )

            ImageViewHolder(root)
        } else {
            val root = LayoutInflater.from(parent.context).inflate(
                LayoutIds.unit_view_gift_package_packaging_replace, parent, false
            )

            TextViewHolder(root)
        }
    }

    class ImageViewHolder(rootView: View) : BaseViewHolder5(rootView) {

        private val image = rootView.findViewById<SimpleDraweeView>(
            ViewIds.sdImage
        )

        fun setData(data: TGiftPackItemImageData) {
            val fullImgFileNm = data.fullImgFileNm
            // Type 0 already guarantees a non-empty URL here. rplcTextNm doubles as the image's
            // accessibility description.
            if (fullImgFileNm != null) {
                image.contentDescription = data.rplcTextNm

                FrescoImageLoader.loadImage(
                    101,
                    image, fullImgFileNm, null
                )
            }
        }
    }

    class TextViewHolder(rootView: View) : BaseViewHolder5(rootView) {

        private val textView = rootView.findViewById<AppCompatTextView>(
            ViewIds.tvRepText
        )

        fun setData(data: TGiftPackItemImageData) {
            textView.text = data.rplcTextNm
        }
    }
}
