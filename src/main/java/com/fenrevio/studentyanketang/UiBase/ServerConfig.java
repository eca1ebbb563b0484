package com.fenrevio.studentyanketang.UiBase;

/**
 * 服务器地址的唯一设置：接口（RetrofitBuild）、文档上传和 WebSocket 都从这里取地址。
 * 默认指向本机（127.0.0.1:8080 的替身服务器）；运行时可用系统属性 yanketang.server 改写，
 * 例如 -Dyanketang.server=http://127.0.0.1:40123/ （测试在空闲端口启动服务器后设置）。
 */
public class ServerConfig {

    /** 改写服务器地址的系统属性名 */
    public static final String PROPERTY = "yanketang.server";

    /** 默认服务器地址 */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /** 接口的基地址，如 http://127.0.0.1:8080/ （以 / 结尾） */
    public static String getBaseUrl() {
        String url = System.getProperty(PROPERTY, DEFAULT_SERVER).trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** 同一主机和端口的 WebSocket 地址，如 ws://127.0.0.1:8080/ */
    public static String getSocketUrl() {
        String url = getBaseUrl();
        if (url.startsWith("https://")) {
            return "wss://" + url.substring("https://".length());
        }
        return "ws://" + url.substring(url.indexOf("://") + 3);
    }
}
