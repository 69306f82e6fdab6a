/*
 * Binds one store summary item in a list. onDataChanged fills the store image, name, sales text,
 * visit info, seller grade and like button from a StoreSummaryUiData. The click listeners set up
 * in init read that item back from itemView's tag and the LikeInfo from lyLike's tag, which
 * bindLikeInfo sets. While attached to a window the holder is registered with the registry, and
 * through onLikeClicked it refreshes the like button's selected state.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.like.data.LikeInfo
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.FrescoImageLoader.loadImage
import unnamed.ItemListener as BannerViewType
import unnamed.LikeObserver as StoreItemCallback
import unnamed.LikeObserverRegistry as ListenerRegistry
import unnamed.WebPageHost as BannerSectionType

class StoreViewHolder(parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder<ItemStoreBinding, StoreSummaryUiData, BannerSectionType, BannerViewType>(
    ItemStoreBinding.inflate(parent.getInflater(), parent, false), property), StoreItemCallback {

    override fun getObject(): Any {
        return this
    }

    /**
     * When bindLikeInfo has stored a LikeInfo, the selected state follows LikeStore2 for its
     * likeId. Otherwise it copies btnLike's current selection.
     */
    override fun onLikeClicked() {
        val it = binding.lyLike.getTag()
        if (it is LikeInfo) {
            binding.lyLike.isSelected = LikeStore2.isMyLike(it.likeId)
        }
        else {
            binding.lyLike.isSelected = binding.btnLike.isSelected
        }
    }

    init {
        AccessibilityUtils.setContentDescription(binding.ivSellerGrdUrl, "안내정보_클릭")
        AccessibilityUtils.setContentDescription(binding.ivVisitInfoUrl, "안내정보_클릭")

        // Receive like-state callbacks only while the item is on screen
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener
        {
            // Registration follows window attachment, so holders that have scrolled off screen get
            // no like callbacks until they are attached again.
            override fun onViewAttachedToWindow(v: View) {
                ListenerRegistry.get().register(this@StoreViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                ListenerRegistry.get().unRegister(this@StoreViewHolder)
            }
        })

        // Nothing happens without a tagged item or a non-empty link. Otherwise a reacting event is
        // sent first, and only then is the URL opened.
        binding.tvStoreNm.setOnClickListener {
            val data = itemView.getTag() as? StoreSummaryUiData ?: return@setOnClickListener
            if (data.linkUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }

            val logData = logData
            // When logData or its detail info is missing, unitInx is null and is passed on as
            // null.
            val unitInx = logData?.tarea_dtl_info?.unit_inx
            val unitInfoHolder = ReactingInfoHolder.UnitInfoHolder("store", "", unitInx)
            val unitObjectInfoHolder =
                UnitTextInfo("text", data.title)
            sendReacting("t00055", ReactingInfoHolder(unitInfoHolder), unitObjectInfoHolder)

            UrlOpener.openUrl(data.linkUrl)
        }

        binding.ivSellerGrdUrl.setOnClickListener {
            // TextUtils.isEmpty treats null as empty, so a missing seller grade or URL ends the
            // click here.
            val data = (itemView.getTag() as? StoreSummaryUiData)?.sellerGrdInfo?.sellerGrdUrl
            if (TextUtils.isEmpty(data)) {
                return@setOnClickListener
            }

            ProductWebLayerHelper.addFragment(
                data, displayMall)
        }

        binding.ivVisitInfoUrl.setOnClickListener {
            val data = itemView.getTag() as? StoreSummaryUiData ?: return@setOnClickListener
            if (data.visitInfoUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }

            ProductWebLayerHelper.addFragment(
                data.visitInfoUrl, displayMall)
        }

        binding.lyLike.setOnClickListener {
            // The reacting event below is sent before the login checks, so it is sent even for
            // taps that go no further.
            val likeInfo = it.tag as? LikeInfo ?: return@setOnClickListener
            (itemView.getTag() as? StoreSummaryUiData)?.let { data ->
                val logData = logData
                val unitInx = logData?.tarea_dtl_info?.unit_inx
                val unitInfoHolder = ReactingInfoHolder.UnitInfoHolder("store", "", unitInx)
                val unitObjectInfoHolder =
                    UnitTextInfo("text", data.title)
                sendReacting("t00048", ReactingInfoHolder(unitInfoHolder), unitObjectInfoHolder)
            }

            // Logged-out users and non-members stop here, before any like state is changed.
            if(!LoginHelper.isLogin()) return@setOnClickListener

            if (checkIfNonMember())
                return@setOnClickListener

            // The stored LikeInfo is cast to LikeItemInfo here, so the object bindLikeInfo tags on
            // lyLike must be of that type.
            LikeHelper.onLikeClick(
                likeInfo as LikeItemInfo,
                property.bridgeCallback, binding.btnLike)
        }
    }


    override fun onDataChanged(data: StoreSummaryUiData, position: Int
    ) {
        // An empty string becomes null, so the image loads only for a non-empty URL. Otherwise
        // nothing is loaded into sdStoreImg.
        data.storeImgUrl?.let {
            it.takeIf { it.isNotEmpty() } ?: run { return@let null }
        }?.let { url ->
            loadImage(700, binding.sdStoreImg, url, null)
        }

        binding.tvStoreNm.text = data.title
        // Puts a chevron at the end of the name, tinted gray900.
        binding.tvStoreNm.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            DrawableUtils.getTintMutate(binding.tvStoreNm.context, R.drawable.svg_chevron_right_small, ResourcesCompat.getColor(binding.tvStoreNm.resources, R.color.gray900, null)),
            null
        )

        binding.tvSalesInfo.setTextWithVisibility(data.salesInfo)

        bindVisitInfo(data)
        bindSellerGradeInfo(data)
        bindLikeInfo(data)
    }

    private fun bindSellerGradeIcon(sellerGrdIconUrl: String?) {
        // The empty check here makes the !! below hold, since a null URL always takes this branch.
        if (TextUtils.isEmpty(sellerGrdIconUrl)) {
            binding.sdSellerGrdCd.visibility = View.GONE
        }
        else binding.sdSellerGrdCd.let {
            binding.sdSellerGrdCd.visibility = View.VISIBLE
            loadImage(700, binding.sdSellerGrdCd, sellerGrdIconUrl!!, null, object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // The view's aspect ratio is taken from the loaded image's size. For example,
                    // a 60x20 icon gives 3.0.
                    imageInfo?.let { info ->
                        binding.sdSellerGrdCd.aspectRatio = info.width.toFloat() / info.height.toFloat()
                    }
                }
            })
        }
    }

    private fun bindSellerGradeInfo(data: StoreSummaryUiData) {
        val sellerGrdIconUrl = data.sellerGrdInfo?.sellerGrdIconUrl
        val sellerGrdTxt = data.sellerGrdInfo?.sellerGrdTxt
        val sellerGrdUrl = data.sellerGrdInfo?.sellerGrdUrl

        bindSellerGradeIcon(sellerGrdIconUrl)
        bindSubTitle(data, sellerGrdTxt, sellerGrdUrl)
    }

    private fun bindLikeInfo(data: StoreSummaryUiData) {
        // A LikeInfo with a null or empty likeId counts as absent, which hides the like layout.
        val likeInfo = data.likeInfo?.takeIf { !it.likeId.isNullOrEmpty() }

        if (likeInfo == null) {
            binding.lyLike.visibility = View.GONE
        }
        else binding.lyLike.let {
            // Both the lyLike click listener and onLikeClicked read this tag.
            likeInfo.let { info -> it.tag = info }
            LikeHelper.updateLikeStatus(likeInfo, binding.btnLike)
            binding.lyLike.visibility = View.VISIBLE
            return@let
        }
    }

    private fun bindSubTitle(data: StoreSummaryUiData, subTitle: String?, linkUrl: String?
    ) {
        // subTitle is the seller grade text. The grade link icon is shown only when both the text
        // and the URL are non-empty.
        if (TextUtils.isEmpty(subTitle)) {
            binding.tvStoreSub.visibility = View.GONE
            binding.ivSellerGrdUrl.visibility = View.GONE
        }
        else binding.tvStoreSub.let {
            binding.tvStoreSub.visibility = View.VISIBLE
            binding.tvStoreSub.text = subTitle

            if (TextUtils.isEmpty(linkUrl)) {
                binding.ivSellerGrdUrl.visibility = View.GONE
            }
            else binding.ivSellerGrdUrl.let {
                binding.ivSellerGrdUrl.visibility = View.VISIBLE
                return@let
            }
        }
    }

    private fun bindVisitInfo(data: StoreSummaryUiData) {
        // Without visit text, both the text and its link icon are hidden, whatever visitInfoUrl
        // holds.
        if (data.visitInfo.isNullOrEmpty()) {
            binding.tvVisitInfo.visibility = View.GONE
            binding.ivVisitInfoUrl.visibility = View.GONE
        } else binding.tvVisitInfo.let {
            binding.tvVisitInfo.visibility = View.VISIBLE
            binding.tvVisitInfo.text = data.visitInfo

            // Icon visibility here follows the visit info URL.
            val linkUrl = data.visitInfoUrl

            if (TextUtils.isEmpty(linkUrl)) {
                binding.ivVisitInfoUrl.visibility = View.GONE
            }
            else binding.ivVisitInfoUrl.let {
                binding.ivVisitInfoUrl.visibility = View.VISIBLE
                return@let
            }
        }
    }

}
