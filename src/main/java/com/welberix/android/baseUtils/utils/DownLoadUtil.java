/*
 * Downloads one URL into a temp folder on external storage on a background AsyncTask and reports
 * to a DownLoadListener. The worker thread streams the response body to a file named after the
 * URL's last path segment and calls publishProgress as it goes. Progress and the final result
 * reach the listener through onProgressUpdate and onPostExecute on the main thread. A static stop
 * flag, set through isStop, is shared by every running download and can end the copy loop early.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载工具
 */
public class DownLoadUtil {
    /**
     * Connect timeout in milliseconds, as setConnectTimeout expects; it bounds only the connect,
     * not the reads.
     */
    private static final int OUT_TIME = 20000;
    private static final int DOWNLOAD_FAILE = 3;
    private static final int DOWNLOAD_COMPLETED = 1;
    private static final int DOWNLOAD_COMPLETING = 2;
    private static final int RETRY_TIME = 3;
    /**
     * 下载图片
     */
    public static final int IMAGE = 1;
    /**
     * 下载声音
     */
    public static final int VOICE = 2;
    /**
     * 下载apk
     */
    public static final int APK = 3;

    private static long fileSize = 0L;
    private static long downLoadFileSize = 0L;

    /**
     * Downloads land in TEMP_CACHE, the temp folder inside an mlc folder at the external storage
     * root; each download creates it if it is absent.
     */
    public static final File ROOT = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "mlc");
    public static final File TEMP_CACHE = new File(ROOT, "temp");

    /**
     * Static, so one isStop(true) halts every download in progress. downloadFile never resets it,
     * so later downloads end at once until isStop(false) is called.
     */
    private static boolean mIsStop = false;

    public static void isStop(boolean isStop) {
        mIsStop = isStop;
    }

    /**
     * 下载文件
     *
     * @param context
     * @param url
     * @param listener
     */
    public static void downloadFile(final Context context, final String url, final DownLoadListener listener) {

        new AsyncTask<Void, Void, String>() {
            File file = null;
            long fileSize = 0L;
            long downLoadFileSize = 0L;
            private boolean isSuccess = false;
            private boolean isConnect = true;

            @Override
            protected String doInBackground(Void... params) {
                // The name is everything after the last slash, so a URL ending in /files/app.apk
                // saves as app.apk; with no slash the whole string is used.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                file = new File(TEMP_CACHE, fileName);
                if (!TEMP_CACHE.exists()) {
                    TEMP_CACHE.mkdirs();
                }
                // An earlier file with the same name is removed, so each download starts from an
                // empty file.
                if (file.exists()) {
                    file.delete();
                }
                // The catch order matters because FileNotFoundException and MalformedURLException
                // extend IOException; those two leave isConnect true, while any other I/O error
                // sets it false.
                try {
                    FileOutputStream outStream = new FileOutputStream(file);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(OUT_TIME);
                    // Only status 200 counts; any other code deletes the empty file and reports
                    // isConnect false.
                    if (conn.getResponseCode() == 200) {
                        fileSize = conn.getContentLength();
                        InputStream inStream = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // Progress is published about once per hundredth of the size: for 250000
                        // bytes dvalue is 2500, so with 1024-byte reads it fires every third read
                        // (3072 bytes). An unknown length (-1) or a size under 100 gives dvalue 0
                        // and a publish after every read.
                        long dvalue = fileSize / 100;
                        long temp = 0;
                        // 文件总大小
                        publishProgress();
                        // The stop flag is tested before each read, so a stop leaves a partial
                        // file and isSuccess stays false.
                        while ((!mIsStop) && (len = inStream.read(buffer)) != -1) {
                            temp += len;
                            downLoadFileSize += len;
                            if (temp >= dvalue) {
                                temp = 0;
                                publishProgress();
                            }
                            outStream.write(buffer, 0, len);
                        }
                        // 正在下载中。所以在此取出完成的下载片段大小。
                        publishProgress();
                        if (!mIsStop)
                            isSuccess = true;
                        outStream.close();
                        inStream.close();
                        Log.i("info", "" + len);
                    } else {
                        isConnect = false;
                        isSuccess = false;
                        // 删除
                        file.delete();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    isSuccess = false;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    isSuccess = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuccess = false;
                    isConnect = false;
                }
                // The returned string carries nothing; the outcome travels in the task's fields.
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                Log.i("info", "" + isSuccess);
                // A stopped download gets neither callback, because mIsStop suppresses the failure
                // report.
                if (isSuccess)
                    listener.downloadComplete(fileSize, downLoadFileSize, file.getAbsolutePath());
                else if (!mIsStop)
                    listener.downloadFailed(isConnect);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                listener.download(fileSize, downLoadFileSize);
            }
        }.execute();
    }

    /**
     * 下载监听
     */
    public interface DownLoadListener {
        /**
         * @param fileSize         文件总大小
         * @param downLoadFileSize 下载大小
         */
        void download(long fileSize, long downLoadFileSize);

        /**
         * 下载完成
         *
         * @param fileSize
         * @param downLoadFileSize
         * @param filePath
         */
        void downloadComplete(long fileSize, long downLoadFileSize, String filePath);

        /**
         * 下载失败
         */
        void downloadFailed(boolean isConnect);
    }
}
