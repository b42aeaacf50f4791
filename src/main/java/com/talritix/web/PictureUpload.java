/*
 * Uploads one local file with an HTTP PUT in the background and returns the server's status code,
 * or -1 when any I/O step fails. The target URL is the fixed image host plus the file's name only,
 * so two files with the same name in different folders land at the same address.
 */
package com.talritix.web;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a picture to the picture host, which then serves it at
 * http://www.images-host.example/images/&lt;file name&gt;.
 */
public class PictureUpload extends AsyncTask<Void, Void, Integer> {

    private final String path;

    public PictureUpload(String path) {
        this.path = path;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        File file = new File(path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "http://www.images-host.example/images/" + file.getName()).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            // Sends a Content-Length equal to the file's size and streams the body without
            // buffering it in memory.
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // Reading the status code completes the request after the body stream is closed.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (IOException e) {
            // Covers a missing or unreadable file as well, since FileInputStream throws
            // FileNotFoundException, an IOException.
            Log.e("PictureUpload", "upload of " + path + " failed", e);
            return -1;
        }
    }
}
