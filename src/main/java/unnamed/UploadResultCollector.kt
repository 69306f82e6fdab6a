/*
 * Turns upload resources into callbacks: Success with data calls onSuccess, while Success without
 * data or Error calls onError. Loading emissions are ignored.
 */
package unnamed

import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData

import kotlinx.coroutines.flow.FlowCollector

/**
 * 이미지 업로드 결과를 처리하는 클래스.
 */
class UploadResultCollector(
    private val onSuccess: (SsgLensImageUploadItemDiData) -> Unit,
    private val onError: () -> Unit
) : FlowCollector<Resource<SsgLensImageUploadItemDiData>> {

    override suspend fun emit(value: Resource<SsgLensImageUploadItemDiData>) {
        when (value) {
            is Resource.Success -> withContextMain {
                // A Success that carries null data counts as a failure, so onError runs instead.
                value.data?.let {
                    onSuccess(it)
                } ?: run {
                    onError()
                }
            }

            is Resource.Error -> withContextMain {
                onError()
            }

            is Resource.Loading -> {
                // 로딩 상태는 처리하지 않음
            }
        }
    }
}
