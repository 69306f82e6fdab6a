/*
 * Renders the single footer row of the menu list, with links for customer service, notices and
 * partner inquiry plus login and settings buttons. Binding data sets the row height and the login
 * label, then hides the row; once the row is attached, a posted check may pin it to the bottom of
 * a short list before showing it. Each click handler first drops repeated clicks and sends a
 * reacting log with its own label. It then opens a link from the current data, the settings
 * screen, or a login or logout flow.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import unnamed.SettingAlarmNavigator as NotificationNavigator

/**
 * 메뉴 화면 > 고객센터, 로그인, 설정 영역 정보를 출력하기 위해서 사용한다.
 */
class CustomerServiceViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder3<ItemLayoutBinding, MenuFooterUiData>(
    ItemLayoutBinding.inflate(getInflater(parent), parent, false), property
) {
    override fun getRowCount(): Int = 1

    override fun getDataClass(): KClass<MenuFooterUiData> = MenuFooterUiData::class

    /**
     * Null when the custom property is not a MenuProperty, in which case the progress bar actions
     * during logout are skipped.
     */
    private val fragmentAction = (property.customProperty as? MenuProperty)?.fragmentAction

    init {
        binding.tvCustomerService.setOnClickListener(::onCustomerServiceClick)
        binding.tvNotice.setOnClickListener(::onNoticeClick)
        binding.tvPartner.setOnClickListener(::onPartnerClick)
        binding.tvLogin.setOnClickListener(::onLoginClick)
        binding.tvSetting.setOnClickListener(::onSettingClick)
    }

    override fun onDataChanged(data: MenuFooterUiData, position: Int) {
        super.onDataChanged(data, position)
        // The row stays hidden until the posted check in onAttachedToWindow has set its top
        // margin, so it is not seen jumping into place.
        itemView.visibility = View.INVISIBLE

        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Empty data fills the list height; otherwise the height is 234 passed through toPx
            // and rounded.
            height = if(data.isEmpty) {
                ViewGroup.MarginLayoutParams.MATCH_PARENT
            } else {
                234.toPx().roundToInt()
            }
            itemView.layoutParams = this
        }

        updateLoginButton()
    }

    /**
     * Login state can change while the data stays the same, so only the label is refreshed.
     */
    override fun onDataDuplicated(data: MenuFooterUiData, position: Int) {
        updateLoginButton()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the RecyclerView has finished layout and its scroll values and this row's
        // bottom are current.
        itemView.post {
            (itemView.parent as? RecyclerView)?.let { parentView ->
                val offset = parentView.computeVerticalScrollOffset()
                val range = parentView.computeVerticalScrollRange()
                val extent = parentView.computeVerticalScrollExtent()
                val realHeight = parentView.bottom - parentView.top
                // This applies only when the list is at its top and its content fits without
                // scrolling. The margin then moves the row to the parent's bottom: a parent bottom
                // of 1800 and a row bottom of 1500 give a top margin of 300.
                if(offset == 0 && (range <= extent) && (realHeight > parentView.computeHorizontalScrollRange())) {
                    (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = parentView.bottom - itemView.bottom
                        itemView.layoutParams = this
                    }
                }
            }
            // Runs whether or not the margin was changed, undoing the hide from onDataChanged.
            itemView.visibility = View.VISIBLE
        }
    }

    private fun updateLoginButton() {
        binding.tvLogin.text = itemView.context.resources.getString(
            if (isLogin().not()) R.string.login
            else R.string.logout
        )
    }

    private fun onCustomerServiceClick(view: View) {
        if (checkDoubleClick()) return

        // Nothing is logged or opened when no data is bound.
        currentData()?.let {
            sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "고객센터")
            )

            UrlOpener.openUrl(it.customCenterLink)
        }
    }

    private fun onLoginClick(view: View) {
        if (checkDoubleClick()) return

        sendReacting(
            "t00060",
            UnitTextInfo("tarea_addt_val", "로그인")
        )

        if (isLogin()) {
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setTitle(R.string.alert)
                .setMessage(R.string.ask_logout)
                .setPositiveButton(R.string.ok) { dialog, whichButton ->
                    dialog.dismiss()
                    // Shown before the logout call; the first callback passed to asyncLogout hides
                    // it again.
                    fragmentAction?.value = ProgressBarAction.ShowProgressBar

                    AppLoginFacade.asyncLogout(
                        "",
                        {
                            fragmentAction?.value = ProgressBarAction.HideProgressBar
                        },
                        {
                            binding.tvLogin.text = SsgApplication.getContext().resources.getString(R.string.logout)
                        }
                    )
                }
                .setNegativeButton(R.string.cancel) { dialog, whichButton ->
                    dialog.dismiss()
                }
                .show()
        } else {
            FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, {
                // Posted to the main looper so the label is changed on the UI thread, whatever
                // thread runs the login callback.
                Handler(Looper.getMainLooper()).post {
                    updateLoginButton()
                }
            }, null)
        }
    }

    private fun onSettingClick(view: View) {
        if (checkDoubleClick()) return

        sendReacting(
            "t00060",
            UnitTextInfo("tarea_addt_val", "설정")
        )

        NotificationNavigator.showSettingFragment()
    }

    private fun onNoticeClick(view: View) {
        if (checkDoubleClick()) return

        currentData()?.let {
            sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "공지사항")
            )

            UrlOpener.openUrl(it.noticeLink)
        }
    }

    private fun onPartnerClick(view: View) {
        if (checkDoubleClick()) return

        currentData()?.let {
            sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "입점상담")
            )

            val intent = Intent(Intent.ACTION_VIEW)
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(it.partnerLink)
            SsgApplication.getContext().startActivity(intent)
        }
    }
}
