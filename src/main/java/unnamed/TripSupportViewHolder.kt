/*
 * Binds a trip company's support card: the logo, the name, the weekday and weekend task-time
 * texts, and a telephone line. Clicking the logo opens the company homepage when its URL is valid,
 * and clicking the name forwards to the logo click. Clicking the telephone line sends a reacting
 * event and then opens the dialer. Each click handler reads the current item through getItemData
 * and does nothing when it returns null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTorco
import unnamed.BaseUnitViewHolder as ReactingSender

class TripSupportViewHolder(parent: ViewGroup, property: ReactingSender.ViewHolderProperty) :
    ItemViewHolder3<TripSupportBinding, TripTorco>(
        unnamed.getInflater(parent).let { inflater ->
            TripSupportBinding.inflate(inflater, parent, false)
        }, property
    ) {

    init {
        binding.apply {
            ivCompany.setOnClickListener { onCompanyLogoClick(it) }
            tvCompany.setOnClickListener { onCompanyNameClick(it) }
            tvSubComment02.setOnClickListener { onSupportClick(it) }
        }
    }

    override fun onDataChanged(data: TripTorco, position: Int) {
        binding.apply {
            // A null image URL is passed on as an empty string, and the loaded drawable is set on
            // the logo view through the callback.
            FrescoImageLoader.loadImage(0, data.imgUrl.orEmpty(), ivCompany) { ivCompany.setImageDrawable(it) }
            tvCompany.setTextWithVisibility(data.ftTorcoNm)
            tvComment01.setTextWithVisibility(data.domfTaskTimeCntt)
            tvComment02.setTextWithVisibility(data.domfWendTaskTimeCntt)
            with(tvSubComment02) {
                // The telephone line is hidden when the number is not valid. Its text is still
                // formatted, with an empty number in that case.
                isVisible = StringUtils2.isValid(data.domfTelno)
                text = StringUtils2.fromHtml(
                    context.getString(
                        R.string.trip_support_tel,
                        data.domfTelno.orEmpty()
                    )
                )
            }
        }
    }

    fun dialPhone(telno: String) {
        // Nothing happens if the item view has no context.
        itemView.context?.let {
            DialUtils.showDial(
                it,
                telno
            )
        }
    }

    private fun onCompanyLogoClick(view: View) {
        getItemData()?.let {
            if (StringUtils2.isValid(it.hpngUrl))
                UrlOpener.openUrl(it.hpngUrl)
        }
    }

    // Routes the name click through the logo's click handling, so both views open the same
    // homepage.
    private fun onCompanyNameClick(view: View) = binding.ivCompany.performClick()

    private fun onSupportClick(view: View) {
        getItemData()?.let {
            // The event carries a fixed text info along with its code.
            sendReacting(
                "t00060", UnitTextInfo(
                    "tarea_addt_val",
                    "\uace0\uac1d\uc13c\ud130"
                )
            )
            // A null number is dialed as an empty string.
            dialPhone(it.domfTelno.orEmpty())
        }
    }
}
