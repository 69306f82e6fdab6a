/*
 * Routes mall URLs. One check passes a URL with a tabOpen flag to the template fragment on screen
 * so it can switch its sub tab. The other compares a version number embedded in the URL with the
 * app's function number. Both answer false by default.
 */
package unnamed

import android.net.Uri
import com.environs.SsgApplication
import com.melvetix.fragment.dc.DynamicCompositeFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.minolio.feature.template.presentation.TemplateFragment

class MallUrlRouter {
    companion object {
        fun isSubTabOpen(url: String): Boolean {
            val uri = Uri.parse(url)
            return if (uri.getQueryParameterIgnoreCase("tabOpen").isTrueY()) {
                // The answer is whatever setSubTabByUri returns, and the template fragment is
                // looked up only as the mall main's current fragment or as the composite
                // fragment's child.
                when (val topFragment = SsgApplication.sActivityContext.getTopFragment()) {
                    is MallMainFragment -> {
                        when (val currentFragment = topFragment.currentFragment) {
                            is TemplateFragment -> currentFragment.setSubTabByUri(
                                uri
                            )

                            else -> false
                        }
                    }
                    is DynamicCompositeFragment -> {
                        val frag = topFragment.getChildFragment()
                        if (frag is TemplateFragment) {
                            frag.setSubTabByUri(uri)
                        } else {
                            false
                        }
                    }
                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        }

        fun isUrlInvalid(url: String): Boolean {
            if (url.indexOf("/_v") != -1) {
                try {
                    // Takes the text between the first "/_v" and the following ".ssg". For
                    // example, ".../_v120.ssg" yields 120, so an app function number of 110 marks
                    // the URL invalid.
                    val minVersion = url.split("/_v")[1].split(".ssg")[0]
                    // A non-numeric version or function number throws, and that exception is
                    // swallowed, which leaves the URL counted as valid.
                    if (minVersion.toInt() > 0 && LoginChecker.getAppFuncNo()
                            .toInt() < minVersion.toInt()
                    ) {
                        return true
                    }
                } catch (e: Exception) {
                }
            }
            return false
        }
    }
}
