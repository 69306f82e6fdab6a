/*
 * Builds and caches per-configuration holders of an OkHttp client and a Retrofit instance, from
 * which callers obtain service proxies. SsgNetApiBuilder collects settings through setters.
 * build() then checks the base URL, derives a string key from six of those settings, and returns
 * the instance stored under that key in the static instances map, or constructs and stores a new
 * one. The constructor copies the builder's fields and assembles the client with its timeouts,
 * cookie jar and interceptor chain. It then builds Retrofit over that client with a Gson converter
 * that can defer to an optional custom type adapter factory.
 */
package com.minolio.net;

import android.content.Context;
import android.text.TextUtils;

import com.environs.SsgApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.LogEvent;
import unnamed.CacheInterceptor;
import unnamed.CacheNetworkInterceptor;
import unnamed.CacheProvider;
import unnamed.DefaultInterceptor;
import unnamed.NetConfig;
import unnamed.NetLog;
import unnamed.NetworkLogInterceptor;
import unnamed.ResourceManager;
import unnamed.RetryInterceptor;
import unnamed.TrafficStatsInterceptor;

/**
 * 각각의 앱에서 사용할 Retrofit 서비스를 생성하는 클래스
 * 필수 입력: Base Url
 * 옵션: Timeout
 */
public class SsgNetApi {

    /**
     * Every setter returns the builder for chaining except setCache, which returns void and so
     * ends a chain.
     */
    public static class SsgNetApiBuilder {

        public String baseUrl; // 필수

        public String pathPrefix;


        public boolean autoRetry = true;
        public long customTimeout = 0;
        /**
         * Only addExtraCookieHandler sets this flag. setCookieHandler alone stores the jar without
         * changing it, so the two calls produce different keys in build().
         */
        public boolean extraCookieHandlerSet = false;
        public WeakReference<Context> contextRef;
        public boolean cacheEnabled = false; // 디폴트는 비활성 상태
        /**
         * Starts empty, and if it is still empty at construction the client gets a
         * DefaultInterceptor instead.
         */
        public List<Interceptor> interceptors = new ArrayList<>();
        public TypeAdapterFactory typeAdapterFactory;
        public CookieJar cookieJar;


        // 별도로 커스터마이징 할 일 있으면 사용
        public SsgNetApiBuilder interceptors(Interceptor... interceptor) {
            // A null or empty call is rejected rather than ignored. Repeated calls append, so an
            // interceptor passed twice is added twice.
            if (interceptor == null || interceptor.length == 0) {
                throw new IllegalArgumentException(
                        "interceptor is null or length is 0 !!");
            }
            this.interceptors.addAll(Arrays.asList(interceptor));
            return this;
        }

        public SsgNetApiBuilder setCookieHandler(CookieJar cookieHandler) {
            this.cookieJar = cookieHandler;
            return this;
        }

        public SsgNetApiBuilder setTypeAdapterFactory(TypeAdapterFactory factory) {
            this.typeAdapterFactory = factory;
            return this;
        }

        public SsgNetApiBuilder(String baseUrl, String pathPrefix) {
            this.baseUrl = baseUrl;
            this.pathPrefix = pathPrefix;
        }

        public SsgNetApiBuilder setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }


        /**
         * 반드시 유효한 값을 세팅해야 한다.
         */
        public SsgNetApiBuilder setCustomTimeout(long customTimeout) {
            this.customTimeout = customTimeout;
            return this;
        }


        public SsgNetApiBuilder addExtraCookieHandler(CookieJar extraCookieHandler) {
            this.extraCookieHandlerSet = true;
            setCookieHandler(extraCookieHandler);

            return this;
        }

        /**
         * The context is held weakly and handed to CacheProvider in createOkHttpClient; caching is
         * wired in only if a non-null Cache comes back.
         */
        public void setCache(Context context, boolean cacheEnabled) {
            this.contextRef = new WeakReference<>(context);
            this.cacheEnabled = cacheEnabled;
        }

        public SsgNetApi build() throws IllegalArgumentException {

            validateBaseUrl();

            String cacheKey = String.format("%s%s%s%s%s%s", baseUrl, pathPrefix, autoRetry, extraCookieHandlerSet, cacheEnabled, customTimeout);

            if (SsgNetApi.getInstances().containsKey(cacheKey)) {
                SsgNetApi entry = (SsgNetApi) SsgNetApi.getInstances().get(cacheKey);
                // A key present with a null value is removed here, and a fresh instance is stored
                // below.
                if (entry != null) {
                    return entry;
                }
                SsgNetApi.getInstances().remove(cacheKey);
            }

            SsgNetApi api = new SsgNetApi(this);
            SsgNetApi.getInstances().put(cacheKey, api);
            return api;
        }

        public final void validateBaseUrl() throws IllegalArgumentException {
            // TextUtils.isEmpty is true for null and for zero length only, so a string of spaces
            // passes through unchanged.
            if (TextUtils.isEmpty(this.baseUrl)) {
                // BaseUrl 이 공백 등으로 넘어올 경우 invalid 한 Retrofit 서비스 만들어지지 않도록 처리
                this.baseUrl = "https://a.b.c";
                NetLog.e("Base Url not specified. Force set baseUrl to https://a.b.c.  it immediately");
            }
        }
    }


    public Retrofit retrofit;
    public OkHttpClient okHttpClient;

    /**
     * Returns the client's application interceptors, or null while okHttpClient is unset.
     */
    public List<Interceptor> getInterceptors() {
        if (this.okHttpClient != null) {
            return this.okHttpClient.interceptors();
        }
        return null;
    }

    public String baseUrl;
    public boolean cacheEnabled;
    public WeakReference<Context> contextRef;
    public long customTimeout;
    public boolean autoRetry;
    public CookieJar cookieJar;
    public List<Interceptor> interceptors;
    public TypeAdapterFactory typeAdapterFactory;


    /**
     * Static, so every build() call in the process shares this one cache.
     */
    public static HashMap<String, SsgNetApi> instances = new HashMap<>();

    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        // Each timeout defaults to 40 seconds. Example: customTimeout 15 sets all three to 15
        // seconds, while 0 or any negative value keeps 40.
        long connectTimeout = 40L;
        long writeTimeout = 40L;
        long readTimeout = 40L;

        if (this.customTimeout > 0) {
            connectTimeout = this.customTimeout;
            writeTimeout = this.customTimeout;
            readTimeout = this.customTimeout;
        }


        //client 연결 유지를 위한 시간 등록.
        httpClientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);

        //server 에 Redirect(30x) 요청시 해당 라이브러리에서 자동으로 스캔 셋팅 유무 체크
        httpClientBuilder.followRedirects(true);
        httpClientBuilder.followSslRedirects(true);

        if (this.cookieJar != null) {
            httpClientBuilder.cookieJar(cookieJar);
        }


        // Custom interceptors replace DefaultInterceptor rather than adding to it, and they are
        // added in the order they were passed.
        if (interceptors != null && !interceptors.isEmpty()) {
            for (Interceptor e : interceptors) {
                httpClientBuilder.addInterceptor(e);
            }
        } else {
            httpClientBuilder.addInterceptor(new DefaultInterceptor());
        }

        // Added after the custom or default interceptors, so it comes later in the application
        // chain.
        if (autoRetry) {
            httpClientBuilder.addInterceptor(new RetryInterceptor(2, 1000L));
        }

        if (this.cacheEnabled) {
            final Cache contextCache = CacheProvider.getCache(this.contextRef);
            // If CacheProvider returns null, neither the cache nor its two interceptors are added,
            // and requests stay uncached even with cacheEnabled true.
            if (contextCache != null) {
                httpClientBuilder.cache(contextCache);
                httpClientBuilder.addInterceptor(new CacheInterceptor(this.contextRef));
                httpClientBuilder.addNetworkInterceptor(new CacheNetworkInterceptor());
            }
        }


        // networkInterceptors().add appends to the same list that addNetworkInterceptor uses.
        // TrafficStatsInterceptor, added after these, is therefore last among the network
        // interceptors.
        if (NetConfig.DEBUG) {
            httpClientBuilder.networkInterceptors().add(createLoggingInterceptor());
        }
        if (NetConfig.CAPTURE) {
            httpClientBuilder.networkInterceptors().add(createCaptureInterceptor());
        }
        // 기본적으로 적용
        httpClientBuilder.addNetworkInterceptor(new TrafficStatsInterceptor());

        return httpClientBuilder.build();
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {

        HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {

                    @Override
                    public void log(String message) {
                        // 실제 결과를 조건에 따라서 출력되는 로그 속성(레벨)을 변경한다.
                        if (message.contains("POST") || message.contains("GET") || message.contains("UPDATE") || message.contains("DELETE") || message.contains("OK") || message.contains("200")) {
                            // Reached when the message contains any of the listed substrings, such
                            // as a request line with GET or a status line with 200. Every other
                            // line is logged as a warning.
                            NetLog.d(message);

                        } else {
                            NetLog.w(message);
                        }
                    }
                });

        // How much of each exchange is printed is set by NetConfig.NET_LOG_LEVEL.
        httpLogInterceptor.setLevel(NetConfig.NET_LOG_LEVEL);
        return httpLogInterceptor;
    }

    public final NetworkLogInterceptor createCaptureInterceptor() {

        NetworkLogInterceptor Logger = new NetworkLogInterceptor(

                new NetworkLogInterceptor.Capturer() {

                    @Override
                    public void capture(LogEvent apiLog) {
                        // The offer result is ignored, so an event that ResourceManager does not
                        // accept is dropped without notice.
                        ResourceManager.getInstance().offer(apiLog); // return value is ignored
                    }
                });
        return Logger;
    }


    /**
     * 이미 retrofit에 본 객체에 의해 전달된 값이 세팅된 상태이므로  서비스 class만 넘겨받아 리턴해도 된다.
     */
    public <S> S service(Class<S> _service) {

        // A null class fails here with a RuntimeException before reaching Retrofit.
        if (_service == null) {
            throw new RuntimeException("Service is null!");
        }

        return this.retrofit.create(_service);

    }

    /**
     * SsgNetApiBuilder 클래스에서 객체를 얻어와야 함.
     */
    public SsgNetApi(SsgNetApiBuilder builder) {

        this.contextRef = builder.contextRef;
        this.baseUrl = builder.baseUrl;
        this.autoRetry = builder.autoRetry;
        this.customTimeout = builder.customTimeout;
        this.cacheEnabled = builder.cacheEnabled;
        // The builder's list object itself is stored, not a copy.
        this.interceptors = builder.interceptors;
        this.cookieJar = builder.cookieJar;
        this.typeAdapterFactory = builder.typeAdapterFactory;


        // Must follow the field copies above, because createOkHttpClient reads them.
        this.okHttpClient = createOkHttpClient();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new SsgCastingSkipTypeAdapterFactory());
        // When typeAdapterFactory is set, its result is returned for every type. Otherwise
        // getDelegateAdapter(this, type) skips this factory and returns the adapter the remaining
        // factories would choose. The field is read at each call, not when the factory is
        // registered.
        gsonBuilder.registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                if (typeAdapterFactory != null) {
                    return typeAdapterFactory.create(gson, type);
                } else {
                    return gson.getDelegateAdapter(this, type);
                }
            }
        });

        // Every service is based on the API base URL the application declares, so all requests go
        // to that one server; the request's own host stays in baseUrl and the cache key.
        // pathPrefix is used only in the cache key.
        this.retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .baseUrl(((SsgApplication) SsgApplication.getContext()).getApiBaseUrl()).client(okHttpClient).build();

    }


    /**
     * Returns the live map rather than a copy, and it is a raw HashMap, so build() casts the
     * entries it reads back to SsgNetApi.
     */
    public static HashMap getInstances() {
        return instances;
    }

}
