/*
 * Shows a single-select row of ad sub-tabs, each with a title, an optional circular image, an ad
 * or new marker, and selected or normal styling. Selection lives only in the items' isSelected
 * flags; a tap moves the flag to the tapped item, redraws all rows and notifies onClickSubTab.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class SubTabAdapter3(property: BaseUnitViewHolder.ViewHolderProperty, private val onClickSubTab:Producer<Unit>)
	: BaseAdvertAdapter<SubTabAdapter3.SubTabViewHolder, SubTabs.AdSubTab>(property) {

	private val items = arrayListOf<SubTabs.AdSubTab>()

	override fun getCurrentList(): MutableList<SubTabs.AdSubTab> = items

	override fun getItemCount(): Int = items.size

	fun setData(list: ArrayList<SubTabs.AdSubTab>) {
		items.run {
			clear()
			addAll(list)
		}
		notifyDataSetChanged()
	}


	override fun onBindHolder(holder: SubTabViewHolder, position: Int) {
		items.safeGet(position)?.run { holder.setData(this) }
	}


	override fun onCreateHolder(parent: ViewGroup, viewType: Int): SubTabViewHolder {
		val binding = SubtabItemInnerBinding.inflate(getInflater(parent), parent, false)
		return SubTabViewHolder(binding)
	}

	/**
	 * Inner so the click listener can read and change the adapter's items and call
	 * notifyDataSetChanged.
	 */
	inner class SubTabViewHolder(private val binding : SubtabItemInnerBinding): BaseViewHolder5(binding.root){

		init {
			itemView.setOnClickListener {
				run {
					// This is -1 when nothing is selected; getOrNull then finds nothing to clear,
					// and the tapped item simply becomes selected.
					val oldSelectIdx = items.indexOfFirst { it.isSelected }
					// Tapping the already selected tab does nothing, so onClickSubTab fires only
					// on a change.
					if (oldSelectIdx!=bindingAdapterPosition) {
						items.getOrNull(oldSelectIdx)?.isSelected = false
						items[bindingAdapterPosition].isSelected = true
						notifyDataSetChanged()
						onClickSubTab.invoke()
					}
				}
			}
		}

		fun setData(data: SubTabs.AdSubTab) {
			binding.tvItem.text = data.origin.maiTitleNm1
			val isImage = data.origin.imgFileNm.isValid()
			if (isImage) {
				binding.sdvItem.visible()
				ProductImageBinder.setStoreImageData(binding.sdvItem,ImageUiData.createBuilder(data.origin.imgFileNm).isCircle().build(),700)
			} else {
				binding.sdvItem.gone()
			}
			// The ad label takes precedence: when it shows, the new dot is hidden even if isNew is
			// set.
			if (data.showAdIcon){
				binding.tvAd.visible()
				binding.vNew.gone()
			} else {
				binding.tvAd.gone()
				binding.vNew.visibleOrGone(data.isNew)
			}

			if (data.isSelected) {
				// The drawable is replaced before tinting, so the fill and the stroke of one unit
				// through toPx apply to the new background; the safe cast skips tinting for other
				// drawable types.
				binding.root.setBackgroundResource(R.drawable.shape_t_subtab04_bg_selected)
				(binding.root.background as? GradientDrawable)?.setColor(data.selBgColr)
				(binding.root.background as? GradientDrawable)?.setStroke(1.toPx().roundToInt(),data.selBorderColr)
			} else {
				// The normal state sets only a fill color and no stroke.
				binding.root.setBackgroundResource(R.drawable.shape_t_subtab04_bg_normal)
				(binding.root.background as? GradientDrawable)?.setColor(data.defBgColr)
			}
			binding.tvItem.setTypeface(getFontTypeface(if (data.isSelected) "gothic_semibold" else "gothic_medium"), Typeface.NORMAL)

		}
	}
}
