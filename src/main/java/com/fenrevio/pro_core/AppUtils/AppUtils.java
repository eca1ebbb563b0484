/*
 * Reads a text asset into one string, line by line. A read failure is logged and returns whatever
 * had been read before it.
 */
package com.fenrevio.pro_core.AppUtils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 里的 json 文件
 */
public class AppUtils {

    /**
     * 把 assets/fileName 整个读成字符串（UTF-8）；读不到时返回 ""
     */
    public String getJson(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, and each line gets '\n' back. So a file that has
                // any lines yields a string ending in a newline, and CRLF endings come out as LF.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e("AppUtils", "getJson " + fileName, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return builder.toString();
    }
}
