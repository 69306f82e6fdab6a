package unnamed

/**
 * Option thumbnails of one option group, shown inside [ConfigurableOptionViewHolder]. Every row is
 * an [OptionViewHolder3]; a tap on a clickable thumbnail goes to the handle set with
 * [setOptionUiHandle].
 */
class OptionThumbnailAdapter(property: BaseUnitViewHolder.ViewHolderProperty) : BaseSectionAdapter<OptionItemUiData>(property) {

    /**
     * Read at tap time, so holders created before the handle is set use it too.
     */
    private var optionUiHandle: ParamFunction<OptionItemUiData, Unit>? = null

    init {
        setAutoOnlyOne(OptionViewHolder3::class.java)
    }

    fun setOptionUiHandle(optionUiHandle: ParamFunction<OptionItemUiData, Unit>) {
        this.optionUiHandle = optionUiHandle
    }

    override fun onViewHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        super.onViewHolderCreated(viewType, holder)
        (holder as? OptionViewHolder3)?.optionUiHandle = { optionUiHandle?.invoke(it) }
    }
}
