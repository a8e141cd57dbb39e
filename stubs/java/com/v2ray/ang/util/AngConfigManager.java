// Stand-in for V2Ray's config importer: keeps the share links (vmess://, vless://, trojan://,
// ss://) that name a host; nothing is fetched or parsed further.
package com.v2ray.ang.util;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AngConfigManager {
    public static final AngConfigManager INSTANCE = new AngConfigManager();
    public final List<String> configs = new CopyOnWriteArrayList<>();

    private AngConfigManager() {
    }

    /** Returns how many of the links were usable and imported. */
    public int importBatchConfig(String links, String subid, boolean append) {
        if (!append) {
            configs.clear();
        }
        int count = 0;
        // Links are kept only as raw strings in memory and subid is ignored; v2rayNG instead
        // parses each link into a stored server profile tied to that subscription.
        for (String link : links.trim().split("\\s+")) {
            if (!TextUtils.isEmpty(host(link))) {
                configs.add(link);
                count++;
            }
        }
        return count;
    }

    private static String host(String link) {
        try {
            String body = link.substring(link.indexOf("://") + 3).split("#")[0];
            if (link.startsWith("vmess://")) {
                return new JSONObject(decode(body)).optString("add");
            }
            if (!link.startsWith("vless://") && !link.startsWith("trojan://") && !link.startsWith("ss://")) {
                return null;
            }
            if (link.startsWith("ss://") && !body.contains("@")) {
                body = decode(body);
            }
            String hostPort = body.substring(body.lastIndexOf('@') + 1).split("[/?]")[0];
            return hostPort.contains(":") ? hostPort.substring(0, hostPort.lastIndexOf(':')) : hostPort;
        } catch (RuntimeException | JSONException e) {
            return null;
        }
    }

    private static String decode(String s) {
        return new String(Base64.decode(s.replace('-', '+').replace('_', '/'), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
