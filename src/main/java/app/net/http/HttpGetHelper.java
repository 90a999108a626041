/*
 * Sends GET requests on a new background thread for each call. The query string is built from the
 * given params plus the OS version. A 200 response body is read and handed to the shared requester
 * for delivery. Any failure, including a non-200 status, is wrapped in an ErrorNotifier and posted
 * to a main-looper Handler kept on that same requester.
 */
package app.net.http;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpGetHelper {

    /**
     * Shared by all requests; its handler field is created on the first failure and reused
     * afterwards.
     */
    public static HttpClientHelper requester = new HttpClientHelper();

    /*
     * 仅支持get请求
     * */
    public static void requestAsync(final String url, final Map<String, Object> params, final ResultCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                //拼接URl
                String myUrl = url + "?";
                // When params is given, this is the caller's own map, so putAll below adds
                // os_version to it and overwrites any os_version the caller set.
                Map<String, Object> newparams = params;
                if (newparams == null) {
                    newparams = new HashMap<>();
                    newparams.put("os_version", Build.VERSION.RELEASE);
                } else {
                    Map<String, Object> defaults = new HashMap<>();
                    defaults.put("os_version", Build.VERSION.RELEASE);
                    newparams.putAll(defaults);
                }
                StringBuilder sb = new StringBuilder();
                // The counter puts "&" only between pairs, e.g. two entries give "a=1&b=2"; the
                // pair order follows map iteration. Keys and values are URL-encoded as UTF-8.
                int i = 1;
                for (Map.Entry<String, Object> item : newparams.entrySet()) {
                    if (i > 1) {
                        sb.append("&");
                    }
                    sb.append(String.format("%s=%s", Uri.encode(item.getKey()), Uri.encode(String.valueOf(item.getValue()))));
                    i++;
                }
                myUrl += sb.toString();

                try {
                    // Shadows the url parameter; malformed text throws here and goes to the catch.
                    URL url = new URL(myUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");                     //这里只在乎请求码是否是200
                    connection.setConnectTimeout(10000); //设置连接超时时间
                    connection.setReadTimeout(5000);    //设置读取超时时间

                    int responseCode = connection.getResponseCode();
                    // Only 200 counts as success; any other code, including other 2xx codes, is
                    // thrown so it takes the same error path.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        String responseResult = requester.readStream(inputStream);
                        //返回String结果
                        requester.deliverResult(myUrl, responseResult, callback);
                    } else {
                        throw new NetworkErrorException(connection.getURL().toString() + "response status is " + responseCode);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorNotifier notifier = new ErrorNotifier(requester, callback, myUrl, e);
                    //在handle里post执行ui操作
                    if (requester.handler == null) {
                        requester.handler = new Handler(Looper.getMainLooper());
                    }
                    requester.handler.post(notifier);
                } finally {
                    // connection is still null if building the URL or opening the connection
                    // failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

}
