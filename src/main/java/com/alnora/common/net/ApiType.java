/*
 * Base URLs for two servers. getUrl and Api's interceptor both pass addresses through redirect,
 * which replaces the scheme, host and port of a *.example address with the dqxt.server system
 * property.
 */
package com.alnora.common.net;

/**
 * 服务器类型：DOMAIN 主服务器，OTHER 更新服务器
 * <p>
 * 设置 dqxt.server（系统属性，如 http://127.0.0.1:8080）把代码里的各个 *.example 主机指到这台机器
 */
public enum ApiType {
    DOMAIN("http://server.example/"),
    OTHER("http://api.example/");

    public static final String SERVER_SETTING = "dqxt.server";

    private final String url;

    ApiType(String url) {
        this.url = url;
    }

    public String getUrl() {
        return redirect(url);
    }

    /**
     * 按设置改写 *.example 主机的地址，未设置时原样返回
     */
    public static String redirect(String address) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty() || address == null) {
            return address;
        }
        int start = address.indexOf("://");
        if (start < 0) {
            return address;
        }
        int end = address.indexOf('/', start + 3);
        String host = end < 0 ? address.substring(start + 3) : address.substring(start + 3, end);
        int port = host.indexOf(':');
        if (port >= 0) {
            host = host.substring(0, port);
        }
        if (!host.endsWith(".example")) {
            return address;
        }
        return server + (end < 0 ? "" : address.substring(end));
    }
}
