/*
 * Base for API requests. Each request keeps its parameters in a RequestParams, turns them into a
 * JSON body with a "common" block and an optional "params" block, and sends itself through a
 * NetCallWithRetry. Before sending, send fills the per-instance mandatory JSON and URL maps with
 * viewSiteNo, plus static extra GET params, unless the host or path is excluded. buildSsgNetApi
 * then hands the URL map and the front API version to the interceptors of the client it builds.
 * The static extra-param map is shared by every request and is emptied by each call to the full
 * send overload, which every other send overload delegates to.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapterFactory;
import com.minolio.net.SsgNetApi;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.Regex;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

/**
 * API Request Base Class
 */
public abstract class BaseApiRequest<T> implements CallWithResponseType {
    /**
     * Task created by the latest send; removeTask cancels only this one.
     */
    protected NetCallWithRetry mNetTask;

    /**
     * Accumulates "name=value;" pairs from addExtraCookie and is the default cookie string for
     * buildSsgNetApi(baseUrl) and the TypeAdapterFactory overload.
     */
    protected String mExtraCookies;


    /** 자동 재요청 여부 */
    protected boolean autoRetry = true;

    /** 임의 요청 타임아웃 설정 (특정요청에 대해 사용한다.) */
    protected long customTimeout;
    /** Splash 와 관련된 최초 요청 여부 */
    protected boolean isSplash;





    /**
     * Formats the "ts" common field as a 14-digit year-to-second stamp.
     */
    protected SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);

    /**
     * Replaced wholesale by send whenever a non-null RequestParams is passed.
     */
    protected RequestParams mParameters = RequestParams.create();

    /**
     * API 식별용 태그
     */
    private String mIdentifier = "";

    /**
     * Returns the last body built by addCommonParam, or null if no body method has run yet.
     */
    public JsonObject getRequestValue() {
        return requestValue;
    }

    /**
     * Set as a side effect of every addCommonParam call, including getDefaultParam.
     */
    private JsonObject requestValue;

    /**
     * Holds only keys in MANDATORY_JSON_PARAM_KEYs and is never cleared, so a value set by one
     * send persists into later sends of this instance.
     */
    private Map<String, String> mMandatory_jsonParams = new HashMap<>();
    /**
     * Holds only keys in MANDATORY_URL_PARAM_KEYs; it is handed to MandatoryParamInterceptor after
     * buildSsgNetApi builds the client.
     */
    private Map<String, String> mMandatory_urlParams = new HashMap<>();


    /**
     * Static, so entries added for one request are seen by whichever request calls send next; that
     * send either copies them or drops them when it clears the map.
     */
    private static Map<String, String> mMandatory_additionalGetParams = new HashMap<String, String>();

    /**
     * Copies the static entries into this instance's URL map, but the whitelist check keeps only
     * listed keys: "pushid" survives, any other key is silently dropped.
     */
    private void addMandatoryAdditionalParam_toUrl() {
        if (mMandatory_additionalGetParams != null && mMandatory_additionalGetParams.size() > 0) {
            for (String key : mMandatory_additionalGetParams.keySet()) {
                addMandatoryParam_toUrl(key, mMandatory_additionalGetParams.get(key));
            }
        }
    }

    /**
     * Keys outside the JSON whitelist are ignored without error.
     */
    private void addMandatoryParam_toJson(String key, String value) {
        if (checkValidMandatory_jsonParamKey(key)) {
            mMandatory_jsonParams.put(key, value);
        }
    }

    /**
     * Keys outside the URL whitelist are ignored without error.
     */
    private void addMandatoryParam_toUrl(String key, String value) {
        if (checkValidMandatory_urlParamKey(key)) {
            mMandatory_urlParams.put(key, value);
        }
    }

    public static void addMandatory_additionalGetParams(String key, String value) {
        mMandatory_additionalGetParams.put(key, value);
    }

    /**
     * 요청 시 공통으로 들어가야하는 필수 Param 변수명을 설정한다.
     */

    public final static String[] MANDATORY_JSON_PARAM_KEYs = {"viewSiteNo",};
    /**
     * Whitelist for URL mandatory params; static extra params must use one of these names to be
     * sent.
     */
    public final static String[] MANDATORY_URL_PARAM_KEYs = {"viewSiteNo","pushid","pushdtlid"};

    /**
     * Matched by substring, so any host containing one of these fragments skips the mandatory
     * params.
     */
    public final static String[] MANDATORY_EXCEPT_HOSTs = {".cdn.example",".log.example","ads.shop.example"};
    public final static String[] MANDATORY_EXCEPT_PATHs = {};
    /**
     * Matched as a suffix, so a path such as "/a/b.json" skips the mandatory params.
     */
    public final static String[] MANDATORY_EXCEPT_PATH_EXTENSIONs = {".json"};


    /**
     * Exact, case-sensitive comparison against the whitelist.
     */
    public static boolean checkValidMandatory_jsonParamKey(String key) {
        for (String keyName: MANDATORY_JSON_PARAM_KEYs) {
            if(keyName.equals(key)) {
                return true;
            }
        }
        return false;
    }
    public static boolean checkValidMandatory_urlParamKey(String key) {
        for (String keyName: MANDATORY_URL_PARAM_KEYs) {
            if(keyName.equals(key)) {
                return true;
            }
        }
        return false;
    }
    /**
     * A null or empty host returns false, so mandatory params are still added for it.
     */
    public static boolean checkExceptMandatory_host(String host) {

        boolean isEndWith = false;
        if (TextUtils.isEmpty(host)) {
            return isEndWith;
        }
        else {
            for (String exHost : MANDATORY_EXCEPT_HOSTs) {
                if(host.contains(exHost)) {
                    isEndWith = true;
                    break;
                }
            }
        }
        return isEndWith;
    }
    /**
     * Tries the substring list first; with MANDATORY_EXCEPT_PATHs empty, only the extension suffix
     * check can match.
     */
    public static boolean checkExceptMandatory_path(String path) {
        boolean isEndWith = false;

        for (String exPath : MANDATORY_EXCEPT_PATHs) {
            if(path.contains(exPath)) {
                isEndWith = true;
                break;
            }
        }

        if(!isEndWith) {
            for (String exPath : MANDATORY_EXCEPT_PATH_EXTENSIONs) {
                if (path.endsWith(exPath)) {
                    isEndWith = true;
                    break;
                }
            }
        }

        return isEndWith;
    }

    /**
     * API Identifier 설정
     *
     * @param identifier API Identifier
     * @return 현재 요청 객체
     */
    public T setIdentifier(String identifier) {
        // Unchecked cast that returns this for chaining, relying on T being the concrete subclass
        // type.
        mIdentifier = identifier;

        return (T) this;
    }

    /**
     * API Identifier 반환
     *
     * @return identifier
     */
    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * False selects the snake_case common keys and skips ApiVersionInterceptor; subclasses return
     * true to get camelCase keys and the version check.
     */
    public boolean isFrontApi() {
        return false;
    }

    public void setSplash(boolean splash) {
        isSplash = splash;
    }
    /**
     * A negative value means no version; for a front API in a debug build this triggers the
     * on-screen warning in buildSsgNetApi.
     */
    public int getFrontApiVersion() {
        return -1;
    }

    /**
     * 요청 서버 정보 반환
     *
     * @return String host
     */
    public abstract String getReqHost();

    /**
     * 요청 API 경로 반환
     *
     * @return String API Request Path
     */
    public abstract String getReqPath();

    /**
     * JSON 형태의 파라미터 생성하여 반환
     *
     * @return JSON형태 Request 객체
     */
    public JsonObject getNetJsonObject() {
        // Same body without the "cacheCmd" entry.
        return getNetJsonObject(false);
    }


    /**
     * Copies only String values into the given object and returns that same object; numbers,
     * booleans and JSON elements are skipped.
     */
    public JsonObject addAllParameters(JsonObject jsonObject) {
        RequestParams fp = mParameters;
        for(int i = 0 ; i < fp.size(); i++) {
            String k = fp.keyAt(i);
            Object v = fp.valueAt(i);
            if(v instanceof String) {
                jsonObject.addProperty(k, (String)v);
            }
        }
        return jsonObject;
    }


    /**
     * Produces a body that has only the "common" block and no "params".
     */
    public JsonObject getDefaultParam() {
        return addCommonParam(null);
    }

    public JsonObject getDefaultParam(boolean isGetCache) {
        return addCommonParam(null, isGetCache);
    }

    @Deprecated
    public JsonObject addCommonParam(@Nullable JsonObject param) {
        return addCommonParam(param, false);
    }

    /**
     * Builds the "common" block with keys named for the API style, appends the mandatory JSON
     * params, and wraps it as {"common":…, "params":…}. The result is also stored in requestValue.
     */
    private JsonObject addCommonParam(@Nullable JsonObject param, boolean isGetCache) {
        final JsonObject common = new JsonObject();

        if (isFrontApi()) {
            common.addProperty("ts", mDateFormat.format(new Date(System.currentTimeMillis())));
            common.addProperty("mobilAppNo", AppNumberResolver.INSTANCE.getAppNo());
            common.addProperty("aplVer", DeviceInfoUtils.getVersionName());
            common.addProperty("osCd", "10");
            // The device-type field is omitted when no activity is held, as can happen early in
            // app start.
            FragmentActivity activityContext = SsgApplication.sActivityContext;
            if(activityContext != null) {
                // Tablet devices are sent as "30", all others as "20".
                common.addProperty("instlDvcd", TabletUtils.isTablet(activityContext,true)? "30": "20");
            }
            common.addProperty("dispDvicDivCd","30");
            common.addProperty("appFuncNo", LoginChecker.getAppFuncNo());

        } else {
            common.addProperty("ts", mDateFormat.format(new Date(System.currentTimeMillis())));
            common.addProperty("mobil_app_no", AppNumberResolver.INSTANCE.getAppNo());
            common.addProperty("apl_ver", DeviceInfoUtils.getVersionName());
            common.addProperty("os_cd", "10");
            FragmentActivity activityContext = SsgApplication.sActivityContext;
            if(activityContext != null) {
                common.addProperty("instl_dvcd", TabletUtils.isTablet(activityContext,true)? "30": "20");
            }
            common.addProperty("dispDvicDivCd","30");
        }

        // send is the only caller that fills this map, so a body built before the first qualifying
        // send has no viewSiteNo here.
        if (mMandatory_jsonParams != null && mMandatory_jsonParams.size() > 0) {
            for (String key : mMandatory_jsonParams.keySet()) {
                common.addProperty(key, mMandatory_jsonParams.get(key));
            }
        }



        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("common", common);
        if (param != null) {
            jsonObject.add("params", param);
        }
        // Adds "cacheCmd":"pass" at the top level, beside "common" and "params".
        if (isGetCache) {
            jsonObject.addProperty("cacheCmd", "pass");
        }
        requestValue = jsonObject;
        return jsonObject;
    }

    /**
     * JSON 형태의 파라미터 생성하여 반환
     *
     * @param isGetCache true 이면 cacheCmd 를 추가한다
     * @return JSON형태 Request 객체
     */
    public JsonObject getNetJsonObject(boolean isGetCache) {
        // Keeps value types: Integer 3 becomes the JSON number 3 and Boolean true becomes true.
        // Values of any other type are dropped, and null keys or values are skipped.
        final JsonObject p = new JsonObject();

        String key = "";
        Object v = null;
        if (!mParameters.isEmpty()) {
            for (int i = 0, len = mParameters.size(); i < len; i++) {
                key = mParameters.keyAt(i);
                if (key == null) continue;

                v = mParameters.getObject(key);
                if (v == null) continue;

                if (v instanceof JsonElement) {
                    p.add(key, (JsonElement) v);
                } else if (v instanceof Boolean) {
                    p.addProperty(key, (Boolean) v);
                } else if (v instanceof Number) {
                    p.addProperty(key, (Number) v);
                } else if (v instanceof String) {
                    p.addProperty(key, (String) v);
                }
            }
        }

        return addCommonParam(p, isGetCache);
    }

    /**
     * 빈 Array, Empty String 등 유용하지 않은 key를 배제한 JsonObject를 반환한다.
     *
     * @return 유용한 키만을 담고 있는 JsonObject
     */
    public JsonObject getNetRawJsonObject() {
        return getNetRawJsonObject(false);
    }

    /**
     * 빈 Array, Empty String 등 유용하지 않은 key를 배제한 JsonObject를 반환한다.
     *
     * @param isGetCache true 이면 cacheCmd 를 추가한다
     * @return 유용한 키만을 담고 있는 JsonObject
     */
    public JsonObject getNetRawJsonObject(boolean isGetCache) {
        // Stringifies everything except JsonArray. Boolean true becomes "true", and a JsonObject
        // becomes its serialized text, not a nested object. Empty arrays and values whose text is
        // empty are omitted.
        final JsonObject p = new JsonObject();

        String key = "";
        Object v = null;
        if (!mParameters.isEmpty()) {
            for (int i = 0, len = mParameters.size(); i < len; i++) {
                key = mParameters.keyAt(i);
                v = mParameters.get(key);
                if (key == null || v == null) continue;

                if (v instanceof JsonArray) {
                    JsonArray value = (JsonArray) v;
                    if (value.size() > 0) {
                        p.add(key, value);
                    }
                } else {
                    if (!v.toString().isEmpty()) {
                        p.addProperty(key, v.toString());
                    }
                }
            }
        }
        return addCommonParam(p, isGetCache);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo) {
        // Leaves the current parameters, sends with no callbacks, asynchronously, and asks for the
        // retry dialog.
        send(viewSiteNo, null, null, null);
    }

    public void send(ViewSiteParam viewSiteNo, final boolean isSync) {
        send(viewSiteNo, null, isSync, null, null);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams) {
        send(viewSiteNo, requestParams, null, null);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestCallback apiCallback) {
        send(viewSiteNo, null, apiCallback, null);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestCallback apiCallback, NetCallback netCallback) {
        send(viewSiteNo, null, apiCallback, netCallback);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams,
                     RequestCallback apiCallback) {
        send(viewSiteNo, requestParams, apiCallback, null);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams,
                     RequestCallback callback, NetCallback netCallback) {
        // Defaults to an asynchronous request with the retry dialog requested.
        send(viewSiteNo, requestParams, false, true, callback, netCallback);
    }

    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams,
                     final boolean isSync,
                     RequestCallback apiCallback) {
        send(viewSiteNo, requestParams, isSync, true, apiCallback, null);
    }

    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams,
                     final boolean isSync,
                     RequestCallback apiCallback, NetCallback netCallback) {
        send(viewSiteNo, requestParams, isSync, true, apiCallback, netCallback);
    }

    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams,
                     final boolean isSync,
                     final boolean isRetryDialog,
                     RequestCallback apiCallback) {
        send(viewSiteNo, requestParams, isSync, isRetryDialog, apiCallback, null);
    }
    /**
     * Request를 전송한다.
     */
    public void send(ViewSiteParam viewSiteNo, RequestParams requestParams,
                     final boolean isSync,
                     final boolean isRetryDialog,
                     RequestCallback apiCallback, NetCallback netCallback) {

        // Null keeps the parameters already set on this instance.
        if (requestParams != null) {
            mParameters = requestParams;
        }

        // Mandatory params are added only when siteNo is non-empty and neither the host nor the
        // path is excluded. For a host containing ".log.example", no viewSiteNo is added, and the
        // static extras are not copied but are still cleared below.
        if(viewSiteNo != null ) {
            if(!TextUtils.isEmpty(viewSiteNo.siteNo)) {
                if (!checkExceptMandatory_host(getReqHost())) {
                    if (!checkExceptMandatory_path(getReqPath())) {
                        addMandatoryParam_toUrl("viewSiteNo", viewSiteNo.siteNo);
                        addMandatoryParam_toJson("viewSiteNo", viewSiteNo.siteNo);
                        addMandatoryAdditionalParam_toUrl();
                    }
                }
            }
        }



        // In release builds the retry dialog is shown only for splash requests; debug builds keep
        // the caller's choice.
        boolean isShowRetryDialog = isRetryDialog;
        if (!BuildConfig.DEBUG) {
            if(!isSplash) {
                isShowRetryDialog = false;
            }
        }


        // Emptied whether or not the entries were copied above, so static extras apply to at most
        // one send.
        mMandatory_additionalGetParams.clear();

        // Held locally: a send of the same request on another thread may replace mNetTask meanwhile.
        NetCallWithRetry netTask = new NetCallWithRetry(this);
        mNetTask = netTask;
        // 동기 요청은 0, 비동기 요청은 1
        netTask.setMode(isSync ? 0 : 1);
        // Passes the retry-dialog choice after the release-build override has been applied.
        netTask.setRetryDialog(isShowRetryDialog);
        netTask.setSplash(isSplash);

        // Runs after the mandatory maps are filled, so clients built from here on see them.
        netTask.request(apiCallback, netCallback);
    }

    /**
     * {@link #send(ViewSiteParam, RequestParams, RequestCallback)} for the mall screens under the
     * bottom bar. A maintenance (inspection) answer is handled by the network layer, as for every
     * request.
     */
    public void sendWithMallBottomInspection(ViewSiteParam viewSiteNo, RequestParams requestParams,
                                             RequestCallback apiCallback) {
        send(viewSiteNo, requestParams, apiCallback);
    }

    /**
     * Request 객체 반환
     *
     * @return {@link RequestParams} Request 객체
     */
    @NotNull
    public RequestParams getParameters() {
        // Returns the live object, so callers can add parameters before send.
        return mParameters;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public void setCustomTimeout(long customTimeout) {
        this.customTimeout = customTimeout;
    }

    /**
     * Builds a client with only the caller's interceptors. It sets no cookie jar, no
     * mandatory-param or version interceptor, and no custom timeout, and it forces auto retry on
     * regardless of the autoRetry field.
     */
    public SsgNetApi buildExt3PartyApi(String baseUrl, Interceptor... interceptors) {
        SsgNetApi.SsgNetApiBuilder builder = new SsgNetApi.SsgNetApiBuilder(baseUrl, getReqPath());
        builder.interceptors(interceptors);
        builder.setAutoRetry(true);
        return builder.build();
    }

    /**
     * Uses the cookies accumulated by addExtraCookie.
     */
    public SsgNetApi buildSsgNetApi(String baseUrl) {
        return buildSsgNetApi(baseUrl, mExtraCookies);
    }
    public SsgNetApi buildSsgNetApi(String baseUrl, String extraCookies) {
        return buildSsgNetApi(baseUrl, extraCookies, false, null);
    }

    public SsgNetApi buildSsgNetApi(String baseUrl, @Nullable TypeAdapterFactory typeAdapterFactory) {
        return buildSsgNetApi(baseUrl, mExtraCookies, false, typeAdapterFactory);
    }

    /**
     * Passes null cookies, so this overload always uses BaseCookieJar and ignores mExtraCookies.
     */
    public SsgNetApi buildSsgNetApi(String baseUrl, boolean isCache) {
        return buildSsgNetApi(baseUrl, null, isCache, null);
    }
    /**
     * An empty cookie string installs BaseCookieJar. Otherwise a StringCookieJar is added as an
     * extra handler, and setCookieHandler is not called.
     */
    public SsgNetApi buildSsgNetApi(String baseUrl, String extraCookies, boolean isCache, @Nullable TypeAdapterFactory typeAdapterFactory) {
        SsgNetApi.SsgNetApiBuilder builder = new SsgNetApi.SsgNetApiBuilder(baseUrl, getReqPath());
        if (TextUtils.isEmpty(extraCookies)) {
            builder.setCookieHandler(new BaseCookieJar());
        } else {
            StringCookieJar extraJar = new StringCookieJar(extraCookies);
            builder.addExtraCookieHandler(extraJar);
        }

        // Created without its URL map; the map is injected after build in the loop below.
        builder.interceptors(new MandatoryParamInterceptor()); //필수파라미터 interceptor 추가

        if(SsgPrefs.INSTANCE.sentryActiveValue()) {
            builder.interceptors(SentryInitializer.INSTANCE.makeSentryInterceptor()); //Sentry interceptor 추가
        }

        if(isFrontApi()) {
            builder.interceptors(new ApiVersionInterceptor()); //필수파라미터 apiVersion interceptor
            final int version = getFrontApiVersion();
            // Debug-only check for a front API without a version. A path containing "/dp/api/v2/"
            // sets result to 1 and passes; "/dp/api/item" or an empty path shows a warning.
            if (BuildConfig.DEBUG && version < 0) {
                final String path = getReqPath();
                String desc = "";
                int result = 0;
                if (TextUtils.isEmpty(path)) {
                    desc = "Validation 체크를 위해 Path 데이터를 넣어주세요.";
                } else {
                    desc = "Version 정보가 없습니다!" + "\n" + path;
                    Regex regex = new Regex("/dp/api/v([0-9]+)/");
                    if (regex.containsMatchIn(path)) {
                        result = 1;
                    }
                }
                if (result == 0) {
                    final String finalDesc = desc;
                            // Posted to the main looper because the Snackbar touches views, while
                            // the client may be built on another thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                            Fragment f = FragmentStackManager2.getTopFragment(SsgApplication.sActivityContext);
                            View anchor = null;
                            if (f != null) {
                                anchor = f.getView();
                            }
                            // Falls back to the activity's decor view when there is no top
                            // fragment or it has no view.
                            final Snackbar msg = Snackbar.make(anchor == null ? SsgApplication.sActivityContext.getWindow().getDecorView() : anchor, finalDesc, Snackbar.LENGTH_LONG);

                            msg.addCallback(new Snackbar.Callback() {
                                @Override
                                public void onShown(Snackbar sb) {
                                    // Vibrates for one second when the warning appears.
                                    VibrationHelper.vibrate(SsgApplication.sActivityContext, 1000L);
                                }
                            });

                            msg.show();
                        });
                }
            }
        }

        if (isCache) {
            builder.setCache(SsgApplication.getContext(), isCache);
        }
        // Applies this instance's retry and timeout settings; a customTimeout of 0 is passed
        // through as is.
        builder.setAutoRetry(autoRetry);
        builder.setCustomTimeout(customTimeout);

        builder.setTypeAdapterFactory(typeAdapterFactory);
        SsgNetApi api = builder.build();

        // Finds the interceptors on the built client and gives them this instance's URL mandatory
        // map and front API version.
        if(api != null && api.getInterceptors() != null) {
            for (Interceptor interceptor : api.getInterceptors()) {
                if(interceptor instanceof MandatoryParamInterceptor) {
                    ((MandatoryParamInterceptor) interceptor).setMandatoryUrlParams(mMandatory_urlParams);
                }
                if (interceptor instanceof ApiVersionInterceptor) {
                    ((ApiVersionInterceptor) interceptor).setVersion(getFrontApiVersion());
                }
            }
        }
        return api;
}

    @Override
    public abstract Call createCall();

    /**
     * Appends "name=value;" without escaping, so calling it with a=1 then b=2 yields "a=1;b=2;".
     */
    public void addExtraCookie(String name, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("=");
        sb.append(value);
        sb.append(";");

        if (mExtraCookies == null) {
            mExtraCookies = sb.toString();
        } else {
            mExtraCookies += sb.toString();
        }
    }

    /**
     * Request 진행 중지
     */
    public void removeTask() {
        // Does nothing when send has never run on this instance.
        if (mNetTask != null) {
            mNetTask.remove();
        }
    }


    @Override
    public Type getResponseType() {
        // Default null; subclasses override it to give the response type.
        return null;
    }


    /**
     * Carries the site number. A null or empty siteNo turns off the mandatory params in send.
     */
    public static class ViewSiteParam {

        public ViewSiteParam(String siteNo) {
            this.siteNo = siteNo;
        }

        public String siteNo;
    }

    /**
     * Adds nothing to ViewSiteParam and is accepted wherever that type is.
     */
    public static class MallRequestParams extends ViewSiteParam {

        public MallRequestParams(String siteNo) {
            super(siteNo);
        }
    }

    /**
     * Adds nothing to ViewSiteParam and is accepted wherever that type is.
     */
    public static class SiteParam extends ViewSiteParam {

        public SiteParam(String siteNo) {
            super(siteNo);
        }
    }

}
