/*
 * Runs one HTTPS GET: the base URL is extended with a query built from params, logged through
 * CrashlyticsLogger, and opened with 10 second timeouts and any headers added beforehand. The
 * body, read from the error stream for codes of 400 and up, comes back with the status as an
 * HttpResponse, and the stream and connection are closed on every exit.
 */
package net.jalvovia;

import crashlytics.core.CrashlyticsLogger;

import f1.f_2;

import net.jalvovia.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private final String baseUrl;
    private final Map<String, String> params;

    private final Map<String, String> headers;

    /**
     * params is kept by reference and must be non-null, since buildQuery iterates it when execute
     * runs.
     */
    public HttpGetRequest(String baseUrl, Map<String,String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers=new HashMap<>();
    }

    // Null values are sent as empty values
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        // Keys are appended as given and only values go through URLEncoder, so {q="a b", n=null}
        // in that order becomes q=a+b&n=; pair order follows the map's iterator.
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> param = it.next();
        query.append(param.getKey()).append("=");
        if (param.getValue() == null) {
            query.append("");
        } else {
            query.append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        while (it.hasNext()) {
            param = it.next();
            query.append("&").append(param.getKey()).append("=");
            if (param.getValue() == null) {
                query.append("");
            } else {
                query.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return query.toString();
    }

    // @formatter:off
    private String appendQuery(String baseUrl, Map<String, String> params) throws UnsupportedEncodingException { // @formatter:on

        String query = buildQuery(params);
        if(query.isEmpty())
            return baseUrl;
        String url = baseUrl;
        if (url.contains("?")) {
            // Check for final character
            if (!url.endsWith("&")) {
                url += "&" + query;
            } else {
                url += query;
            }
        } else {
            url += "?" + query;
        }
        return url;
    }

    private String readStream(InputStream is) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        // Decodes as UTF-8 whatever charset the server names, reading chunks of up to 8192 chars
        // until read returns -1.
        final char[] buffer = new char[1024 * 8];
        StringBuilder out = new StringBuilder();
        int read = -1;
        while ((read = reader.read(buffer)) != -1) {
            out.append(buffer, 0, read);
        }
        return out.toString();
    }

    public HttpResponse execute() throws IOException {
        f_2.d();
        InputStream is = null;
        HttpsURLConnection urlConnection = null;
        try {
            String url = appendQuery(this.baseUrl, this.params);
            CrashlyticsLogger.getInstance().info("GET Request URL: " + url);
            // The cast requires an https URL; an http base makes openConnection return a plain
            // HttpURLConnection and the cast throws ClassCastException.
            urlConnection = (HttpsURLConnection)new URL(url).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            urlConnection.connect();

            int status = urlConnection.getResponseCode();
            String message = null;
            is = status >= 400 ? urlConnection.getErrorStream() : urlConnection.getInputStream();
            // getErrorStream can return null when the server sends no body, leaving message null
            // in the HttpResponse.
            if (is != null) {
                message = this.readStream(is);
            }
            return new HttpResponse(status, message);
        } finally {
            // Runs on success and on exceptions alike; the stream is closed before the connection
            // is disconnected.
            if (is != null) {
                is.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }


    /**
     * A repeated key replaces its earlier value; returns this so calls chain before execute.
     */
    public HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key,value);
        return this;
    }
}
