package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * API 요청 기록을 표시하는 RecyclerView Adapter
 */
internal class ApiHistoryAdapter(val dataList: ArrayList<LogEvent>) : RecyclerView.Adapter<ApiHistoryAdapter.ApiHistoryViewHolder>() {

    /**
     * 데이터 업데이트
     * @param data 업데이트할 데이터
     */
    fun updateData(data: ArrayList<LogEvent>) {
        // dataList is the constructor's list instance, so it is cleared and refilled in place.
        dataList.clear()
        dataList.addAll(data)
        // The whole list is rebound because no item-level diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApiHistoryViewHolder {
        return ApiHistoryViewHolder(LayoutInflater.from(parent.context).inflate(LayoutResourceIds.list_item_api_history, parent, false))
    }

    override fun onBindViewHolder(holder: ApiHistoryViewHolder, position: Int) {
        // The position is passed along for the one-based sequence label.
        holder.setData(dataList[position], position)
    }

    class ApiHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 상태 아이콘 (성공/실패)
        private val stampView: ImageView = itemView.findViewById(ViewResourceIds.ivStamp)
        // API 순서 번호
        private val positionView: TextView = itemView.findViewById(ViewResourceIds.tvPosition)
        // HTTP 메소드 (GET, POST 등)
        private val methodView: TextView = itemView.findViewById(ViewResourceIds.tvMethod)
        // 프로토콜 정보
        private val protocolView: TextView = itemView.findViewById(ViewResourceIds.tvProtocol)
        // 요청 URL
        private val urlView: TextView = itemView.findViewById(ViewResourceIds.tvUrl)
        // HTTP 상태 코드
        private val codeView: TextView = itemView.findViewById(ViewResourceIds.tvCode)
        // 응답 메시지
        private val messageView: TextView = itemView.findViewById(ViewResourceIds.tvRespMsg)
        // 응답 속도
        private val speedView: TextView = itemView.findViewById(ViewResourceIds.tvSpeed)

        /**
         * 응답 속도 문자열을 정수로 변환
         * @param speed 응답 속도 문자열 (밀리초 단위)
         * @return 변환된 속도 값 (파싱 실패 시 0)
         */
        private fun parseSpeed(speed: String?): Int {
            return try {
                // A null or non-integer value gives 0. For example, "12.5" and "abc" both give 0,
                // and "812" gives 812.
                speed?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * 데이터를 ViewHolder에 설정
         * @param data API 요청/응답 데이터
         * @param position 목록에서의 위치
         */
        fun setData(data: LogEvent, position: Int) {
            // 상태 아이콘 설정 (성공/실패)
            if ("200" == data.responseData.code) {
                // A "200" response gets the ok icon. It is tinted orange when the body is empty or
                // the literal text "null", and green otherwise, including when the body is null.
                stampView.setImageResource(ResourceIds.ok)
                val responseBody = data.responseData.data
                val color = if (responseBody != null && (responseBody.length == 0 || "null" == responseBody)) "#FF9900" else "#00AB66"
                stampView.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            } else {
                stampView.setImageResource(ResourceIds.fail)
                // The tint is cleared because a recycled holder may still carry a tint from an
                // earlier success row.
                stampView.imageTintList = null
            }

            // 각 필드 데이터 설정
            positionView.text = String.format("%d. ", position + 1)
            methodView.text = data.requestData.method
            protocolView.text = data.requestData.protocol
            urlView.text = data.requestData.url
            // A null code, message or speed is printed as "null" by %s.
            codeView.text = String.format("Code : %s", data.responseData.code)
            messageView.text = String.format("Msg : %s", data.responseData.respMsg)
            speedView.text = String.format("Speed : %s ms", data.responseData.speed)

            // 응답 속도에 따라 색상 변경 (500ms 초과 시 빨간색)
            val speedColor = if (parseSpeed(data.responseData.speed) > 500) "#FF0000" else "#333333"
            // Only speeds above 500 ms turn red. Exactly 500, or an unparseable value read as 0,
            // stays dark grey.
            speedView.setTextColor(Color.parseColor(speedColor))
        }
    }

}
