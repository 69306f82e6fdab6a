/*
 * Acts as a singleton facade over SsgTalkViewModel, fetched on every access from a
 * ViewModelProvider on SsgApplication.sActivityContext. Every method therefore works on whichever
 * instance that activity's store holds. Talk info is loaded through requestInit, and the getters
 * read the current talkInfo value, returning null or false before it has loaded.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.minolio.ssgtalk.presentation.vm.SsgTalkViewModel

object SsgTalkManager {
    /**
     * A new provider is created on each read, but it returns the ViewModel already kept in the
     * activity's store.
     */
    private val ssgTalkViewModel: SsgTalkViewModel
        get() = ViewModelProvider(SsgApplication.sActivityContext).get(SsgTalkViewModel::class.java)

    fun assertInit(postAction: () -> Unit) {
        when {
            // When the user is not logged in or is a non-member, postAction is dropped without
            // being run.
            AppLoginFacade.isLogin().not() -> return

            checkIfNonMember() -> return

            // When talk info is not loaded yet, postAction is handed to requestInit. Otherwise it
            // runs at once.
            ssgTalkViewModel.talkInfo.value == null -> {
                ssgTalkViewModel.requestInit(postAction)
            }

            else -> {
                postAction()
            }
        }
    }

    fun getTalkId(): String? {
        return ssgTalkViewModel.talkInfo.value?.talkId
    }

    fun isEnabledPushNotification(): Boolean {
        return ssgTalkViewModel.talkInfo.value?.isEnabledPushNotification == true
    }

    @JvmStatic
    fun logout() {
        ssgTalkViewModel.logout()
    }

    fun observeUnreadMessageCount(
        lifecycleOwner: LifecycleOwner,
        action: (Int) -> Unit,
    ) {
        // Removing this owner's earlier observers keeps repeated calls from stacking duplicate
        // actions.
        ssgTalkViewModel.unreadMessageCount.removeObservers(lifecycleOwner)
        ssgTalkViewModel.unreadMessageCount.observe(lifecycleOwner) {
            action(it)
        }
        // The unread count is only requested once talk info has loaded.
        if (ssgTalkViewModel.talkInfo.value != null) {
            ssgTalkViewModel.requestUnreadMessageCount()
        }
    }

    @JvmStatic
    fun openTalk(loginCallback: LoginCallback3? = null) {
        FragmentStackManager2.showLoginScreen(
            SsgApplication.sActivityContext,
            object : LoginCallback3 {
                override fun finishLogin(loginSuccess: Boolean) {
                    // A supplied loginCallback replaces the default behaviour, which opens
                    // csBotWebUrl only after a successful login.
                    loginCallback?.finishLogin(loginSuccess) ?: run {
                        if (loginSuccess) {
                            UrlOpener.openUrl(ChannelUrls.csBotWebUrl)
                        }
                    }
                }
            }
        )
    }

    @JvmStatic
    fun requestInit() {
        when {
            // This path checks MainMenuRepository.userInfo rather than AppLoginFacade, and it has
            // no post action.
            MainMenuRepository.userInfo == null -> return

            isNonMember() -> return

            else -> ssgTalkViewModel.requestInit()
        }
    }

    /**
     * When talk info is not loaded, the copy is null and null is passed on.
     */
    fun updateTalkInfo(isEnabledPushNotification: Boolean) {
        ssgTalkViewModel.updateTalkInfo(
            ssgTalkViewModel.talkInfo.value?.copy(
                isEnabledPushNotification = isEnabledPushNotification
            )
        )
    }
}
