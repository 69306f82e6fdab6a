/*
 * Data binding for the SNS login layout. It wires one shared click handler to the layout's
 * clickable views and routes each click to a login flow. The constructor maps the layout's views
 * into a 24-slot array and hands typed views to the parent binding. setSnsData or invalidateAll
 * marks dirty bits and requests a rebind, and executeBindings then installs or clears the
 * listener. On each click the handler picks the branch by view id, records the attempted login
 * method, sends a tracking event, and either starts a login or closes the screen with a login URL.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.minolio.login.presentation.component.LastLoginTextView
import com.minolio.login.presentation.component.LoginCheckBox
import com.minolio.login.presentation.gate.entity.LoginMethod
import com.minolio.login.presentation.sns.SnsLoginFragment

/**
 * Views are taken from the mapped array by fixed index. Slots 8 to 23 are filled through
 * sViewIdIndexes, and slots 0 to 7 are the tagged views whose tags init clears.
 */
class SnsLoginBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LoginSnsBinding(
    component,
    root,
    bindings[10] as LoginCheckBox,
    bindings[8] as ConstraintLayout,
    bindings[2] as ConstraintLayout,
    bindings[4] as ConstraintLayout,
    bindings[1] as ConstraintLayout,
    bindings[5] as LinearLayout,
    bindings[3] as ConstraintLayout,
    bindings[6] as AppCompatTextView,
    bindings[16] as LastLoginTextView,
    bindings[22] as LastLoginTextView,
    bindings[13] as LastLoginTextView,
    bindings[19] as LastLoginTextView,
    bindings[7] as AppCompatTextView,
) {

    // Views are mapped once and handed to the primary constructor
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root))

    /**
     * Bit 0x1 is set by setSnsData and bit 0x2 by invalidateAll. The initial -1 marks every bit
     * dirty until the first executeBindings.
     */
    private var mDirtyFlags: Long = -1L
    private var clickHandler: SnsClickHandler? = null

    /**
     * Tags are cleared only after the views have been mapped. invalidateAll then schedules the
     * first bind.
     */
    init {
        layoutButton2.tag = null
        layoutButton3.tag = null
        layoutButton4.tag = null
        layoutLinear.tag = null
        layoutContainer.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        tvDescription.tag = null
        tvLastLoginNote.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is set. The flags are read under the same lock that
     * writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L){
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        // Replaces every flag with 0x2 rather than OR-ing it in. The mask 3 in executeBindings
        // still treats this as dirty.
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int) = false

    /**
     * Only variable id 1 is accepted. Any other id returns false, which tells the caller the
     * variable was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setSnsData(variable as SnsLoginFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the fragment, marks bit 0x1, notifies property 1 and requests a rebind, in that
     * order.
     */
    override fun setSnsData(snsData: SnsLoginFragment?) {
        this.mSnsData = snsData
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are snapshotted and zeroed under the lock. A setSnsData arriving during
        // binding therefore marks the binding dirty again for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val snsData = this.mSnsData
        // The handler is created once and reused, and each bind refreshes its viewModel. Example:
        // after setSnsData(null) the flags are 0x1, so the mask 3 is non-zero while snsData is
        // null, and all seven views get a null listener.
        val snsClickListener = if ((dirtyFlags and 3L) != 0L && snsData != null) {
            (clickHandler ?: SnsClickHandler().apply { clickHandler = this@apply }).also { it.viewModel = snsData }
        } else {
            null
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.layoutButton2.setOnClickListener(snsClickListener)
            this.layoutButton3.setOnClickListener(snsClickListener)
            this.layoutButton4.setOnClickListener(snsClickListener)
            this.layoutLinear.setOnClickListener(snsClickListener)
            this.layoutContainer.setOnClickListener(snsClickListener)
            this.tvDescription.setOnClickListener(snsClickListener)
            this.tvLastLoginNote.setOnClickListener(snsClickListener)
        }
    }
    companion object {
        /**
         * Maps view ids without binding tags to slots 8 to 23 of the 24-slot array.
         */
        val sViewIdIndexes: SparseIntArray = SparseIntArray().apply {
            put(R.id.clTitleWrapper, 8)
            put(R.id.svLogin, 9)
            put(R.id.cbAutoLogin, 10)
            put(R.id.ivNaverIcon, 11)
            put(R.id.tvNaverText, 12)
            put(R.id.tvLastNaver, 13)
            put(R.id.ivKakaoIcon, 14)
            put(R.id.tvKakaoText, 15)
            put(R.id.tvLastKakao, 16)
            put(R.id.ivTossIcon, 17)
            put(R.id.tvTossText, 18)
            put(R.id.tvLastToss, 19)
            put(R.id.ivMobileIcon, 20)
            put(R.id.tvMobileText, 21)
            put(R.id.tvLastMobile, 22)
            put(R.id.lyDivider, 23)
        }

        /**
         * The 24 slots cover indexes 0 to 23. The null argument means the layout has no included
         * layouts.
         */
        fun mapBindings(component:  DataBindingComponent?, root: View): Array<Any?> =
            ViewDataBinding.mapBindings(component, root, 24, null, sViewIdIndexes)
    }

    class SnsClickHandler : View.OnClickListener {
        /**
         * Assigned in executeBindings before the handler is installed as a listener, so onClick
         * always sees it set.
         */
        lateinit var viewModel: SnsLoginFragment

        override fun onClick(view: View) {
            // A view id that matches no branch does nothing.
            when (view.id) {
                R.id.lyKakaoLogin -> {
                    // 로그인 시도 하는 방법(카카오톡)
                    AuthPrefs.tryLoginMethod = LoginMethod.KAKAO

                    // 카카오 클릭 이벤트 트래킹 처리
                    viewModel.eventHandler?.click(SnsClickType.SNS_KAKAO)
                    // The login method and the tracking event are recorded even when context is
                    // null, but the login itself starts only with a context.
                    viewModel.context?.let {
                        viewModel.loginWithKakao(it)
                    }
                }
                R.id.lyNaverLogin -> {
                    // 로그인 시도 하는 방법(네이버)
                    AuthPrefs.tryLoginMethod = LoginMethod.NAVER

                    // 네이버 클릭 이벤트 트래킹 처리
                    viewModel.eventHandler?.click(SnsClickType.SNS_NAVER)
                    viewModel.context?.let {
                        SnsAuthenticator.authenticate(it, NaverLoginCallback(viewModel))
                    }
                }
                R.id.lyTossLogin -> {
                    // 로그인 시도 하는 방법(토스)
                    AuthPrefs.tryLoginMethod = LoginMethod.TOSS

                    // 토스 클릭 이벤트 트래킹 처리
                    viewModel.eventHandler?.click(SnsClickType.SNS_TOSS)
                    // The Toss URL gets the auto-login checkbox state and certCode as query
                    // parameters. The screen then closes with that URL through dialogHandler.
                    viewModel.closeScreen(
                        SsoLoginHelper.addQueryParam(
                            LoginUrls.tossLoginUrl,
                            viewModel.binding.loginCheckBox.isChecked,
                            viewModel.certCode
                        ), viewModel.dialogHandler
                    )
                }
                R.id.lyMobileLogin -> {
                    // 로그인 시도 하는 방법(모바일)
                    AuthPrefs.tryLoginMethod = LoginMethod.MOBILE

                    // 모바일 클릭 이벤트 트래킹 처리
                    viewModel.eventHandler?.click(SnsClickType.SNS_MOBILE)

                    viewModel.closeScreen(
                        SsoLoginHelper.addQueryParam(
                            LoginUrls.hpLoginUrl,
                            viewModel.binding.loginCheckBox.isChecked,
                            viewModel.certCode
                        ), viewModel.dialogHandler
                    )
                }
                // Unlike the other SNS branches, this one does not set tryLoginMethod. If
                // loginFragment exists, it switches to the ID/password form.
                R.id.lySsgIdLogin ->{
                    // SSGID 클릭 이벤트 트래킹 처리
                    viewModel.eventHandler?.click(SnsClickType.SNS_SSGID)
                    viewModel.loginFragment?.showIdPwdFragment()
                }
                R.id.tvNonMember -> {
                    viewModel.eventHandler?.click(SnsClickType.SNS_NONMEMBER)
                    viewModel.closeScreen(LoginUrls.nonMemberLoginUrl, viewModel.dialogHandler)
                }
                R.id.tvJoin -> {
                    // Without an appNo, neither the tracking event nor the screen close happens.
                    AuthPrefs.appNo?.let {
                        viewModel.eventHandler?.click(SnsClickType.SNS_JOIN)
                        viewModel.closeScreen(LoginUrls.getJoinSsgUrl(it), viewModel.dialogHandler)
                    }
                }
            }
        }
    }
}
