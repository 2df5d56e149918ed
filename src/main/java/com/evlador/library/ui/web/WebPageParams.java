package com.evlador.library.ui.web;

import java.io.Serializable;

/**
 * What a web screen opens: the url, the title to show (empty means the page's own title) and
 * whether the page may come from the WebView cache. Passed between activities as a Serializable
 * extra.
 */
public class WebPageParams implements Serializable {

    public String url;
    public String title;
    public boolean useCache;

    public WebPageParams(String url, String title, boolean useCache) {
        this.url = url;
        this.title = title;
        this.useCache = useCache;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
