/*
 * View model that asks CouponRepository to issue a coupon and publishes the message the repository
 * returns through couponCompleteMsg. The same repository is also exposed to the base class as
 * iRepository. loadApi and loadInit do nothing here.
 */
package com.milelia.bottom.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.api.launch.option.data.CouponItem
import com.melvetix.data.DisplayMall
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CouponRepository
import unnamed.ScreenContext
import unnamed.TaskCanceller

class BottomPopupViewModel(bridgeCallback: ScreenContext): GlobalViewModel(bridgeCallback) {

    val counponRepo = CouponRepository()

    private val _couponCompleteMsg = MutableLiveData<String>()
    val couponCompleteMsg: LiveData<String>
        get() = _couponCompleteMsg

    fun requestCoupon(displayMall: DisplayMall, couponItem: CouponItem) {
        viewModelScope.launch(Dispatchers.Main) {
            // Assigning value directly is allowed because this coroutine runs on Dispatchers.Main.
            _couponCompleteMsg.value = counponRepo.requestCoupon(displayMall , couponItem)
        }
    }

    override fun loadApi() {

    }

    override fun loadInit() {

    }

    override val iRepository: TaskCanceller
        get() = counponRepo

}
