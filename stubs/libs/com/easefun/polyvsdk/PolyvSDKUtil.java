// Stand-in for the Polyv SDK's PolyvSDKUtil (com.easefun.polyvsdk, not served by any registry):
// an exception as text for the log.
package com.easefun.polyvsdk;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PolyvSDKUtil {
    private PolyvSDKUtil() {
    }

    /** The exception with its stack trace, cut to maxLines lines (-1: all of it). */
    public static String getExceptionFullMessage(Throwable e, int maxLines) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        String text = out.toString().trim();
        if (maxLines < 0) return text;
        String[] lines = text.split("\n");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(maxLines, lines.length); i++) sb.append(i > 0 ? "\n" : "").append(lines[i]);
        return sb.toString();
    }
}
