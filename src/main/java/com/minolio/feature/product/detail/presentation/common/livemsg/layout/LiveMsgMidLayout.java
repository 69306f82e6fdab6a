/*
 * Shows a small popup that rolls through live messages one at a time and hides itself after one
 * full pass or when closed. setMidLiveMsgData fills two stacked layers and resets the index.
 * onVisibleChange(VISIBLE) then starts a handler tick every rollingInterval milliseconds. Each
 * tick slides the current layer down and brings the standby layer in from the top with the next
 * message. msgIndex, currentLayout, visibility and rolling are shared by these paths. rolling
 * turns false after a close or a full pass, and nothing here sets it back to true, so the popup
 * stays down for the rest of this view's life.
 */
package com.minolio.feature.product.detail.presentation.common.livemsg.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.environs.SsgApplication;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AreaCode;
import unnamed.ClickGuard;
import unnamed.DisplayUtils;
import unnamed.FragmentState;
import kr.co.minolio.R;
import unnamed.ReactingBuilders;
import unnamed.ProductFilterState;
import unnamed.LiveMsgUiData;
import unnamed.SimpleAnimatorListener;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.ProductListType;
import unnamed.ReactingLogger;
import unnamed.SearchEventSection;

/**
 * 공통 라이브 메세지 팝업 (메세지를 한 바퀴 롤링한 뒤 닫힌다)
 */
public class LiveMsgMidLayout extends FrameLayout {

    /**
     * 공통 라이브 메세지 팝업의 레이어 타입
     */
    public enum LayerType {
        /**
         * 상품상세
         */
        DETAIL,
        /**
         * 딜
         */
        DEAL,
        /**
         * 딜 레이어
         */
        DEAL_LAYER
    }


    public final boolean flag = false;


    public View rootView;
    public View layout1;
    public View layout2;
    public View closeButton1;
    public View closeButton2;

    /**
     * True while the view is in a window. Handler ticks that arrive while it is false are dropped
     * without queueing the next one.
     */
    public boolean attached = false;

    public TextView textView1;
    public TextView textView2;
    public ArrayList<LiveMsgUiData> msgList;

    public LayerType layerType = LayerType.DETAIL;
    /**
     * Cleared by close and at the end of a full pass. Once false, close, onVisibleChange and
     * startRolling all return at once, and setMidLiveMsgData stops resetting msgIndex.
     */
    public boolean rolling = true;

    /**
     * Index of the message on the current layer. setMidLiveMsgData resets it to 0 only while
     * rolling is still true.
     */
    public int msgIndex = 0;

    /**
     * The layer now on screen, either layout1 or layout2. Each roll swaps it for the other.
     */
    public View currentLayout;
    /**
     * Last visibility accepted by onVisibleChange, starting at INVISIBLE. Both rolling and showing
     * newly set data require it to be VISIBLE.
     */
    public int visibility = View.INVISIBLE;

    /**
     * Milliseconds between rolls. With three messages, ticks at 3, 6 and 9 seconds show message 1,
     * show message 2, and then hide the popup.
     */
    public final int rollingInterval = 3000;
    public final int msgWhat = 100;
    public String siteNo;
    public String msgLabel;
    public FragmentState fragmentState;
    public ProductFilterState parentState;

    public LiveMsgMidLayout(Context context) {
        this(context, null);
    }

    public LiveMsgMidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_layout_detail_live_msg_mid, this, true);
        rootView = view;
        layout1 = view.findViewById(R.id.layoutLiveMsg01);
        textView1 = view.findViewById(R.id.tvLiveMsg01);
        closeButton1 = view.findViewById(R.id.btnClose01);
        layout2 = view.findViewById(R.id.layoutLiveMsg02);
        textView2 = view.findViewById(R.id.tvLiveMsg02);
        closeButton2 = view.findViewById(R.id.btnClose02);
        setClickListeners();
    }

    public final void setClickListeners() {
        // Without layout1 nothing is set up here, and setMidLiveMsgData returns at the same check.
        if (layout1 == null) return;

        // The popup starts hidden, with both layers invisible until data is set.
        rootView.setVisibility(GONE);
        layout1.setVisibility(View.INVISIBLE);
        layout2.setVisibility(View.INVISIBLE);
        closeButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        closeButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /** 공통 메세지 영역 컨테이너 타입 셋팅 */
    public void setDealLayerType() {
        layerType = LayerType.DEAL_LAYER;
    }

    public void setDealType() {
        layerType = LayerType.DEAL;
    }


    /**
     * 팝업 닫기 로그용 부모 State
     * @param parentState 설정되면 닫기 로그에 부모의 itemId와 comm_id를 함께 보낸다
     */
    public void setParentState(ProductFilterState parentState) {
        this.parentState = parentState;
    }

    /** 해당화면 로그용 State */
    public void setiFragmentState(FragmentState itemState) {
        this.fragmentState = itemState;
    }

    /** As below, for screens that show no message label. */
    public void setMidLiveMsgData(ArrayList<LiveMsgUiData> list, String siteNo) {
        setMidLiveMsgData(list, siteNo, null);
    }

    public void setMidLiveMsgData(ArrayList<LiveMsgUiData> list, String siteNo, String msgLabel) {

        stopRolling();

        if (layout1 == null) return;

        this.siteNo = siteNo;
        this.msgLabel = msgLabel;
        this.msgList = list;
        // msgList keeps the list exactly as passed, so a null list leaves msgList null and every
        // rolling method returns early. The local empty list only serves the counts below.
        if (list == null) list = new ArrayList<>();
        int cnt = list.size();

        log("Mid  setMidLiveMsgData() msgCnt : " + cnt);

        String firstMessage = cnt > 0 ? list.get(0).getLiveCnttMiddle() : "";
        String secondMessage = cnt > 1 ? list.get(1).getLiveCnttMiddle() : "";

        textView1.setText(firstMessage);
        textView2.setText(secondMessage);

        // The first layer returns to the 10 dp resting offset that the animations also use as
        // startY.
        layout1.setY(DisplayUtils.dpToPx(SsgApplication.sActivityContext, 10));
        layout1.setVisibility(VISIBLE);
        layout2.setVisibility(INVISIBLE);
        // 보이는 상태가 아니거나 메세지가 없으면 팝업을 감춘다.
        rootView.setVisibility((visibility == VISIBLE && cnt != 0) ? VISIBLE : GONE);
        if(rolling) msgIndex = 0;
        currentLayout = layout1;
    }

    /**
     * Maps the layer type to the first depth of the area code given to setTareaCdOld in the close
     * log: DETAIL gives D1_PROD, DEAL gives D1_DEAL and DEAL_LAYER gives D1_CMPT.
     */
    private String getDepth1() {
        String result = ProductListType.Depth.D1_PROD;
        if (layerType == LayerType.DEAL_LAYER) {
            result = ProductListType.Depth.D1_CMPT;
        }else  if (layerType == LayerType.DEAL) {
            result = ProductListType.Depth.D1_DEAL;
        }
        return result;
    }
    public final void close() {
        // Runs at most once. After a close or a full pass, rolling is false and the button does
        // nothing, and a second tap inside the double-click guard is also ignored.
        if (!rolling) return;
        if (ClickGuard.checkDoubleClick()) return;

        stopRolling();
        rolling = false;
        visibility = View.INVISIBLE;

        // 닫기 로그발송
        String depth1 = getDepth1();
        String tareaCd = "";
        UnitTextInfo logicParam = null;
        // fragmentState is read without a null check, so setiFragmentState must be called before
        // the close button is used. A null state inside it skips the log but still hides the
        // popup.
        ProductFilterState paramState = fragmentState.getState();
        if (paramState != null) {
            String itemId      = paramState.getItemId();

            switch (layerType) {
                case DETAIL: tareaCd = "00006_000000001"; break;
                case DEAL   :        tareaCd = "00004_000000001"; break;
                case DEAL_LAYER:
                    tareaCd = "00005_000000001";

                    // 부모 State가 있으면 부모의 itemId로 보내고 comm_id를 함께 보낸다.
                    if (parentState != null) {
                        itemId = parentState.getItemId();
                        logicParam = new UnitTextInfo("comm_id", paramState.getItemId());
                    }

                    break;
            }

            ReactingLogData.DtlInfo sbInfo = new ReactingLogData.ReactingUnitBuilder( "text", "", "" ).setUnitIndex(0);
            ReactingLogData logMap = ReactingBuilders.createBuilder(fragmentState, tareaCd, SearchEventSection.ITEM, itemId, sbInfo)
                    .setSiteNo(siteNo)
                    .setTareaCdOld(new AreaCode(depth1, ProductListType.Depth.D2_LIVE).setDepth3(ProductListType.Depth.D3_CLOSE))
                    .get();
            if (logicParam != null) {
                ReactingLogger.sendReacting(  "t00060", logMap, new UnitTextInfo("tarea_addt_val", "\ub2eb\uae30"), logicParam);
            } else {
                ReactingLogger.sendReacting(  "t00060", logMap, new UnitTextInfo("tarea_addt_val", "\ub2eb\uae30"));
            }
        }
        setHideAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        log("onAttachedToWindow()");
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        log("onDetachedFromWindow()");
        attached = false;
    }

    /**
     * Handled as hiding: this stops rolling and sets the root invisible, as long as messages exist
     * and rolling is still on.
     */
    public void onLoadingNewData() {
        onVisibleChange(View.INVISIBLE);
    }

    public void onPauseView() {
        log("Mid onPauseView()");
        stopRolling();
    }
    /**
     * Resuming restarts the timer only under the same conditions as startRolling, and the next
     * roll comes a full interval later.
     */
    public void onResumeView() {
        log("Mid onResumeView()");
        startRolling();
    }
    public void onVisibleChange(int visibility) {
        if (!rolling) return;

        ArrayList list = this.msgList;
        int cnt = 0;
        if (list != null) cnt = list.size();
        if (list == null || cnt == 0) return;

        // A repeated call with the same visibility does nothing, so the timer is not reset.
        if (this.visibility == visibility) return;

        this.visibility = visibility;

        rootView.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            log("Mid  onVisibleChange()  VISIBLE");
            startRolling();
        } else {
            log("Mid  onVisibleChange()  GONE");
            stopRolling();
        }
    }

    /**
     * Queues one tick rollingInterval from now and replaces any pending tick. It needs messages,
     * rolling still on and VISIBLE as the last accepted visibility.
     */
    public final void startRolling() {
        ArrayList list = this.msgList;
        int cnt = 0;
        if (list != null) cnt = list.size();
        if (list == null || cnt == 0) return;
        if (!rolling) return;
        if (visibility != View.VISIBLE) return;
        if (msgIndex == 0) {
            textView1.setText(msgList.get(0).getLiveCnttMiddle());
        }
        handler.removeMessages(msgWhat);
        handler.sendEmptyMessageDelayed(msgWhat, rollingInterval);
    }

    /**
     * Only removes pending ticks. msgIndex and currentLayout stay as they are, so startRolling
     * continues from the same message.
     */
    public final void stopRolling() {
        handler.removeMessages(msgWhat);
    }

    public final void onRollingTimer2() {
        log("Mid  onRollingTimer()");
        ArrayList list = this.msgList;
        int cnt = 0;
        if (list != null) cnt = list.size();
        if (list == null || cnt == 0) return;

        doRollingLiveMsg2();
    }

    /**
     * Slides the layer on screen up by its own height over 300 ms, then sets the whole popup to
     * GONE. With no messages or no current layer, nothing moves.
     */
    public final void setHideAnimation() {
        ArrayList list = this.msgList;
        int cnt = 0;
        if (list != null) cnt = list.size();
        if (list == null || cnt == 0) return;
        if (currentLayout == null) return;

        int startY = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 10);
        // 1. 보여지고 있는 항목이 hide
        final View viewA = currentLayout;
        log("Mid  setHideAni()");

        int height = viewA.getHeight();
        viewA.setY(startY);
        viewA.setVisibility(VISIBLE);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", -height);
        ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(viewA, pvhY);
        final AnimatorSet oas = new AnimatorSet();
        oas.setDuration(300);
        oas.playTogether(oa1);
        oas.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (SsgApplication.sActivityContext == null) return;
                if (rootView != null) {
                    rootView.setVisibility(GONE);
                    stopRolling();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {}
        });
        oas.start();
    }





    /**
     * 현재 레이어는 아래로 내리고, 대기 레이어에 다음 메세지를 넣어 위에서 내려 보여준다.
     */
    public final void doRollingLiveMsg2() {
        ArrayList list = this.msgList;
        int cnt = 0;
        if (list != null) cnt = list.size();
        if (list == null || cnt == 0) return;

        final View layout = layout1;
        if (layout == null) return;

        final int startY = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 10);
        log("Mid  doRollingLiveMsg()  cnt: " + cnt);
        if (cnt < 1) return;

        // Example with three messages: index 0 becomes 1, then 2, then (2 + 1) % 3 = 0, which ends
        // the pass instead of showing message 0 again. A single message ends the pass on the first
        // tick.
        int pos = msgIndex;
        int prevPos = pos;
        pos = (pos + 1) % cnt;
        msgIndex = pos; // 멤버변수 재할당

        if (pos == 0) {
            // 한 바퀴 돌면 롤링을 멈추고 감춘다.
            stopRolling();
            visibility = View.INVISIBLE;
            rolling = false;
            msgIndex = prevPos; // 마지막으로 보여준 위치를 유지한다.
            setHideAnimation();
            return;
        }
        final View viewA = currentLayout;
        final View viewB = (viewA == layout1) ? layout2 : layout1; // 대기할 레이어
        final TextView tvB = (viewA == layout1) ? textView2 : textView1; // 대기할 레이어 TextView

        currentLayout = viewB; // 멤버변수 재할당
        log("Mid  doRollingLiveMsg() pos: " + pos);

        int height = rootView.getHeight();  // container의 height에서 조정되도록 한다.
        // 1. 보여지고 있는 항목이 hide
        viewA.setY(startY);
        viewA.setVisibility(VISIBLE);
        // Moving the outgoing layer to y equal to the container height pushes it past the bottom
        // edge.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", height);
        ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(viewA, pvhY);

        tvB.setText(msgList.get(pos).getLiveCnttMiddle());
        // 2. 숨겨지고있는 항목이 show
        viewB.setY(-viewB.getHeight());
        viewB.setVisibility(VISIBLE);
        // The incoming layer overshoots to twice startY (20 dp), and the end listener then eases
        // it back to startY (10 dp) over another 300 ms.
        PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat("y", startY + (startY));
        ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(viewB, pvhY2);

        // 다 보여지면 다시 원위치....
        final View viewC = viewB;
        AnimatorSet oas = new AnimatorSet();
        oas.setDuration(300);
        oas.playTogether(oa1, oa2);
        oas.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the activity context is gone, the layer is left where the first animation
                // put it.
                if (SsgApplication.sActivityContext == null) return;
                if (viewC != null) {
                    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", startY);
                    ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(viewC, pvhY);
                    oa.setDuration(300);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {}
        });
        oas.start();
    }


    // region   내부용

    public final void log(String msg) {}

    /**
     * Each handled tick performs one roll and then queues the next one rollingInterval later. A
     * tick that arrives while the view is detached, or without an activity context, is ignored
     * without queueing another, so rolling then waits for startRolling.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (SsgApplication.sActivityContext == null) return;
            if (!attached) return;

            switch (msg.what) {
                case msgWhat:
                    onRollingTimer2();
                    handler.removeMessages(msgWhat);
                    handler.sendEmptyMessageDelayed(msgWhat, rollingInterval);
                    break;
            }
        }
    };
    // endregion
}
