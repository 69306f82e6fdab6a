/*
 * OkHttp interceptor that records each call as a pair of RequestLog objects, one for the request
 * and one for the response, and passes them to a Capturer as a LogEvent. intercept first fills the
 * request log from the method, URL, protocol, headers and, when readable, the body. It then
 * proceeds down the chain, times the call, and fills the response log from the status, headers and
 * buffered body. Gzip responses are decompressed for display only. Bodies with other encodings, or
 * bodies that look binary, are logged without data.
 */
package unnamed;

import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class NetworkLogInterceptor implements Interceptor {
  public static final Charset utf8Charset =
      Charset.forName("UTF-8");

  /**
   * Returns true only for encodings the logger cannot read: "br" gives true, while an absent
   * header, "identity" or "gzip" give false.
   */
  public static boolean isEncoded(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null
        && !contentEncoding.equalsIgnoreCase("identity")
        && !contentEncoding.equalsIgnoreCase("gzip");
  }

  /**
   * Samples at most 64 bytes and checks up to 16 code points; a control character that is not
   * whitespace counts as binary. copyTo leaves the given buffer unread.
   */
  public static boolean isPrintable(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      buffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          break;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false;
    }
  }

  public final Capturer capturer;

  public NetworkLogInterceptor(Capturer capturer) {
    this.capturer = capturer;
  }

  /**
   * Both logs always go out together as one event, even when the response log has no body.
   */
  public final void dispatch(RequestLog requestLog, RequestLog responseLog) {
    LogEvent logEvent = new LogEvent(requestLog, responseLog);
    capturer.capture(logEvent);
  }

  @Override public Response intercept(Chain chain) throws IOException {

    long startNs;
    Response response;
    long contentLength;
    // setReq marks which side of the exchange each RequestLog describes: true here, false for the
    // response.
    RequestLog requestLog = new RequestLog();
    requestLog.setReq(true);
    Request request = chain.request();
    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    //先增加method和url进去
    requestLog.setMethod(request.method());
    requestLog.setUrl(request.url().toString());
    // The connection can be null, in which case the protocol is left unset.
    if (connection != null) {
      requestLog.setProtocol(connection.protocol().toString());
    }
    if (hasRequestBody) {
      if (requestBody.contentType() != null) {
        requestLog.setContentType(requestBody.contentType().toString());
      }
      // A content length of -1 means the length is unknown, so nothing is recorded.
      if (requestBody.contentLength() != -1) {
        requestLog.setContentLength(String.valueOf(requestBody.contentLength()));
      }
    }

    StringBuilder sb = new StringBuilder();
    String cookie = null;
    Headers headers = request.headers();
    // Content type and length are already taken from the body, so they are skipped here. Cookie
    // headers are kept apart; if there are several, only the last one is kept.
    for (int i = 0, count = headers.size(); i < count; i++) {
      String name = headers.name(i);
      if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
        continue;
      }
      if ("Cookie".equalsIgnoreCase(name)) {
        cookie = headers.value(i);
        continue;
      }
      sb.append(String.format("%s: %s\n", headers.name(i), headers.value(i)));
    }

    if (!TextUtils.isEmpty(cookie)) {
      requestLog.setCookies(cookie);
    }
    if (sb.length() != 0) {
      requestLog.setHeaders(sb.toString());
    }

    // The body is written into a local buffer, so reading it as a string below uses up only that
    // copy. The charset falls back to UTF-8 when the content type names none.
    if (hasRequestBody && !isEncoded(request.headers())) {
      Buffer buffer = new Buffer();
      requestBody.writeTo(buffer);

      Charset charset = utf8Charset;
      MediaType contentType = requestBody.contentType();
      if (contentType != null) {
        charset = contentType.charset(utf8Charset);
      }

      boolean printable = isPrintable(buffer);
      if (printable) {
        requestLog.setData(buffer.readString(charset));
      }
    }

    //log response
    RequestLog responseLog = new RequestLog();
    responseLog.setReq(false);
    // The timer covers only chain.proceed, up to the point where the response headers are
    // available; body reading below is not included.
    startNs = System.nanoTime();
    response = chain.proceed(request);
    ResponseBody responseBody = response.body();
    // The declared length; it is -1 when unknown and is checked at the body-logging step.
    contentLength = responseBody.contentLength();

    Buffer responseGzipBuffer = null;
    responseLog.setUrl(response.request().url().toString());
    long gzippedLength = 0;
    responseLog.setCode(String.valueOf(response.code()));
    if (!TextUtils.isEmpty(response.message())) {
      responseLog.setRespMsg(response.message());
    }

    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
    responseLog.setSpeed(String.valueOf(tookMs));

    MediaType contentType = responseBody.contentType();
    if (contentType != null) {
      responseLog.setContentType(contentType.toString());
    }

    StringBuilder respHeader = new StringBuilder();
    StringBuilder cookies = new StringBuilder();
    Headers resHeaders =response.headers();
    for (int i = 0,count=resHeaders.size(); i < count; i++) {
      String name = resHeaders.name(i);
      // Content type and length are recorded separately.
      if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
        continue;
      }
      // Every Set-Cookie line is kept, one per line, unlike the single request Cookie value.
      if ("Set-Cookie".equalsIgnoreCase(name)) {
        cookies.append(String.format("Set-Cookie: %s\n", resHeaders.value(i)));
        continue;
      }
      respHeader.append(String.format("%s: %s\n", resHeaders.name(i), resHeaders.value(i)));
    }

    if (cookies.length() != 0) {
      responseLog.setCookies(cookies.toString());
    }
    if (respHeader.length()!=0) {
      responseLog.setHeaders(respHeader.toString());
    }

    if (HttpHeaders.hasBody(response) && !isEncoded(response.headers())) {
      BufferedSource source = responseBody.source();

      // Buffer the entire body.
      source.request(Long.MAX_VALUE);

      Buffer buffer = source.buffer();

      // Handle possible response decompression.
      if ("gzip".equalsIgnoreCase(resHeaders.get("Content-Encoding"))) {
        gzippedLength = buffer.size();
        GzipSource gzippedResponseBody = null;
        try {
          gzippedResponseBody = new GzipSource(buffer.clone());
          buffer = new Buffer();
          buffer.writeAll(gzippedResponseBody);
        } finally {
          if (gzippedResponseBody != null) {
            gzippedResponseBody.close();
          }
        }
        responseGzipBuffer = buffer;
      }
      Charset charset = utf8Charset;

      MediaType contentType1 = responseBody.contentType();
      if (contentType1 != null) {
        charset = contentType1.charset(utf8Charset);
      }

      boolean printable = isPrintable(buffer);
      // Binary bodies end logging early: the response log goes out with no data and no content
      // length.
      if(!printable){
        dispatch(requestLog, responseLog);
        return response;
      }
      // A declared length of 0 skips the data, while -1 (unknown) still records it.
      if(contentLength!=0){
        responseLog.setData(buffer.clone().readString(charset));
      }
      // For gzip the logged length is the compressed size, not the decompressed buffer size.
      if (responseGzipBuffer != null) {
        responseLog.setContentLength(String.valueOf(gzippedLength));
      } else {
        responseLog.setContentLength(String.valueOf(buffer.size()));
      }
    }
    dispatch(requestLog, responseLog);
    return response;
  }

  /** Pluggable interface for capturing network logs. */
  public interface Capturer {
    void capture(LogEvent logEvent);
  }
}
