/*
 * Shows an update prompt driven by two intent extras: a description split into up to two header
 * lines, and a flag where "F" marks a forced update and "U" an optional one. The now-update button
 * opens the market link stored in prefs and then ends the app. The other button either returns
 * UPDATE_RESULT_CODE to the caller ("U") or ends the app ("F"). Back presses are ignored.
 */
package com.milelia.update

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import com.braze.support.ifNonEmpty
import com.environs.SsgApplication
import com.melvetix.activity.BaseActivity
import unnamed.AppUtils
import unnamed.DrawableRes2
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.MarketLauncher
import unnamed.SsgPrefs
import unnamed.StringResourceIds
import unnamed.UpdatePopupBinding
import unnamed.ViewIds
import unnamed.safeGet

class UpdatePopupActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: UpdatePopupBinding

    /**
     * Filled from the intent in onCreate; msg1 and msg2 are derived from it.
     */
    var apiDesc: String? = null
    var msg1: String? = null
    var msg2: String? = null
    var updateFlag: String? = null

    companion object {
        const val UPDATE_REQUEST_CODE = 2000
        /**
         * Set as the result when the user postpones an optional update.
         */
        const val UPDATE_RESULT_CODE = 1000
    }

    /**
     * Empty override, so back never closes the prompt.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_update_popup)
        // Binds to the root already inflated by setContentView, looked up by its id.
        binding = UpdatePopupBinding.bind(findViewById(ViewIds.clUpdatePopup))

        intent.run {
            apiDesc = getStringExtra("UPDATE_API_DESC")
            updateFlag = getStringExtra("UPDATE_FLAG")
        }

        apiDesc?.ifNonEmpty {
            // "\\n" is a literal backslash followed by n, not a newline; "A\nB" written that way
            // gives ["A", "B"], and any segment past the second is ignored.
            val list = it.split("\\n")
            msg1 = list.safeGet(0)
            msg2 = list.safeGet(1)
        }

        // Any siteNo not listed falls back to the default image.
        binding.sdUpdateImg.setImageResource(
            when (MallManager.getPackageMall().siteNo) {
                "7018" -> DrawableRes2.cmm_img_popup_emall
                "6009" -> DrawableRes2.cmm_img_popup_small
                "6004" -> DrawableRes2.cmm_img_popup_small
                else -> DrawableRes2.cmm_img_popup_ssg
            }
        )

        // A flag other than "F" or "U" keeps the layout's default button text, and onClick then
        // does nothing for tvNextSee.
        if (updateFlag == "F") { // 강제 업데이트
            binding.sdUpdateImg.contentDescription = getString(StringResourceIds.app_force_update_message)
            binding.tvNextSee.setText(StringResourceIds.update_popup_btn_finish)
        } else if (updateFlag == "U") { // 일반 업데이트
            binding.sdUpdateImg.contentDescription = getString(StringResourceIds.app_update_message)
            binding.tvNextSee.setText(StringResourceIds.update_popup_btn_next)
        }
        // Header lines become visible only when non-empty; otherwise they keep the layout's
        // visibility.
        msg1?.ifNonEmpty {
            binding.tvTopMsg1.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        msg2?.ifNonEmpty {
            binding.tvTopMsg2.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        // The string resource is parsed as HTML so its markup is rendered.
        binding.tvUpdateMsg.text = Html.fromHtml(getString(StringResourceIds.update_popup_msg_force_3))
        binding.tvNowUpdate.setOnClickListener(this)
        binding.tvNextSee.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.tvNextSee -> {
                when {
                    // equals on a nullable String is null-safe, so a missing flag matches neither
                    // branch.
                    updateFlag.equals("U") -> {
                        setResult(UPDATE_RESULT_CODE, Intent())
                        finish()
                    }
                    updateFlag.equals("F") -> {
                        // On a forced update, declining ends the app instead of returning to the
                        // caller.
                        AppUtils.finishApp(SsgApplication.sActivityContext)
                    }
                }
            }
            ViewIds.tvNowUpdate -> {
                MarketLauncher.goMarket(this, SsgPrefs.updateLinkUrl)
                // The app ends after the market launch whatever the flag.
                AppUtils.finishApp(SsgApplication.sActivityContext)
            }
        }
    }

    /**
     * Every touch except ACTION_OUTSIDE is reported as handled; outside touches return false.
     */
    override fun onTouchEvent(event: MotionEvent) = event.action != MotionEvent.ACTION_OUTSIDE
}
