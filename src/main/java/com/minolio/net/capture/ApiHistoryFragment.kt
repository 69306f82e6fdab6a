/*
 * Shows a full-screen dialog listing captured API calls from ResourceManager, opened and closed by
 * a circular reveal centred on the X/Y point passed to newInstance. A tap on a row goes through
 * ItemTouchListener to showMoreInfo, which offers six views of that call: headers and cookies go
 * to a plain message dialog, and bodies go to JsonEditorFragment when they parse as a JSON object
 * or array, or to a toast otherwise. Closing always goes through the overridden dismiss, which
 * runs the exit reveal, then the onDismiss callback, then the real dismiss; isDismissing keeps one
 * exit animation in flight at a time. The activity field is the host used for showing this
 * fragment and its child dialogs.
 */
package com.minolio.net.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import unnamed.ApiHistoryAdapter
import unnamed.ResourceManager

class ApiHistoryFragment : DialogFragment() {
    private lateinit var rvApiHistory: RecyclerView
    private lateinit var apiHistoryAdapter: ApiHistoryAdapter
    /**
     * Host used by show, showInfoDialog and showJsonEditor; set by newInstance, or by onAttach
     * when it is still null. It is not saved in arguments, so a fragment the framework rebuilds
     * gets it only from onAttach.
     */
    private var activity : FragmentActivity? = null
    /**
     * Called once the exit animation ends, before the real dismiss. Like activity, it is not in
     * arguments and stays null on a rebuilt instance.
     */
    private var onDismiss : (() -> Unit)? = null
    /**
     * Set by dismiss so repeated back presses or taps start only one exit animation; reset in the
     * dialog's show listener.
     */
    private var isDismissing = false

    companion object {
        /**
         * Only X and Y go into arguments. The activity and the dismiss callback live in plain
         * fields set through this factory; a missing activity is taken from the host on attach.
         */
        fun newInstance(activity: FragmentActivity, centerX: Int, centerY: Int, onDismiss: () -> Unit) : ApiHistoryFragment {
            return ApiHistoryFragment().apply {
                this.activity = activity
                this.onDismiss = onDismiss
                this.arguments = Bundle().apply {
                    this.putInt("X", centerX)
                    this.putInt("Y", centerY)
                }
            }
        }
    }

    /**
     * Turns single taps on the RecyclerView into adapter positions for the callback; no per-row
     * click listeners are needed.
     */
    class ItemTouchListener(rv: RecyclerView, clickListener: OnItemClickListener?) :
        RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector =
            GestureDetector(rv.context, GestureListener(rv, clickListener))

        fun interface OnItemClickListener {
            fun onClick(position: Int)
        }

        private class GestureListener(
            private val recyclerView: RecyclerView,
            private val clickListener: OnItemClickListener?
        ) : GestureDetector.SimpleOnGestureListener() {
            /**
             * Maps the tap point to the child under it and reports its adapter position; a tap on
             * empty space, or on a row with no adapter position yet, reports nothing.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 터치한 뷰 찾기
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && clickListener != null) {
                    // 터치한 성공 데이터 아이템 위치 콜백
                    val position = recyclerView.getChildAdapterPosition(child)
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onClick(position)
                    }
                }
                // Returns true even when nothing was reported, so every completed single tap
                // counts as handled.
                return true
            }
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The detector's result decides interception: a true result claims the event for this
            // listener, whose onTouchEvent then ignores it.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Builds the reveal around the X/Y point from arguments, using the distance to the farthest
     * decor view corner as the full radius (10000 when there is no window yet). The dim amount
     * animates between 0 and 0.7 alongside it.
     */
    private fun createRevealAnimator(enter: Boolean): Animator {

        // Rect가 완전히 채워질때까지의 반경
        val finalRadius = dialog?.window?.decorView?.let { d ->
            val x = arguments?.getInt("X") ?: 0
            // Missing arguments fall back to 0, so the reveal starts from the top-left corner.
            val y = arguments?.getInt("Y") ?: 0
            Math.hypot(maxOf(x, d.width - x).toDouble(), maxOf(y, d.height - y).toDouble())
        } ?: 10000.0

        return if (enter) {

            val anim = AnimatorSet()

            // enter 애니메이션, circular reveal 애니메이션을 enter 애니메이션에 추가
            val view = dialog?.window?.decorView
            val cx = arguments?.getInt("X") ?: 0
            val cy = arguments?.getInt("Y") ?: 0
            val reveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius.toFloat())
            // Dim and reveal share one AnimatorSet, so the background darkens to 0.7 while the
            // circle grows.
            anim.playTogether(reveal, ValueAnimator.ofFloat(0f, 0.7f).apply {
                addUpdateListener {
                    dialog?.window?.setDimAmount(it.animatedValue as Float)
                }
            })
            anim

        } else {

            val anim = AnimatorSet()

            // exit 애니메이션, circular reveal 애니메이션을 exit 애니메이션에 추가
            val view = dialog?.window?.decorView
            val cx = arguments?.getInt("X") ?: 0
            val cy = arguments?.getInt("Y") ?: 0
            val reveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius.toFloat(), 0f)
            // Reverse of the enter animation: the circle shrinks to the X/Y point while the dim
            // fades from 0.7 to 0.
            anim.playTogether(reveal, ValueAnimator.ofFloat(0.7f, 0f).apply {
                addUpdateListener {
                    dialog?.window?.setDimAmount(it.animatedValue as Float)
                }
            })

            // 애니메이션 종료후 백그라운드 Callback을 수행하고 Dialog 불필요하므로 Dismiss 처리
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The callback runs before the dialog is removed, while the fragment is still
                    // shown.
                    onDismiss?.let { it() }
                    // Calls DialogFragment's dismiss directly; calling the overridden dismiss here
                    // would only return, because isDismissing is already true.
                    super@ApiHistoryFragment.dismiss()
                }
            })

            anim
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Dialog만들어주는부분,특정 Back버튼 Override및 애니메이션 Start지점입니다.
        return object : Dialog(requireContext()) {

            // Dialog에서 BackPressed 시 dismiss 처리
            @Deprecated("Deprecated in Java", ReplaceWith("this@ApiHistoryFragment.dismiss()"))
            override fun onBackPressed() {
                // Routes back presses through the overridden dismiss so they also play the exit
                // reveal instead of closing at once.
                this@ApiHistoryFragment.dismiss()
            }
        }.apply {
            // Window가 보여질때부터 Reveal Animater Start
            setOnShowListener {
                // Reset on each show so a dialog shown again can be dismissed again. The reveal
                // starts here because the decor view has a size only once the window is shown.
                isDismissing = false
                createRevealAnimator(true).start()
            }
        }
    }

    /**
     * Reads only the first JSON value; true only when it is an object or array. A bare string,
     * number or literal gives false, and so does a parse exception.
     */
    private fun isJson(jsonStr: String) : Boolean
    {
        try {
            val json: Any? = JSONTokener(jsonStr).nextValue()

            if (json is JSONObject || json is JSONArray) return true
        } catch (e: java.lang.Exception) {
            return false
        }

        return false
    }

    private fun showMoreInfo(pos: Int) {
        val title = "More Information"
        // pos comes from the touch listener as an adapter position, so it indexes the adapter's
        // dataList.
        val info = apiHistoryAdapter.dataList[pos]
        val listItems = arrayOf<CharSequence>(
            "Request Headers",
            "Request Cookies",
            "Request Body",
            "Response Headers",
            "Response Cookies",
            "Response Body"
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(context as Activity)
        builder.setTitle(title)
        // This lambda's pos shadows the row position and is the chosen menu index, 0 to 5, in
        // listItems order.
        builder.setItems(listItems, DialogInterface.OnClickListener { dialog, pos ->
            when (pos) {
                0 -> {
                    // Header text is a ContentType line, then a ContentLength line, each using the
                    // no_info string when empty, followed by the raw headers.
                    val sb: StringBuilder = StringBuilder()
                    if (TextUtils.isEmpty(info.requestData?.contentType))
                        sb.append(
                            String.format(
                                "ContentType : %s\n",
                                builder.context.getString(com.minolio.net.capture.R.string.no_info)
                            )
                        )
                    else
                        sb.append(
                            String.format(
                                "ContentType : %s\n",
                                info.requestData?.contentType
                            )
                        )
                    if (TextUtils.isEmpty(info.requestData?.contentLength))
                        sb.append(
                            String.format(
                                "ContentLength : %s\n",
                                builder.context.getString(com.minolio.net.capture.R.string.no_info)
                            )
                        )
                    else
                        sb.append(
                            String.format(
                                "ContentLength : %s\n",
                                info.requestData?.contentLength
                            )
                        )
                    sb.append(info.requestData?.headers)

                    showInfoDialog("Request Headers", sb.toString())
                }
                1 -> {
                    showInfoDialog("Request Cookies", info.requestData?.cookies)
                }
                2 -> {
                    // Empty body: a toast. JSON body: the editor. Any other body: the raw text is
                    // shown as a toast.
                    if (TextUtils.isEmpty(info.requestData?.data))
                        Toast.makeText(builder.context, builder.context.getString(com.minolio.net.capture.R.string.no_info), Toast.LENGTH_SHORT).show()
                    else {
                        val isJson = isJson(info.requestData.data)
                        if(isJson) {
                            // The editor title is the request URL's path, as extractPathSegment
                            // returns it.
                            val key = extractPathSegment(info.requestData.url)
                            showJsonEditor(key, info.requestData?.data)
                        }
                        else
                            Toast.makeText(builder.context, info.requestData?.data, Toast.LENGTH_SHORT).show()
                    }
                }
                3 -> {
                    val sb: StringBuilder = StringBuilder()
                    if (TextUtils.isEmpty(info.responseData?.contentType))
                        sb.append(
                            java.lang.String.format(
                                "ContentType : %s\n",
                                builder.context.getString(com.minolio.net.capture.R.string.no_info)
                            )
                        )
                    else
                        sb.append(
                            java.lang.String.format(
                                "ContentType : %s\n",
                                info.responseData?.contentType
                            )
                        )
                    if (TextUtils.isEmpty(info.responseData?.contentLength))
                        sb.append(
                            java.lang.String.format(
                                "ContentLength : %s\n",
                                builder.context.getString(com.minolio.net.capture.R.string.no_info)
                            )
                        )
                    else
                        sb.append(
                            java.lang.String.format(
                                "ContentLength : %s\n",
                                info.responseData?.contentLength
                            )
                        )
                    sb.append(info.responseData?.headers)

                    showInfoDialog("Response Headers", sb.toString())
                }
                4 -> {
                    showInfoDialog("Response Cookies", info.responseData?.cookies)
                }
                5 -> {
                    if (TextUtils.isEmpty(info.responseData?.data))
                        Toast.makeText(builder.context, builder.context.getString(com.minolio.net.capture.R.string.no_info), Toast.LENGTH_SHORT).show()
                    else {
                        val isJson = isJson(info.responseData.data)
                        if(isJson) {
                            // The response body editor also takes its title from the request URL,
                            // because the response data has no URL here.
                            val key = extractPathSegment(info.requestData.url)
                            showJsonEditor(key, info.responseData?.data)
                        }
                        else
                            Toast.makeText(builder.context, info.responseData?.data, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        builder.show()
    }

    fun showInfoDialog(title: String, msg: String?) {
        // Null or empty text shows no dialog at all, so an empty cookie entry does nothing when
        // chosen.
        if (TextUtils.isEmpty(msg)) return
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton("확인", null)
        builder.show()
    }

    private fun showJsonEditor(title: String, jsonData: String?) {
        // Null or empty data gives a toast instead of the editor.
        if (jsonData.isNullOrEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
            return
        }

        // With no host activity, no editor is shown and no message is given.
        activity?.let{
            val dlg = JsonEditorFragment.newInstance(it, title, jsonData)
            dlg.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills a missing value; an activity given to newInstance is kept.
        if (activity == null) activity = context as? FragmentActivity
    }

    fun show() {
        // Returns without showing when there is no activity. The tag is the fragment manager's
        // class simple name.
        super.show(activity?.supportFragmentManager ?: return, activity?.supportFragmentManager?.javaClass?.simpleName)
    }

    // dismiss 시 종료 애니메이션 후 dismiss 되도록 오버라이드
    override fun dismiss() {
        // Any dismiss call after the first, until the next show, is ignored.
        if (isDismissing) return
        isDismissing = true
        createRevealAnimator(false).start()
    }

    // 해당 화면의 너비 및 높이를 위해 size를 지정해 준다.
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the dialog window fill the screen with no margins, so the reveal radius covers the
        // whole decor view.
        dialog?.window?.run {

            // Dialog size 지정을 위해 copy
            val params = WindowManager.LayoutParams().also {
                // Copying the current attributes first keeps every other window setting; only size
                // and margins change.
                it.copyFrom(dialog?.window?.attributes)

                // 시스템바(디바이스 상단), 네비게이션바(디바이스 하단)를 제외한 스크린 너비를 지정, ViewGroup.LayoutParams.MATCH_PARENT
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT

                // 세로 및 가로가 꽉차게 수정하면서 margin 제거
                it.verticalMargin = 0f
                it.horizontalMargin = 0f
            }
            attributes = params
        }
    }

    /**
     * onCreateView에서 해당 프래그먼트에 대한 Layout 설정을 해준다.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_api_history, container, false).also {
            initView(it)
        }
    }

    // View 생성 시 listener등록 및 설정.
    fun initView(v: View) {
        // Reverse layout puts position 0 at the bottom.
        val manager = LinearLayoutManager(context as Activity, RecyclerView.VERTICAL, true)

        val data = ResourceManager.getInstance().data
        apiHistoryAdapter = ApiHistoryAdapter(data)
        // With reverse layout, the last index is at the top, so the list opens showing its top
        // end.
        manager.scrollToPosition(apiHistoryAdapter.itemCount - 1)

        rvApiHistory = v.findViewById(R.id.recycler_view) as RecyclerView
        rvApiHistory.layoutManager = manager
        rvApiHistory.adapter = apiHistoryAdapter
        rvApiHistory.addOnItemTouchListener(ItemTouchListener(rvApiHistory,
            object : ItemTouchListener.OnItemClickListener {
                override fun onClick(pos: Int) {
                    showMoreInfo(pos)
                }
            })
        )

        // Back icon goes through the animated dismiss, like the system back button.
        v.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this.dismiss()
        }

        v.findViewById<ImageView>(R.id.ivRefresh).setOnClickListener {
            // Each tap turns the icon another half turn, then the adapter is given a fresh read of
            // ResourceManager data.
            it.animate().rotationBy(180f).start()
            apiHistoryAdapter.updateData(ResourceManager.getInstance().data)
        }
    }

    fun extractPathSegment(url: String): String {
        val u = Uri.parse(url)
        val path = u.encodedPath ?: ""
        // The search for the path starts after the authority, so that a path matching text in the
        // scheme or host is not matched too early. With no authority, the search starts at 0.
        val from = u.encodedAuthority?.let { url.indexOf("//$it") + 2 + it.length } ?: 0
        // An empty path makes startIndex 0, so the result is the whole URL before any query.
        val startIndex = if (path.isNotEmpty()) url.indexOf(path, from) + 1 else 0
        val endIndex = if (url.contains("?")) url.indexOf("?") else url.length
        return url.substring(startIndex, endIndex)
    }
}
