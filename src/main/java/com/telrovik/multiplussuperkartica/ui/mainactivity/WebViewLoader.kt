package com.telrovik.multiplussuperkartica.ui.mainactivity

interface WebViewLoader {
    fun loadUrlInWebView(url: String)

    /** Loads the url with JavaScript turned on. */
    fun loadUrlInSpecialWebView(url: String)
}
