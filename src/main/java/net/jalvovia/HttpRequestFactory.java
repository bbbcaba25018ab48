/*
 * Creates an HttpGetRequest from a URL and params, adding nothing else.
 */
package net.jalvovia;

import java.util.Map;

public class HttpRequestFactory {

    public HttpGetRequest create(String url, Map<String,String> params) {

        return new HttpGetRequest(url, params);
    }

}
