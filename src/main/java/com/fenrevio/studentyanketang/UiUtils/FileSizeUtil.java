/*
 * Measures a file, or a directory by summing every file under it recursively, then converts the
 * byte count to the requested unit, rounded to two decimals.
 */
package com.fenrevio.studentyanketang.UiUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件（或文件夹）大小
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹的大小，按 sizeType（1 B，2 KB，3 MB，4 GB）换算并保留两位小数；文件不存在时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        long size = getSize(new File(filePath));
        double value;
        // Any sizeType outside 2-4, including SIZETYPE_B, keeps the raw byte count. For example,
        // 1536 bytes with SIZETYPE_KB gives 1.5.
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / (1024d * 1024d);
                break;
            case SIZETYPE_GB:
                value = size / (1024d * 1024d * 1024d);
                break;
            default:
                value = size;
                break;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long getSize(File file) {
        // A missing path gives 0 rather than an error, and this applies to entries inside a
        // directory as well.
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be listed; that directory then counts as
        // zero instead of failing the whole sum.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
