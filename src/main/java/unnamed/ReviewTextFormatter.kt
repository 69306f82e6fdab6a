/*
 * Builds review screen texts from server values and string resources. Missing or empty input
 * becomes an empty result or a fallback, and some spanned texts get parts marked in bold or color.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.environs.SsgApplication

class ReviewTextFormatter {
    companion object {
        //최소이미지후기 포멧
        fun convertMinPosingCntTxt(minPosingCntTxt: String?):String{
            // A valid count comes out as the count plus the resource suffix, inside parentheses;
            // anything else gives an empty string.
            return if(minPosingCntTxt.isValid()){
                "($minPosingCntTxt${R.string.prod_review_min_posting_cnt.getString()})"
            }else{
                ""
            }
        }

        fun convertNewLineTxt(strList:ArrayList<String>):String{
            val frm = StringBuilder()
            val last = strList.size-1
            for(idx in strList.indices){
                frm.append(strList[idx])
                // No newline follows the last entry, so [a, b] gives a, newline, b, and an empty
                // list gives an empty string.
                if(idx != last){
                    frm.append("\n")
                }
            }
            return frm.toString()
        }

        fun convertUiHintTxt(hintArr: ArrayList<String>?): SpannableStringBuilder {
            val tempBuilder = SpannableStringBuilder()
            hintArr?.forEach { s ->
                if(tempBuilder.isNotEmpty()){
                    tempBuilder.append("\n")
                }
                tempBuilder.append(s)
            }

            return tempBuilder
        }

        fun convertUiNextStepBtnTxt(stepNm: String?): SpannableString{
            val msg = (stepNm ?: "") + R.string.prod_review_btn_next_step.getString()
            val ss = SpannableString(msg)
            val startPos = 0
            val endPos = (stepNm ?: "").length
            // Only the step name is bold; a null name gives a zero-length span.
            ss.setSpan(StyleSpan(Typeface.BOLD),startPos,endPos,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ss
        }

        fun convertUiOptionName(uitemNm: String?): String{
            return if(uitemNm.isValid()){
                "${R.string.prod_review_item_option_prefix.getString()} $uitemNm"
            }else{
                ""
            }
        }

        fun convertUiPostTabReward(reward: String?):String{
            // Missing or invalid rewards show as zero with the same unit.
            return if(reward.isValid()){
                reward+R.string.prod_review_post_tab_reward_unit.getString()
            }else{
                "0"+R.string.prod_review_post_tab_reward_unit.getString()
            }
        }

        fun convertUiRegiRewardTxt(milgMsg: String?): SpannableStringBuilder{
            val tempBuilder = SpannableStringBuilder()
            milgMsg?.let {
                if(milgMsg.isNotEmpty()){
                    val msg = milgMsg + R.string.prod_review_regi_success_reward.getString()
                    val ss = SpannableString(msg)
                    // The first color covers the mileage message and the second covers the
                    // resource suffix; null or empty input returns an empty builder.
                    ss.setSpan(ForegroundColorSpan(Color.parseColor("#ff3e3e")), 0, milgMsg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(Color.parseColor("#222222")), milgMsg.length, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    tempBuilder.append(ss)
                }
            }

            return tempBuilder
        }
    }
}

/**
 * The string resource with this id, in the app's current locale.
 */
private fun Int.getString(): String = SsgApplication.getContext().getString(this)
