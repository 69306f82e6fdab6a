/*
 * Binds a one-row menu footer with customer service, login/logout and settings buttons. Each click
 * passes ClickGuard's double-click check and then sends event "t00060"; the customer service
 * button sends it only when current data exists. Logout needs a confirmation and shows a progress
 * bar through fragmentAction while it runs. Login opens the login screen and refreshes the label
 * afterwards. Each bind sets the row height and the login label. On attach, a pass is scheduled
 * that moves the row to the bottom of the list when the content is short.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import kotlin.math.roundToInt
import kotlin.reflect.KClass

class SupportMenuViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder3<MenuFooterBinding, MenuFooterUiData>(
    parent.getInflater().let {
        MenuFooterBinding.inflate(it, parent, false)
    }, property
) {

    // Null when customProperty is not a MenuProperty; the progress bar updates below are then
    // skipped.
    private val fragmentAction = (property.customProperty as? MenuProperty)?.fragmentAction

    override fun getRowCount(): Int {
        return 1
    }

    init {
        binding.tvCustomerService.setOnClickListener { view: View ->
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            // With no current data the click does nothing further; customCenterLink is read from
            // that data.
            currentData()?.run {
                sendReacting(
                    "t00060",
                    arrayOf(UnitTextInfo("tarea_addt_val", "\uace0\uac1d\uc13c\ud130"))
                )
                UrlOpener.openUrl(customCenterLink)
            }
        }
        binding.tvLogin.setOnClickListener { view: View? ->
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "\ub85c\uadf8\uc778")))
            // When logged in, confirm and then log out; when logged out, open the login screen.
            if (AppLoginFacade.isLogin()) {
                CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setTitle(StringResourceIds.alert)
                    .setMessage(StringResourceIds.ask_logout)
                    .setPositiveButton(StringResourceIds.ok) { dialog, _ ->
                        dialog.dismiss()
                        // Shown before the async logout; the first callback below hides it again.
                        fragmentAction?.value = ProgressBarAction.ShowProgressBar
                        AppLoginFacade.asyncLogout(
                            "",
                            { fragmentAction?.value = ProgressBarAction.HideProgressBar },
                            {
                                // The label is reset to the login string directly rather than
                                // rechecked through refreshLoginText.
                                binding.tvLogin.text = SsgApplication.getContext()
                                    .resources
                                    .getString(StringResourceIds.login)
                            }
                        )
                    }
                    .setNegativeButton(StringResourceIds.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, {
                    // Posts to the main looper so the label update runs on the UI thread,
                    // whichever thread calls back.
                    Handler(Looper.getMainLooper()).post {
                        refreshLoginText()
                    }
                }, null)
            }
        }
        binding.tvSetting.setOnClickListener { view: View? ->
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "\uc124\uc815")))
            SettingAlarmNavigator.showSettingFragment()
        }
    }

    // Shows the logout string when logged in and the login string otherwise; it runs on every
    // bind, including duplicate binds.
    private fun refreshLoginText() {
        binding.tvLogin.text = itemView.context
            .resources.getString(if (AppLoginFacade.isLogin()) StringResourceIds.logout else StringResourceIds.login)
    }

    // Pushes the item down to the bottom of the list when the content does not fill the RecyclerView.
    private fun scheduleItemLayout() {
        itemView.post {
            if (itemView.parent is RecyclerView) {
                val rv = itemView.parent as RecyclerView
                // Holds only when the list is unscrolled and its whole content fits in the visible
                // extent.
                if (rv.computeVerticalScrollOffset() == 0 && rv.computeVerticalScrollRange() <= rv.computeVerticalScrollExtent()) {
                    // The free space below the content: a height of 1800 minus a range of 1200
                    // gives 600.
                    val diff = rv.bottom - rv.top - rv.computeVerticalScrollRange()
                    if (diff > 0) {
                        itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // A list bottom of 2000 and an item bottom of 1500 give a top margin
                            // of 500.
                            topMargin = rv.bottom - itemView.bottom
                        }
                    }
                }
            }
            // Runs in every case, including when the parent is not a RecyclerView or no margin was
            // applied.
            itemView.visibility = View.VISIBLE
        }
    }

    override fun getDataClass(): KClass<MenuFooterUiData> =
        MenuFooterUiData::class

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleItemLayout()
    }

    override fun onDataChanged(data: MenuFooterUiData, position: Int) {
        super.onDataChanged(data, position)
        itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Empty data makes the row fill the parent; otherwise its height is 234 passed through
            // toPx and rounded.
            height = if (data.isEmpty) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                234.toPx().roundToInt()
            }
        }
        refreshLoginText()
    }

    override fun onDataDuplicated(data: MenuFooterUiData, position: Int) {
        refreshLoginText()
    }
}
