package unnamed

import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.environs.SsgApplication

/** The guide layers of the mall tabs. */
object TutorialUtils {

    /** Shows the preorder guide layer (a dim placeholder for its art) over the current screen; a tap closes it. */
    @JvmStatic
    fun showPreorderTutorial() {
        val activity = SsgApplication.sActivityContext ?: return
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(View(activity).apply {
            setBackgroundColor(Color.argb(0xB3, 0, 0, 0))
            setOnClickListener { dialog.dismiss() }
        })
        dialog.show()
    }
}
