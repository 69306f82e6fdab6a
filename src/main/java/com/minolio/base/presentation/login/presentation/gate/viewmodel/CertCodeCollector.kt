/*
 * Maps each certificate-code result from the use case flow to a login view state on the view
 * model's LiveData, then turns the loading flag off.
 */
package com.minolio.base.presentation.login.presentation.gate.viewmodel

import com.minolio.base.domain.entity.member.CertCodeResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoginType
import unnamed.LoginViewType

internal class CertCodeCollector(private val model: LoginViewModel) :
    FlowCollector<CertCodeResult> {
    override suspend fun emit(value: CertCodeResult) {
        if (value.isSuccess()) {
            // Uses postValue because emit runs on the IO dispatcher, and LiveData hands the value
            // to observers on the main thread.
            model._dataLoginViewType.postValue(
                if (LoginType.ONE_TOUCH == value.result?.loginType) {
                    LoginViewType.OneTouch(checkNotNull(value.result))
                } else {
                    LoginViewType.Normal(checkNotNull(value.result))
                }
            )
        } else {
            model._dataLoginViewType.postValue(LoginViewType.Failure)
        }

        // Runs after every emission, whether it succeeded or failed.
        model.setLoading(false)
    }
}
