/*
 * Fetches a login-screen banner and publishes it through lvAdPhone. requestAdPhone collects the
 * repository's result flow inside viewModelScope; each success goes to adPhoneSuccess and each
 * error sets the value to null. adPhoneSuccess walks the nested area lists, takes the first banner
 * of every BannerDiData area, and publishes it once its image name and link pass checkFieldValid.
 */
package com.minolio.feature.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.minolio.base.data.entity.BannerList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.login.data.entity.BannerDiData
import com.minolio.feature.template.data.entity.TemplateDiData

import kotlinx.coroutines.launch

import unnamed.AdPhoneData
import unnamed.AdPhoneDataSource
import unnamed.AdPhoneRepository
import unnamed.DispInfo
import unnamed.ResultState
import unnamed.isValid

class LoginViewModel : ViewModel() {
    /**
     * Built on first use, so constructing the view model creates no repository or data source.
     */
    private val adPhoneRepository by lazy {
        AdPhoneRepository(AdPhoneDataSource())
    }

    /**
     * Null is posted on errors and invalid banners, so observers must treat null as no banner.
     */
    private val _lvAdPhone = MutableLiveData<AdPhoneData?>()
    val lvAdPhone: LiveData<AdPhoneData?> = _lvAdPhone

    private fun adPhoneError() {
        _lvAdPhone.value = null
    }

    private fun adPhoneSuccess(
        data: TemplateDiData?
    ) {
        // A null payload returns without touching the current value.
        data ?: return
        with(data) {
            this.areaList?.forEach {
                // Every qualifying area overwrites the value, so with two valid banner areas the
                // later one wins.
                it?.forEach { areaItem ->
                    when(areaItem) {
                        is BannerDiData -> {
                            val bannerList = areaItem.banrList
                            if (!bannerList.isNullOrEmpty()) {
                                val bannerItem = bannerList[0]
                                if (!checkFieldValid(bannerItem)) {
                                    adPhoneError()
                                    // forEach is inline, so this return leaves adPhoneSuccess
                                    // itself and no later area is examined.
                                    return
                                }
                                val bannerInfo = AdPhoneData(
                                    bannerItem.imgFileNm,
                                    bannerItem.lnkdUrl,
                                    bannerItem.banrRplcTextNm,
                                    bannerItem.imgWidth,
                                    bannerItem.imgHeight
                                )
                                _lvAdPhone.value = bannerInfo
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkFieldValid(bannerItem: BannerList) =
        bannerItem.imgFileNm.isValid() && bannerItem.lnkdUrl.isValid()

    fun requestAdPhone(
        displayMall: DisplayMall
    ) {
        viewModelScope.launch {
            val dispinfo = DispInfo.create().apply {
                put("dispSiteNo", "6005")
                put("apiVersion", "1.1")
            }
            adPhoneRepository.requestLoginBanner(
                displayMall,
                dispinfo
            ).collect {
                // Result kinds other than Success and Error leave the value unchanged.
                when (it) {
                    is ResultState.Success -> {
                        adPhoneSuccess(it.data?.data)
                    }
                    is ResultState.Error -> {
                        adPhoneError()
                    }
                }
            }
        }
    }
}
