package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class HttpRequest(
    val method: String, val url: String, val body: String?, val headers: Map<String, String?>, val queryParams: List<QueryParam>,
    val logger: ErrorLogger,
) {


    /**
     * HTTP 요청을 실행
     *
     * @return HTTP 응답을 담은 SimpleUrlResponse 객체 반환
     */
    fun execute(): SimpleUrlResponse {
        // Always returned, even after a failure, with fields left at their defaults.
        val response: SimpleUrlResponse = SimpleUrlResponse()
        var connection: HttpURLConnection? = null
        try {
            // 연결 열기
            connection = openConnection(this.url, this.headers, this.queryParams)

            // 바디 데이터
            val jsonInputData = this.body?.toByteArray(Charsets.UTF_8) ?: byteArrayOf()

            // 바디 데이터가 존재할 때만 전송
            if (jsonInputData.size > 0) {
                connection.outputStream.use { os ->
                    os.write(jsonInputData)
                    os.flush()
                }
            }

            // 응답 처리
            response.retryCount = jsonInputData.size
            response.body = readResponseBody(connection)
            // Reading the code sends the request if it has not gone out yet.
            response.code = connection.responseCode
        } catch (t: Throwable) {
            // Any Throwable is logged and swallowed; callers see only the default response.
            logger.log(t, RequestFailure(t))
        } finally {
            // Runs on success and failure so the connection is always released.
            connection?.disconnect()
        }

        return response
    }

    /**
     * HTTP 연결 설정
     *
     * @param url 요청을 보낼 URL
     * @param headers HTTP 헤더 설정
     * @param queryParams URL 쿼리 파라미터 설정
     * @return 설정된 HttpURLConnection 객체
     * @throws IOException 연결 과정에서 오류 발생 시
     */
    @Throws(IOException::class)
    fun openConnection(
        url: String, headers: Map<String, String?>, queryParams: List<QueryParam>
    ): HttpURLConnection {
        // URL에 쿼리 파라미터 추가
        val fullUrl = StringBuilder(url)
        // Names and values are appended as given, so callers pass them already encoded; [a=1, b=2]
        // gives url?a=1&b=2.
        for (i in queryParams.indices) {
            val queryParam = queryParams.get(i)
            if (i == 0) fullUrl.append("?")
            else fullUrl.append("&")
            fullUrl.append(queryParam.name).append("=").append(queryParam.value)
        }

        // Wrapped so Firebase Performance records the request.
        val connection =
            FirebasePerfUrlConnection.instrument(URL(fullUrl.toString()).openConnection()) as HttpURLConnection
        connection.setRequestMethod(this.method)
        // Output must be enabled before outputStream is used; a GET with a body fails and is
        // logged.
        connection.setDoOutput(this.method != "GET") // GET 요청이 아닐 때만 Output 활성화
        connection.setDoInput(true)
        // Timeouts in milliseconds: 15 s to connect, 201 s to read.
        connection.setConnectTimeout(15000)
        connection.setReadTimeout(201000)

        // HTTP 헤더 설정
        for (key in headers.keys) {
            connection.setRequestProperty(key, headers[key])
        }

        return connection
    }

    /**
     * 서버 응답 데이터를 읽기
     *
     * @param connection HTTP 응답을 포함한 HttpURLConnection 객체
     * @return 응답 본문 문자열 반환
     */
    fun readResponseBody(connection: HttpURLConnection): String {
        try {
            val responseCode = connection.getResponseCode()
            // 응답 코드에 따라 적절한 스트림을 사용하여 응답 본문 읽기
            val inputStream: InputStream
            // Only 2xx uses the input stream; other codes read the error stream, which may be
            // null, so placeholder text stands in.
            if (responseCode in 200..299) {
                inputStream = connection.getInputStream() // 성공 응답 처리
            } else {
                inputStream = connection.getErrorStream() ?: ByteArrayInputStream("Error: No stream available".toByteArray(
                    Charsets.UTF_8))
            }

            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            // Returning inside use still closes the reader.
            reader.use { reader -> return reader.readText() } // 응답 전체를 문자열로 읽어서 반환
        } catch (t: Throwable) {
            logger.log(t, ResponseReadError())
        }
        // Reached only when reading failed; the failure goes on to the caller.
        throw IOException("Error: Unable to read response body")
    }
}
