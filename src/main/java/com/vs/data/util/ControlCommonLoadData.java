/*
 * Fetches a document over HTTP, hands the response stream to a caller-supplied parser, and returns
 * what the parser builds, or null on any failure. It also form-encodes query values. Every loader
 * in this package builds a URL and then calls loadData with a ControlGson method reference.
 */
package com.vs.data.util;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class ControlCommonLoadData {

    private ControlCommonLoadData() {
    }

    static <T> T loadData(String pathUrl, HandleStream<T> loadFunction) {
        System.out.println("ControlCommonLoadData.loadData()" + " " + pathUrl);
        InputStream inputStream = null;
        T t = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(pathUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            inputStream = urlConnection.getInputStream();
            // The handler must finish reading the stream before it returns, because the finally
            // block closes it and then disconnects.
            t = loadFunction.handle(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return t;
    }

    static String encode(String str) {
        try {
            // Form encoding turns spaces into '+' and reserved characters into %XX, so "a b&c"
            // becomes "a+b%26c".
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }

}
