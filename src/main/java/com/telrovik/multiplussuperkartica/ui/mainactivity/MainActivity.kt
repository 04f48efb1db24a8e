/*
 * Hosts the app's screens: a navigation host, a side drawer menu and a WebView that is made
 * visible when a page is loaded. onCreate binds the views, hides the WebView on every destination
 * change, builds the menu from prepareListData and then follows a deep link when the intent
 * carries screenId. The listener is registered before the deep link is followed, so a screen the
 * link opens also sets the title. Menu clicks map each NavigationAction to a navigate call or a
 * page load, and every page load goes through load, which turns JavaScript on only for the special
 * variant.
 */
package com.telrovik.multiplussuperkartica.ui.mainactivity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.telrovik.multiplussuperkartica.R
import com.telrovik.multiplussuperkartica.ui.mainactivity.navigation.ExpandedMenuAdapter
import com.telrovik.multiplussuperkartica.ui.mainactivity.navigation.ExpandedMenuModel
import com.telrovik.multiplussuperkartica.util.DeepLinkHandler
import com.telrovik.multiplussuperkartica.util.NavigationAction
import com.telrovik.multiplussuperkartica.util.prepareListData

class MainActivity : AppCompatActivity(), WebViewLoader {

    /**
     * All three are set in onCreate; menu clicks and page loads use them, so they work only after
     * it has run.
     */
    private lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        webView = findViewById(R.id.web_view)
        // The cast throws ClassCastException if nav_host_fragment in the layout is not a
        // NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // the screens are placeholders: the title tells which one is open
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = destination.label
            // Any destination change hides the WebView, so navigating away from a loaded page
            // shows the screen underneath again.
            webView.visibility = View.GONE
        }
        setUpSideMenu()

        // With no screenId extra this is null and the deep link is skipped; screenParam may be
        // null and is passed on as it is.
        val screenId = intent.getStringExtra("screenId")
        if (screenId != null) {
            DeepLinkHandler(navController, this).navigateTo(screenId, intent.getStringExtra("screenParam"))
        }
    }

    private fun setUpSideMenu() {
        val headers = ArrayList<ExpandedMenuModel>()
        val children = HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>()
        // prepareListData fills the empty header list and child map in place, and the adapter
        // keeps these same instances.
        prepareListData(this, headers, children)
        val sideMenu = findViewById<ExpandableListView>(R.id.side_menu)
        val adapter = ExpandedMenuAdapter(headers, children)
        sideMenu.setAdapter(adapter)
        // Both listeners return what onMenuItem returns, which tells the list whether the click
        // was consumed.
        sideMenu.setOnGroupClickListener { _, _, group, _ -> onMenuItem(adapter.getGroup(group)) }
        sideMenu.setOnChildClickListener { _, _, group, child, _ -> onMenuItem(adapter.getChild(group, child)) }
    }

    /** Returns false for a header without an action, so that the list expands it. */
    private fun onMenuItem(item: ExpandedMenuModel): Boolean {
        // Every action except NONE falls through to closing the drawer and reporting the click as
        // handled.
        when (item.action) {
            NavigationAction.NONE -> return false
            NavigationAction.PROFILE -> navController.navigate(R.id.profileMenuFragment)
            NavigationAction.TRANSACTION -> navController.navigate(R.id.transactionsFragment)
            NavigationAction.SUPPORT -> navController.navigate(R.id.supportFragment)
            // Menu links always go through the plain loader, so they load with JavaScript off.
            NavigationAction.URL -> loadUrlInWebView(item.url)
        }
        drawerLayout.closeDrawers()
        return true
    }

    override fun loadUrlInWebView(url: String) = load(url, false)

    override fun loadUrlInSpecialWebView(url: String) = load(url, true)

    /**
     * The JavaScript flag is set on each call, so a plain load after a special one turns it off
     * again; the view is made visible before the page starts loading.
     */
    private fun load(url: String, javaScript: Boolean) {
        webView.settings.javaScriptEnabled = javaScript
        webView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }
}
