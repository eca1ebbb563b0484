package com.fenrevio.studentyanketang.UiUtils;

public class mimeTypeUtil {
    // 后缀名与 MIME 类型的映射数组
    public static final String[][] MIME_MapTable = {
        //{后缀名，MIME类型}
        {".gif", "image/gif"},
        {".jpeg", "image/jpeg"},
        {".jpg", "image/jpeg"},
        {".png", "image/png"},
    };

    public static String getMIMEType(String file) {
        String type = "*/*";
        String fName = file;
        // 获取后缀名前的分隔符位置
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        // 获取文件的后缀名
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (end == "") {
            return type;
        }
        // 在 MIME和文件类型的匹配表中找到对应的 MIME类型
        for (int i = 0; i < MIME_MapTable.length; i++) {
            if (end.equals(MIME_MapTable[i][0])) {
                type = MIME_MapTable[i][1];
            }
        }
        return type;
    }
}
