/*
 * Renders a home-screen widget that shows a point card barcode, card number and balance when the
 * user is logged in, and a login prompt otherwise. updateAppWidget picks the path. When logged in,
 * it launches a coroutine that collects point data and pushes a freshly built RemoteViews on the
 * main context for each non-null item. When logged out, it updates at once with no card data.
 * getRemoteView rebuilds the whole layout, click intents, timestamp and content on every update.
 * onEnabled registers an alarm that onDisabled and cancelAppWidget cancel with the same request
 * code, and each widget click is logged before the base class handles it.
 */
package com.minolio.feature.widget.point

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.admin.feature.checker.CheckerManager
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.widget.BaseAppWidgetProvider
import com.minolio.feature.widget.point.data.SsgPointData

import java.util.Calendar

import unnamed.LoginChecker as CookieSync
import unnamed.NumberFormatUtils
import unnamed.AppConfig as ServerModeConfig
import unnamed.createBarcode
import unnamed.launchCoroutineScope
import unnamed.requestSsgPointPecn
import unnamed.getReactingLogData
import unnamed.sendReactingLogData
import unnamed.withContextMain
import kr.co.minolio.R

/**
 * Implementation of App Widget functionality.
 */
open class PointAppWidget : BaseAppWidgetProvider() {

    companion object {
        const val Ssg_Widget_Point = "SsgPointAppWidget"
    }

    /**
     * Created on first use and then reused for every later click handled by this provider
     * instance.
     */
    private val reactingLog by lazy {
        loadReactingLogData()
    }

    private fun loadReactingLogData(): ReactingLogData {
        val code = "00131_000000535"
        return code.getReactingLogData()
    }


    override fun cancelAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Uses the same request code, 1004, as registAlarm in onEnabled; changing one code without
        // the others leaves an alarm that is never cancelled.
        cancelAlarm(context, 1004)
    }


    /**
     * Callers without point data pass neither argument, which is how the logged-out path in
     * updateAppWidget calls it.
     */
    private fun getRemoteView(context: Context, cardNo: String? = null, point: String? = null): RemoteViews {
        return RemoteViews(context.packageName, R.layout.point_app_widget).apply {
            // Only the logo differs with CheckerManager.isEmallApp(); the rest of the layout is
            // shared.
            val logo = if (CheckerManager.isEmallApp()) R.drawable.widget_sub_emall else R.drawable.widget_sub_ssg
            setImageViewResource(R.id.iv_logo, logo)


            // 로그인
            setOnClickPendingIntent(
                R.id.iv_widget_login,
                getPendingIntent(context, "TAG_COMMON_CLICK_LOGIN"),
            )
            // The empty-state text sends its own tag, separate from the header login icon and from
            // the card area below.
            setOnClickPendingIntent(
                R.id.tv_no_order3,
                getPendingIntent(context, "TAG_COMMON_CLICK_POINT_LOGIN"),
            )
            setOnClickPendingIntent(R.id.order_list_layout, getPendingIntent(context, "TAG_COMMON_CLICK_POINT"))
            // Click intents are set before content binding, so they stay attached whichever
            // container bindContent later shows or hides.
            bindUpdateTime(this)
            bindContent(this, cardNo, point)
        }
    }

    /**
     * Keeps the two containers mutually exclusive: exactly one of lv_login_widget and
     * lv_logout_widget is visible.
     */
    private fun RemoteViews.setLoginVisibility(isLogin: Boolean) {
        setViewVisibility(R.id.lv_login_widget, if (isLogin) View.VISIBLE else View.GONE)
        setViewVisibility(R.id.lv_logout_widget, if (isLogin) View.GONE else View.VISIBLE)
    }

    /**
     * 포인트 썸네일 세팅
     */
    private fun RemoteViews.bindPointCard(pointCard: String?, pointPecn: String?) {
        // A null bitmap is the only failure signal. In that case the card number and balance are
        // not written, and the no_order_list_layout placeholder replaces the card area.
        val bitmap = createBarcode(pointCard)
        if (bitmap != null) {
            setImageViewBitmap(R.id.iv_point_barcode, bitmap)
            setTextViewText(R.id.tv_ssg_card_no, pointCard)
            // The balance goes through convertCommaString and gets a trailing P, so a pointPecn of
            // "12345" is shown with that suffix appended.
            setTextViewText(R.id.tv_ssg_point, "${NumberFormatUtils.convertCommaString(pointPecn)}P")
            setViewVisibility(R.id.order_list_layout, View.VISIBLE)
            setViewVisibility(R.id.no_order_list_layout, View.GONE)
        } else {
            setViewVisibility(R.id.order_list_layout, View.GONE)
            setViewVisibility(R.id.no_order_list_layout, View.VISIBLE)
        }
    }


    private fun bindContent(views: RemoteViews, cardNo: String?, point: String?) {
        // Login is checked again at render time, so a logout that happens while the request is
        // running still yields the logged-out layout.
        if (CookieSync.isLogin()) {
            views.setLoginVisibility(true)
            views.bindPointCard(cardNo, point)
        } else {
            views.setLoginVisibility(false)
        }
    }

    private fun bindUpdateTime(views: RemoteViews) {
        // takeIf gives null when SEVER_MODE is 0, which sends control to run and hides the field;
        // any other mode shows the current time.
        views.takeIf { ServerModeConfig.SEVER_MODE != 0 }?.apply {
            setTextViewText(R.id.update_time, "Update : ${Calendar.getInstance().time}")
            setViewVisibility(R.id.update_time, View.VISIBLE)
        } ?: run {
            views.setViewVisibility(R.id.update_time, View.GONE)
        }
    }

    override fun onDisabled(context: Context?) {
        // Enter relevant functionality for when the last widget is disabled
        super.onDisabled(context)
        cancelAlarm(context, 1004)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Enter relevant functionality for when the first widget is created
        "REACTING_INSTALL".sendReactingLogData("00131_000000536".getReactingLogData())
        registAlarm(context, 1004)
    }

    override fun processWidgetClick(context: Context, intent: Intent) {
        // The click's action string is logged with the cached reactingLog before the base class
        // processes the intent.
        intent.action.sendReactingLogData(reactingLog)
        super.processWidgetClick(context, intent)
    }

    override fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // No immediate update happens on this path. The widget keeps its previous views until the
        // flow emits a non-null item, and null emissions are skipped, leaving the old content in
        // place.
        if (CookieSync.isLogin()) {
            launchCoroutineScope {
                requestSsgPointPecn().collect { ssgPointData: SsgPointData? ->
                    if (ssgPointData === null) return@collect
                    // Each emission rebuilds the full views and applies them to every id in
                    // appWidgetIds.
                    withContextMain {
                        appWidgetManager.updateAppWidget(
                            appWidgetIds,
                            getRemoteView(context, ssgPointData.sg_point_cardno, ssgPointData.sg_point_count)
                        )
                    }
                }
            }
        } else {
            // Logged out: updates synchronously with the default null card fields.
            appWidgetManager.updateAppWidget(appWidgetIds, getRemoteView(context))
        }
    }

}
