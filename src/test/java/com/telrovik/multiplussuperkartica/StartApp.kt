package com.telrovik.multiplussuperkartica

import android.content.Intent
import android.view.View
import android.webkit.WebView

import com.telrovik.multiplussuperkartica.ui.mainactivity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app under Robolectric, with the deep link that -DscreenId and -DscreenParam give, and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val intent = Intent().putExtra("screenId", System.getProperty("screenId")).putExtra("screenParam", System.getProperty("screenParam"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        println("Screen: ${activity.title}")
        if (webView.visibility == View.VISIBLE) println("Page: ${shadowOf(webView).lastLoadedUrl}")
    }
}
