package com.minolio.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AppStarter
import unnamed.AppStarterCallback
import unnamed.SetupData

/**
 * Runs the app start for the splash and posts its outcome: success, or the error the splash
 * turns into a dialog, a toast or the update popup.
 */
class SplashViewModel : ViewModel(), AppStarterCallback {

    private val setupData = MutableLiveData<SetupData>()

    private val appStarter = AppStarter(this, viewModelScope)

    fun getSetupData(): LiveData<SetupData> = setupData

    fun startSetup() {
        appStarter.start()
    }

    /** Runs the setup step again after the user confirmed an error. */
    fun restartFromInfo1() {
        appStarter.restartFromInfo1()
    }

    override fun onAppStarterFinish() {
        setupData.postValue(SetupData(isSuccess = true))
    }

    override fun onAppStarterError(errorInfo: SetupData.ErrorInfo) {
        setupData.postValue(SetupData(isSuccess = false, errorInfo = errorInfo))
    }

    override fun onCleared() {
        appStarter.removeTasks()
        super.onCleared()
    }
}
