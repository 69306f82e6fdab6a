/*
 * Binds the blossom header item in a list and connects it to sticky-header, window and
 * screen-lifecycle events. Sticky attach and detach are passed to the root view, and the matching
 * system-bar callback is read from the item tag's data. While the item is attached to the window,
 * a scroll listener is registered through the template's command channel; the first vertical
 * scroll hides the tooltip. Each data bind waits for the screen to be resumed, then shows the
 * tooltip once.
 */
package unnamed

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tool.sticky.StickyLayout

class BlossomViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<ItemBlossomHeaderBinding, GnbBlossomViewUiData>(
    ItemBlossomHeaderBinding.inflate(parent.inflater, parent, false), property
) {

    init {
        // The header needs the screen's BridgeCallback; another kind of screen leaves it uninitialised.
        (bridgeCallback as? BridgeCallback)?.let { binding.root.initView(it) }
    }

    /**
     * The same instance is sent in both the add and remove commands, so the remove can match what
     * was added.
     */
    val scrollListener = ScrollListener()

    /**
     * The template screen's command channel, present only when the template's custom property is
     * set.
     */
    private val scrollCommands: MutableLiveData<ScrollCommand>?
        get() = (property.customProperty as? TemplateProperty)?.actionExecutor

    fun dismissToolTipPopup(hasAnim: Boolean) {
        binding.root.dismissTooltipPopUp(hasAnim)
    }

    override fun getStickyLayout(): StickyLayout = binding.root.stickyLayout

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        binding.root.onAttachedToStickyContainer()
        (itemView.tag as? GnbBlossomViewUiData)?.let { it.onStickySystemBar.invoke(it) }
    }

    override fun onAttachedToWindow() {
        // Commands are posted by setting the LiveData value, which must happen on the main thread;
        // with no template property nothing is registered.
        scrollCommands?.value = ScrollCommand.AddScrollListener(scrollListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        binding.root.onDetachedFromStickyContainer()
        // The header system-bar callback runs only while the view is still in the window, not when
        // it is detached for other reasons.
        if (itemView.isAttachedToWindow) {
            (itemView.tag as? GnbBlossomViewUiData)?.let { it.onGnbHeaderSystemBar.invoke(it) }
        }
    }

    override fun onDetachedFromWindow() {
        scrollCommands?.value = ScrollCommand.RemoveScrollListener(scrollListener)
        super.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        dismissToolTipPopup(false)
    }

    // Hides the tooltip on the first vertical scroll and then unregisters itself.
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy != 0) {
                dismissToolTipPopup(false)
                // Unregistering here means later scrolls skip the dismiss; registration is
                // repeated on the next window attach.
                scrollCommands?.value = ScrollCommand.RemoveScrollListener(this)
            }
        }
    }

    fun showToolTipPopup() {
        // If the tag is not the expected data, the tooltip gets an empty store id.
        binding.root.showTooltipPopup((itemView.tag as? GnbBlossomViewUiData)?.brandStoreId ?: "")
    }

    override fun onDataChanged(data: GnbBlossomViewUiData, position: Int) {
        binding.root.setData(data)

        // The screen is the lifecycle owner, and the observer removes itself on the first true
        // value, so the tooltip shows once per bind; each bind adds a new observer.
        bridgeCallback.getScreen().isResumeFragment().observe(property.bridgeCallback.getScreen(), object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    bridgeCallback.getScreen().isResumeFragment().removeObserver(this)
                    showToolTipPopup()
                }
            }
        })
    }
}
