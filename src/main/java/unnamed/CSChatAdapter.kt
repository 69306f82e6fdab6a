/*
 * Turns each CS bot chat item into a row built entirely in code, with no layout files.
 * getItemViewType picks a date header, a right-hand row for the user's own message (transState 1)
 * or a left-hand row for a received one, and onCreateViewHolder reads that sign back to choose the
 * holder. MessageHolder creates every view once and decides on each bind which ones are visible.
 * It shares the base adapter's items list, its popup and its resend, scroll and popup listeners.
 * Glide loads the images, and a loaded image on the last row asks the scroll listener to keep the
 * end of the list in view.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotDateItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotLinkUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.PhotoMessage
import com.minolio.base.data.entity.ssgtalk.csbot.VideoMessage
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotSimpleTextDataMessage
import com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems.CSBotProductItemListMessage
import com.sendbird.android.GroupChannel
import java.text.DateFormat
import java.util.Date
import kr.co.minolio.R

/**
 * The CS bot chat list. Rows are built in code: a date header, the user's messages on the right
 * (view type = the message type) and the bot's or counselor's on the left (view type = minus the
 * message type). A photo or video shows its image; a sending one its upload progress and a failed
 * one a resend mark. The newest bot message shows its buttons; a long press on a text offers to
 * copy it.
 */
class CSChatAdapter(
    private var groupChannel: GroupChannel?,
    private val context: Context,
    private val bridgeCallback: BridgeCallback,
    private val requestManager: RequestManager
) : CSBaseChatAdapter() {

    /**
     * Only bindButtons reads the channel, for its counselor check, so rows already on screen keep
     * their buttons until they are bound again.
     */
    fun setGroupChannel(groupChannel: GroupChannel?) {
        this.groupChannel = groupChannel
    }

    override fun getItemViewType(position: Int): Int {
        // Items without transState 1 get the negated type, so both sides can share one type
        // number; for example, type 200 gives view type 200 for the user's row and -200 for a
        // received one.
        val item = items[position]
        return when {
            item is CSBotDateItem -> CSBotDateItem.TYPE_DATE
            item.transState == 1 -> item.type
            else -> -item.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // The sign of the view type is the only thing that tells the two message layouts
            // apart.
            viewType == CSBotDateItem.TYPE_DATE -> DateHolder(TextView(parent.context))
            viewType < 0 -> MessageHolder(parent.context, false)
            else -> MessageHolder(parent.context, true)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder's class picks the bind, since the header and message rows take different
        // arguments.
        when (holder) {
            is DateHolder -> holder.bind(item)
            is MessageHolder -> holder.bind(item, position)
        }
    }

    /**
     * toInt truncates rather than rounds; for example, 14dp at density 2.625 is 36.75px and
     * becomes 36.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    private fun bubble(color: Int): Drawable = GradientDrawable().apply {
        cornerRadius = dp(14f).toFloat()
        setColor(color)
    }

    /** The text a row shows: a bot's message text (HTML), else the message as sent. */
    private fun textOf(item: CSBotItem): CharSequence? {
        // Received messages keep their text inside the second-version simple text data, and
        // Html.fromHtml renders that text's markup in the compact mode.
        val botText = (item.data?.message as? CSBotSimpleTextDataMessage)?.msg?.getText()
        if (!botText.isNullOrEmpty()) {
            return Html.fromHtml(botText, Html.FROM_HTML_MODE_COMPACT)
        }
        // This is the fallback when there is no bot text, or it is empty, as for the user's own
        // messages.
        return item.message
    }

    /**
     * For a photo that is still being sent, the local file path comes first so the picture shows
     * before the upload ends; otherwise the thumbnail is used, and the full URL only when there is
     * no thumbnail.
     */
    private fun imageUrlOf(item: CSBotItem): String? = when (val message = item.data?.message) {
        is PhotoMessage -> message.sendingFilePath?.takeIf { it.isNotEmpty() } ?: message.thumbnailUrl ?: message.url
        is VideoMessage -> message.thumbnailUrl ?: message.url
        is CSBotProductItemListMessage -> message.itemList?.firstOrNull()?.itemImgUrl
        else -> (item as? CSBotLinkUserMessageItem)?.linkImageUrl
    }

    inner class DateHolder(private val tvDate: TextView) : RecyclerView.ViewHolder(tvDate) {
        init {
            tvDate.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tvDate.gravity = Gravity.CENTER
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tvDate.setTextColor(0xFF888888.toInt())
            tvDate.setPadding(0, dp(16f), 0, dp(8f))
        }

        fun bind(item: CSBotItem) {
            // The header formats only the date, in the device locale's full style, without the
            // time.
            tvDate.text = DateFormat.getDateInstance(DateFormat.FULL).format(Date(item.createdAt))
        }
    }

    /**
     * A holder is reused across many items, so every view built here must have its visibility and
     * content set again on each bind, or the previous row's state would show through.
     */
    inner class MessageHolder(context: Context, private val isMine: Boolean) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val root = itemView as LinearLayout
        private val ivProfile = ImageView(context)
        private val tvName = TextView(context)
        private val ivImage = ImageView(context)
        private val tvMessage = TextView(context)
        private val tvLink = TextView(context)
        private val pbUpload = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        private val tvResend = TextView(context)
        private val tvTime = TextView(context)
        private val buttonBox = LinearLayout(context)

        init {
            root.orientation = LinearLayout.HORIZONTAL
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            root.gravity = if (isMine) Gravity.END else Gravity.START
            root.setPadding(dp(16f), dp(4f), dp(16f), dp(4f))

            val body = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = if (isMine) Gravity.END else Gravity.START
            }
            if (!isMine) {
                // Only received rows get a profile image and a nickname line; the user's own rows
                // leave these views out of the layout.
                root.addView(ivProfile, LinearLayout.LayoutParams(dp(36f), dp(36f)).apply { rightMargin = dp(8f) })
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                body.addView(tvName)
            }
            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ivImage.adjustViewBounds = true
            ivImage.maxHeight = dp(240f)
            body.addView(ivImage, LinearLayout.LayoutParams(dp(200f), ViewGroup.LayoutParams.WRAP_CONTENT))
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            tvMessage.setPadding(dp(12f), dp(8f), dp(12f), dp(8f))
            tvMessage.background = bubble(if (isMine) 0xFFFFE1E1.toInt() else 0xFFF2F2F2.toInt())
            // This limits a bubble to 70% of the screen width; for example, a 1080px-wide screen
            // gives 756px.
            tvMessage.maxWidth = context.resources.displayMetrics.widthPixels * 7 / 10
            body.addView(tvMessage)
            tvLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            tvLink.setPadding(dp(12f), dp(4f), dp(12f), dp(4f))
            body.addView(tvLink)
            body.addView(pbUpload, LinearLayout.LayoutParams(dp(120f), ViewGroup.LayoutParams.WRAP_CONTENT))
            tvResend.setText(R.string.talk_message_resend)
            tvResend.setTextColor(0xFFFF5B59.toInt())
            tvResend.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            body.addView(tvResend)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            tvTime.setTextColor(0xFF888888.toInt())
            body.addView(tvTime)
            buttonBox.orientation = LinearLayout.VERTICAL
            body.addView(buttonBox)
            root.addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        fun bind(item: CSBotItem, position: Int) {
            val userItem = item as? CSBotUserMessageItem
            val uiData = userItem?.uiData

            if (!isMine) {
                val profileUrl = uiData?.profileUrl
                // INVISIBLE rather than GONE keeps the 36dp slot, so follow-up messages without a
                // profile stay aligned with the first message of the run.
                ivProfile.visibility = if (profileUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                if (!profileUrl.isNullOrEmpty()) requestManager.load(profileUrl).circleCrop().into(ivProfile)
                tvName.text = uiData?.nickNm
                tvName.visibility = if (uiData?.nickNm.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            val imageUrl = imageUrlOf(item)
            if (imageUrl.isNullOrEmpty()) {
                // Clearing the request stops a load started for an earlier item from landing in
                // this recycled view.
                requestManager.clear(ivImage)
                ivImage.visibility = View.GONE
            } else {
                ivImage.visibility = View.VISIBLE
                // The listener captures the adapter position at bind time, so it can later tell
                // whether this was the last row.
                requestManager.load(imageUrl).listener(ImageLoadedListener(position)).into(ivImage)
            }
            val isMedia = item.data?.message is PhotoMessage || item.data?.message is VideoMessage

            // Photo and video rows show only their image, never the message text.
            val text = if (isMedia) null else textOf(item)
            tvMessage.text = text
            tvMessage.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The text is read when the long press happens, and showCopyPopup returns without a
            // popup when that text is empty.
            tvMessage.setOnLongClickListener { view ->
                showCopyPopup(view, tvMessage.text)
                true
            }

            val link = item as? CSBotLinkUserMessageItem
            // Title and description are joined by a line break; when both are missing the result
            // is an empty string and the link line is hidden.
            val linkText = listOfNotNull(link?.linkTitle, link?.linkDescription).joinToString("\n")
            tvLink.text = linkText
            tvLink.visibility = if (linkText.isEmpty()) View.GONE else View.VISIBLE
            tvLink.setOnClickListener { link?.linkUrl?.let { UrlOpener.openUrl(it) } }
            // A tap on the image opens the link preview's URL and, for a product message, the
            // first product's link.
            ivImage.setOnClickListener {
                link?.linkUrl?.let { UrlOpener.openUrl(it) }
                (item.data?.message as? CSBotProductItemListMessage)?.itemList?.firstOrNull()?.itemLnkd?.let { UrlOpener.openUrl(it) }
            }

            // Upload progress while a photo or video is being sent; the resend mark once it failed.
            val uploading = userItem != null && item.status != 1 && userItem.upLoadMax > 0 && userItem.progressCnt < userItem.upLoadMax
            pbUpload.visibility = if (uploading) View.VISIBLE else View.GONE
            if (uploading) {
                pbUpload.max = 100
                // The count is multiplied by 100 before dividing so the percentage does not
                // truncate to 0; for example, 3 of 4 gives 300 / 4 = 75.
                pbUpload.progress = (userItem!!.progressCnt * 100 / userItem.upLoadMax).toInt()
            }
            // Status 1 marks a failed send, which also keeps the progress bar hidden above.
            tvResend.visibility = if (isMine && item.status == 1) View.VISIBLE else View.GONE
            // The listener is set again on every bind so it always reports the item currently
            // bound, not an earlier one.
            tvResend.setOnClickListener { resendListener?.onClickReSendOrCancelButton(item) }

            tvTime.text = uiData?.receiveTime
            tvTime.visibility = if (uiData?.receiveTime.isNullOrEmpty()) View.GONE else View.VISIBLE

            bindButtons(userItem)
        }

        /** Help and like/dislike buttons answer the bot; dialog buttons open the popup. */
        private fun bindButtons(item: CSBotUserMessageItem?) {
            // Buttons are added fresh on each bind, so the old ones must be removed first.
            buttonBox.removeAllViews()
            val buttons = item?.buttonUIData
            // During a counselor talk the counselor answers, so the bot's buttons are not offered.
            if (isMine || item == null || buttons == null || HappyTalkCounselorManager.isExistHappyTalkCounselor(groupChannel)) {
                buttonBox.visibility = View.GONE
                return
            }
            (buttons.helpButtonList.orEmpty() + buttons.likeDislikeButtons.orEmpty()).forEach { menu ->
                buttonBox.addView(buttonView(menu.title ?: menu.message) {
                    item.onClickMessageButton?.invoke(item, menu)
                })
            }
            if (!item.isDialogButtonsEmpty()) {
                // All dialog buttons collapse into one button labelled by the first of them; a tap
                // passes the whole item to the popup callback.
                val first: CSBotMenuListData? = buttons.dialogButtonList?.firstOrNull()
                buttonBox.addView(buttonView(first?.title ?: first?.message) {
                    popupUnitCallback?.onCallbackPopupUnit(item)
                })
            }
            buttonBox.visibility = if (buttonBox.childCount > 0) View.VISIBLE else View.GONE
        }

        private fun buttonView(title: String?, onClick: () -> Unit): TextView = TextView(itemView.context).apply {
            text = title
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setPadding(dp(12f), dp(8f), dp(12f), dp(8f))
            background = GradientDrawable().apply {
                cornerRadius = dp(8f).toFloat()
                setStroke(dp(1f), 0xFFDDDDDD.toInt())
                setColor(0xFFFFFFFF.toInt())
            }
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The 6dp top margin separates stacked buttons from each other and from the time
                // line.
                topMargin = dp(6f)
            }
            setOnClickListener { onClick() }
        }

        private fun showCopyPopup(anchor: View, text: CharSequence?) {
            if (text.isNullOrEmpty()) return
            val copy = TextView(anchor.context).apply {
                setText(R.string.copy)
                setPadding(dp(16f), dp(10f), dp(16f), dp(10f))
                background = bubble(0xFFFFFFFF.toInt())
                elevation = dp(4f).toFloat()
                setOnClickListener {
                    // The clipboard service comes from the bridge's activity; the clip gets a null
                    // label and holds the text captured when the popup opened.
                    val clipboard = bridgeCallback.fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                    // The copy popup closes right after copying, through the base adapter's single
                    // popup slot.
                    hidePopupWindow()
                }
            }
            // showPopupWindow dismisses any popup already open, so at most one copy popup shows at
            // a time.
            showPopupWindow(anchor, copy)
        }
    }

    /** The newest row's image changes its height once loaded, so the list is asked to keep its end in view. */
    private inner class ImageLoadedListener(private val position: Int) : RequestListener<Drawable> {
        /**
         * Returning false lets Glide carry on with its usual failure handling for the target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // itemCount is read when the image finishes loading, so if newer items arrived in the
            // meantime this row no longer counts as last and nothing scrolls.
            if (position == itemCount - 1) {
                // The scroll listener receives 0 and the row's position.
                scrollListener?.onScrollToPositionWithOffset(0, position)
            }
            // Returning false lets Glide still put the image into the view itself.
            return false
        }
    }
}
