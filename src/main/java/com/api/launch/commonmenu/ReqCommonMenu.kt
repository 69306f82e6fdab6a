/*
 * Reuses the setup info request with isRenew always returning true, and on success stores the
 * response's menu in MainMenuRepository.commonMenu.
 */
package com.api.launch.commonmenu

import com.api.abcmm.GetFrontCommonData
import com.api.launch.setup.ReqSetupInfo
import com.api.launch.setup.data.SetupInfoDiData

import unnamed.MainMenuRepository

/** 공통 메뉴 조회 API */
class ReqCommonMenu : ReqSetupInfo() {
	
	companion object {
		/** 메뉴 설정 성공시 호출 */
		@JvmStatic
		fun setSuccessSetting(response: GetFrontCommonData<SetupInfoDiData>) {
			// A null data payload leaves the stored common menu unchanged.
			response.data?.let {
				MainMenuRepository.commonMenu = it.menu
			}
		}
	}
	
	override val isRenew: Boolean
		get() = true
	
}
