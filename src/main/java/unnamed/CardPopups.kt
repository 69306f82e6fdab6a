package unnamed

import android.content.Context
import com.minolio.base.data.entity.setting.PushCard
import com.minolio.base.presentation.common.dialog.custom.card.CardRegisterView
import kr.co.minolio.R

/**
 * The card push popup of the alarm settings: the user's cards, each with a check box, under the
 * registration title. Confirming hands the checked cards to onConfirm; cancelling changes nothing.
 */
object CardPopups {

    @JvmStatic
    fun showCardRegisterPopup(context: Context?, cards: ArrayList<PushCard>, onConfirm: (List<PushCard>) -> Unit) {
        if (context == null) return
        val cardView = CardRegisterView(context).apply { setCardData(cards) }
        CustomAlertDialog.Builder(context)
            .setTitle(R.string.push_card_registration_title)
            .setView(cardView)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm(cardView.getCheckedCardData()) }
            .show()
    }
}
