/*
 * Data-binding adapters that push view-model values into hair-colouring, makeup and list views.
 * Each adapter is a static extension, so layouts can refer to it by attribute name. Several of
 * them treat null as a reset, such as clearing a look or returning the comparison slider to its
 * midpoint. The list adapters act only when the RecyclerView already has the matching adapter
 * attached.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selverel.haircoloringmfecommon.camera.MFEAndroidCameraParameters
import com.selverel.hairtracker.api.HairColoringLook
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.widgets.MFESideBySideMakeupView
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData

object MakeUpBindingAdapters {

    @JvmStatic
    @BindingAdapter("bindCamera")
    fun MFEHairView.bindCamera(cameraParameters: MFEAndroidCameraParameters?) {
        // The camera starts only when parameters are present and camera permission is already
        // granted. Otherwise the view stays idle, and no permission is requested here.
        cameraParameters?.let {
            context?.let {
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startRunningWithCamera(context, cameraParameters)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindCompareProgress", "bindIsCompareEnabled"])
    fun SeekBar.bindCompareProgress(compareRatio: Float? = null, isCompareEnabled: Boolean = false) {
        if (isCompareEnabled) {
            // The ratio is scaled to seekbar progress, so 0.35 gives 35. A missing ratio falls
            // back to 50.
            progress = compareRatio?.times(100)?.toInt() ?: 50
        } else {
            progress = 50
        }
        visibility = if (isCompareEnabled) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["bindCompareRatio", "bindIsCompareEnabled"])
    fun MFEHairView.bindCompareRatio(compareRatio: Float? = null, isCompareEnabled: Boolean = false) {
        if (isCompareEnabled) {
            // While comparison is disabled the ratio is forced to 0, so any ratio passed in is
            // ignored until comparison is enabled.
            setCompareRatio(compareRatio ?: 0.0f)
        } else {
            setCompareRatio(0.0f)
        }
    }

    @JvmStatic
    @BindingAdapter("bindItemData")
    fun RecyclerView.bindItemData(items: ArrayList<UiItemData>?) {
        (adapter as? SelverelItemAdapter)?.setItem(items)
    }

    @JvmStatic
    @BindingAdapter("bindLook")
    fun MFEHairView.bindLook(hairColoringLook: HairColoringLook?) {
        // A look is wrapped in a single-item list, and null is passed straight through.
        hairColoringLook?.let { setLooks(arrayListOf(it)) } ?: setLooks(null)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindMakeUp", "bindEngine"], requireAll = true)
    fun MFESideBySideMakeupView.bindMakeUp(mfeMakeupLook: MFEMakeupLook?, mfeMakeupEngine: MFEMakeupEngine?) {
        mfeMakeupEngine?.let {
            // Nothing happens without an engine. With an engine, a null look clears the current
            // look. The string literal only carries the also block and has no other effect.
            mfeMakeupLook?.let { mfeMakeupEngine.setMakeupLook(it) } ?: "clearMakeupLook".also {
                mfeMakeupEngine.clearMakeupLook()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindMakeUpdata")
    fun RecyclerView.bindMakeUpdata(items: ArrayList<UiMakeUpData>?) {
        (adapter as? SelverelMakeupAdapter)?.setItem(items)
    }

    @JvmStatic
    @BindingAdapter("bindSelectSplVenId")
    fun RecyclerView.bindSelectSplVenId(selectedSplVenId: String?) {
        val adapter = adapter
        if (adapter is SelverelItemAdapter) {
            // Both adapter types get an empty string for a null id. Any attached adapter, even one
            // of another type, is then redrawn in full.
            adapter.selectSplVenId = selectedSplVenId ?: ""
        } else if (adapter is SelverelMakeupAdapter) {
            adapter.selectSplVenId = selectedSplVenId ?: ""
        }
        adapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("app:visibleGone")
    fun visibleGone(view: View, isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
