package com.minolio.ssgtalk.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.RequestParams
import unnamed.ResourceStatus
import unnamed.SsgTalkService
import unnamed.setOrPostValue

/**
 * The member's SSG Talk state: talkInfo is null until init succeeds and again after logout. Each
 * request takes the first answer of its flow, which also closes the underlying request.
 */
class SsgTalkViewModel(private val repository: SsgTalkService) : ViewModel() {

    private val _talkInfo = MutableLiveData<SsgTalkInitDiData?>()
    val talkInfo: LiveData<SsgTalkInitDiData?> = _talkInfo

    private val _unreadMessageCount = MutableLiveData<Int>()
    val unreadMessageCount: LiveData<Int> = _unreadMessageCount

    /**
     * On success the talk info is stored, the unread count is asked for and then postAction runs;
     * a failed init runs nothing.
     */
    fun requestInit(postAction: (() -> Unit)? = null) {
        viewModelScope.launch {
            val result = repository.requestInit().first()
            val info = result.data
            if (result.status == ResourceStatus.SUCCESS && info != null) {
                _talkInfo.value = info
                requestUnreadMessageCount()
                postAction?.invoke()
            }
        }
    }

    /**
     * Asks for the unread count of the current talk id; nothing is sent before init succeeded.
     */
    fun requestUnreadMessageCount() {
        val talkId = _talkInfo.value?.talkId ?: return
        viewModelScope.launch {
            val params = RequestParams.create()
            params.put("talkId", talkId)
            val result = repository.requestUnreadMessageCount(params).first()
            if (result.status == ResourceStatus.SUCCESS) {
                _unreadMessageCount.value = result.data?.unreadMessageCount ?: 0
            }
        }
    }

    /**
     * The local state is cleared whatever the server answers, since the member has left.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                repository.requestLogout().first()
            } finally {
                _talkInfo.value = null
                _unreadMessageCount.value = 0
            }
        }
    }

    /**
     * May be called from a background thread; the value is posted then.
     */
    fun updateTalkInfo(info: SsgTalkInitDiData?) {
        _talkInfo.setOrPostValue(info)
    }

    override fun onCleared() {
        repository.removeTasks()
        super.onCleared()
    }
}
