// Stand-in for the B4A OkHttp library wrapper: only the response that an HttpJob keeps.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {
    /** The HTTP response of a job: its status code (0 when no response came). */
    public static class OkHttpResponse {
        private final int statusCode;

        /**
         * Only a status code here, unlike the library's full response.
         */
        public OkHttpResponse(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
