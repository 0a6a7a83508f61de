package com.velvetec.internal;

import android.content.Context;

import com.velvetec.util.HttpClient;

import org.json.JSONArray;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Uploads a myip log by POST through the SDK's HttpClient, on the calling (background) thread:
 * a JSON object with the metadata fields and the log lines. It returns the reply text, or null
 * when there is none.
 */
public final class LogUploader extends HttpClient {
    public LogUploader(Context context) {
    }

    public Object upload(String url, String field0, String field1, String field2, String field3, String field4,
            String field5, String field6, String field7, String field8, String field9, String field10,
            String field11, String field12, String field13, String field14, String field15, String field16,
            String[] body) {
        String payload = "{\"metadata\":" + new JSONArray(Arrays.asList(field0, field1, field2, field3, field4,
                field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15,
                field16)) + ",\"log\":" + new JSONArray(Arrays.asList(body)) + "}";
        try {
            this.url = new URL(url);
        } catch (IOException e) {
            return null;
        }
        return new RequestTask<String>() {
            @Override
            protected URLConnection openConnection(String text, URL target) throws IOException {
                return postJson(target.openConnection(), text);
            }
        }.doInBackground(new String[] {payload});
    }

    @Override
    protected int messageWhat() {
        return 0;
    }
}
