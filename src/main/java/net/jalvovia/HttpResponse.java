package net.jalvovia;

/**
 * The response of an HTTP request: its status code and body.
 */
public class HttpResponse {
    private final int code;
    private final String body;

    /**
     * Both values are stored as passed; the code is not range-checked.
     */
    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
