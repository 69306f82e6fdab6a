/*
 * A popup screen offering two ways into a selverel try-on screen: the live camera or a picture
 * from the photo library. newInstance creates the popup, while the click handlers live in the
 * companion and receive the fragment explicitly. The camera path checks that a camera exists,
 * logs, and checks or requests permissions. The library path logs and launches the album, whose
 * result comes back through onActivityResult. Both paths end in openSelverelScreen, which removes
 * this popup and adds the hair or makeup fragment. Tapping close or the background only removes
 * the popup.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.view

import android.Manifest.permission
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import com.minolio.feature.product.detail.presentation.selverel.hair.view.SelverelHairFragment
import com.minolio.feature.product.detail.presentation.selverel.makeup.view.SelverelMakeUpFragment
import unnamed.AlbumLauncher
import unnamed.AnimationMutex
import unnamed.CameraChecker
import unnamed.LayoutIds
import unnamed.sendSelverelReacting
import unnamed.PermissionHelper as PermissionUtils
import unnamed.ReactingLogHelper2
import unnamed.ResourceIds
import unnamed.ScreenNavigator
import unnamed.PermissionRegistry

class SelverelPopupFragment : BaseFragment(), AlbumLauncher {
  /**
   * These four fields are assigned directly on the instance by newInstance, not stored in
   * arguments; reading one before that throws UninitializedPropertyAccessException.
   */
  lateinit var itemNm: String
  lateinit var uItemList: ArrayList<UiItemData>
  lateinit var selverelDivision: String
  lateinit var initLogData: PDReqLogData

  companion object {
    @JvmStatic
    fun newInstance(
      displayMall: DisplayMall?,
      itemNm: String,
      uItemList: ArrayList<UiItemData>,
      selverelDivision: String?,
      initLogData: PDReqLogData
    ): SelverelPopupFragment =
      SelverelPopupFragment().apply {
        // Only displayMall goes through createBundle; the other values are carried as fields.
        this.arguments = createBundle(displayMall)
        this.itemNm = itemNm
        this.uItemList = uItemList
        // A null division becomes "makeup". openSelverelScreen treats every value other than
        // "hair" as makeup.
        this.selverelDivision = selverelDivision ?: "makeup"
        this.initLogData = initLogData
      }

    private fun onLiveCameraClick(
      reactingLogData: ReactingLogData?,
      fragment: SelverelPopupFragment,
      view: View?
    ) {
      // With no camera on the device, the tap does nothing at all, including no logging.
      if (!CameraChecker.checkHasAnyCamera()) return

      // Logging happens only when getLogData produced data in onViewCreated.
      if (reactingLogData != null) sendSelverelReacting(
        reactingLogData,
        "라이브카메라"
      )

      // On API 30 and above only CAMERA is requested; below API 30 WRITE_EXTERNAL_STORAGE is added
      // as well.
      val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
          permission.CAMERA,
        )
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
          permission.CAMERA,
        )
      } else {
        arrayOf(
          permission.CAMERA,
          permission.WRITE_EXTERNAL_STORAGE,
        )
      }

      // If any listed permission is missing, all of them are requested with code 1006 and the
      // callback opens the screen later; otherwise the screen opens now with a null uri, meaning
      // live camera.
      if (!PermissionUtils.hasPermissions(*permissions)) {
        PermissionUtils.requestPermissions(
          PermissionGrantedCallback(permissions, fragment),
          SsgApplication.sActivityContext, 1006, *permissions
        )
      } else {
        fragment.openSelverelScreen()
      }

    }


    private fun onPhotoLibraryClick(
      reactingLogData: ReactingLogData?,
      fragment: SelverelPopupFragment,
      view: View?
    ) {

      if (reactingLogData != null) sendSelverelReacting(
        reactingLogData,
        "라이브러리"
      )
      // The picked image comes back through onActivityResult, which opens the screen with its uri.
      fragment.startAlbum(fragment)
    }

    private fun onCloseClick(fragment: SelverelPopupFragment, view: View?) {
      fragment.dismissSelf()
    }

    private fun onBackgroundClick(fragment: SelverelPopupFragment, view: View?) {
      fragment.dismissSelf()
    }
  }

  private fun dismissSelf() {
    // Removal is by this fragment's tag through the host activity.
    ScreenNavigator.remove(activity,tag)
  }

  // Without an image uri the screen opens with the live camera
  fun openSelverelScreen(uri: Uri?= null){
    // The popup is removed before the new screen is added; if the chosen factory returns null,
    // nothing is added.
    dismissSelf()
    if (selverelDivision == "hair"){
      SelverelHairFragment.Companion.newInstance(displayMall, itemNm, uItemList, uri, initLogData)?.let {
        ScreenNavigator.addScreen(
          SsgApplication.sActivityContext,
          it
        )
      }
    }else{
      SelverelMakeUpFragment.Companion.newInstance(displayMall, itemNm, uItemList, uri, initLogData)?.let {
        ScreenNavigator.addScreen(
          SsgApplication.sActivityContext,
          it
        )
      }
    }

  }

  /**
   * Keeps the full permission list so the grant callback can check all of it, not just the perms
   * reported in that call.
   */
  private class PermissionGrantedCallback(permissions: Array<String>,mFragment:SelverelPopupFragment) :
    PermissionRegistry.DefaultPermissionCallbacks() {
    val requiredPermissions: Array<String> = permissions
    val fragment = mFragment

    override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
      // Opens only when every required permission is held. For example, on API 29, granting CAMERA
      // but denying WRITE_EXTERNAL_STORAGE opens nothing.
      if (PermissionUtils.hasPermissions(*requiredPermissions)) {
        fragment.openSelverelScreen()
      }
    }

  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The returned data uri is passed as is; a cancelled pick or a missing uri leaves the popup open.
    if(requestCode == 100 && resultCode == Activity.RESULT_OK && data?.data != null) {
      openSelverelScreen(data?.data)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Keeps this instance, and with it the lateinit fields, across configuration changes.
    retainInstance = true
    return inflater.inflate(
      LayoutIds.fragment_selverel_popup, container, false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Computed once per view creation and shared by both option handlers.
    val reactingLogData = ReactingLogHelper2.getLogData(this, initLogData)

    view.findViewById<View>(ResourceIds.vLiveCamera).setOnClickListener {
      onLiveCameraClick(reactingLogData, this, it)
    }
    view.findViewById<View>(ResourceIds.vPhotoLibrary).setOnClickListener {
      onPhotoLibraryClick(reactingLogData, this, it)
    }
    view.findViewById<TextView>(ResourceIds.tvClose).also {
      it.setOnClickListener {
        onCloseClick(this, it)
      }
    }
    // The root listener receives taps that no child view consumes, which closes the popup.
    view.setOnClickListener {
      onBackgroundClick(this, it)
    }
  }

  /**
   * No enter animation is started.
   */
  override fun onCreateEnterAnimation(mutex: AnimationMutex) {
  }

  /**
   * Returning null means no exit animation.
   */
  override fun onCreateExitAnimation(): AnimatorSet? {
    return null;
  }
}
