// Stand-in for AndroidVideoCache's HttpProxyCacheServer: no local caching proxy is run, so
// getProxyUrl hands back the video URL unchanged and the player reads it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
