/*
 * Runs MainActivity under Robolectric and checks where deep links and side menu clicks lead: the
 * current destination, the title, and the WebView's visibility, last loaded page and JavaScript
 * flag. start builds the intent with both extras, which are null when no deep link is given. The
 * extension properties look up the same views and controller the activity uses. The screen ids
 * used here, 2, 12, 60, 62, 63, 70 and 999, are handed to DeepLinkHandler, and these tests pin
 * down what each one leads to.
 */
package com.telrovik.multiplussuperkartica.ui.mainactivity

import android.content.Intent
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.telrovik.multiplussuperkartica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Starts the app as Android does, with a deep link when [screenId] is given. */
    private fun start(screenId: String? = null, screenParam: String? = null): MainActivity {
        // putExtra with a null value stores a null extra, which getStringExtra reads back as null,
        // so the activity skips the deep link.
        val intent = Intent().putExtra("screenId", screenId).putExtra("screenParam", screenParam)
        // setup drives create, start and resume, so onCreate has run and any deep link has been
        // followed before the checks.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Looks the controller up the same way the activity does, since the activity's own field is
     * private.
     */
    private val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private val MainActivity.webView: WebView get() = findViewById(R.id.web_view)

    private fun MainActivity.assertScreen(id: Int, title: String) {
        // The title comes from the destination label through the activity's listener, so it is
        // checked next to the destination id.
        assertEquals(id, navController.currentDestination?.id)
        assertEquals(title, this.title)
    }

    @Test
    fun deepLinkWithNumberOpensDetailsAndOtherwiseTheList() {
        // A numeric parameter opens the details screen and arrives as the int argument
        // offersPackageElementId; a parameter such as abc opens the list instead.
        val details = start("2", "15")
        details.assertScreen(R.id.offersDetailsFragment, "Offer details")
        assertEquals(15, details.navController.currentBackStackEntry?.arguments?.getInt("offersPackageElementId"))

        start("2", "abc").assertScreen(R.id.offersListFragment, "Offers")
    }

    @Test
    fun deepLinkThroughHomeAction() {
        val activity = start("12")
        activity.assertScreen(R.id.rewardPointsDetailsFragment, "Reward points")
        // Popping the details screen lands on home, so this deep link leaves home on the back
        // stack below the screen it opens.
        activity.navController.popBackStack()
        activity.assertScreen(R.id.homeFragment, "Home")
    }

    @Test
    fun recognisedAndUnknownDeepLinksWithoutScreenStayHome() {
        // 60 is recognised but has no screen of its own and 999 is unknown; both leave home shown
        // and the WebView hidden.
        for (screenId in listOf("60", "999")) {
            val activity = start(screenId)
            activity.assertScreen(R.id.homeFragment, "Home")
            assertEquals(WebView.GONE, activity.webView.visibility)
        }
    }

    @Test
    fun deepLinksLoadPagesInTheWebView() {
        // 63 with faq loads a fixed page with JavaScript off, while 70 loads the address it is
        // given with JavaScript on.
        val faq = start("63", "faq").webView
        assertEquals(WebView.VISIBLE, faq.visibility)
        assertEquals("https://www.rewards-program.example/cesto-postavljana-pitanja", shadowOf(faq).lastLoadedUrl)
        assertFalse(faq.settings.javaScriptEnabled)

        val special = start("70", "https://game.example/").webView
        assertEquals("https://game.example/", shadowOf(special).lastLoadedUrl)
        assertTrue(special.settings.javaScriptEnabled)
    }

    @Test
    fun anotherScreenHidesTheWebView() {
        val activity = start("62", "https://page.example/")
        assertEquals(WebView.VISIBLE, activity.webView.visibility)
        // Navigating after a page is shown fires the destination listener, which hides the
        // WebView.
        activity.navController.navigate(R.id.supportFragment)
        assertEquals(WebView.GONE, activity.webView.visibility)
    }

    @Test
    fun sideMenuListsEntriesAndActsOnThem() {
        val activity = start()
        val menu = activity.findViewById<ExpandableListView>(R.id.side_menu)
        val adapter = menu.expandableListAdapter
        // Passing no old view makes each row inflate fresh, so the text and icon are read from new
        // TextViews.
        val headers = (0 until adapter.groupCount).map { adapter.getGroupView(it, false, null, menu) as TextView }
        assertEquals(listOf("Moj profil", "Transakcije", "Superkartica program", "Korisnička podrška"), headers.map { it.text.toString() })
        // Every header must have a drawable at its start edge.
        headers.forEach { assertNotNull(it.compoundDrawablesRelative[0]) }
        // Group 2, the program header, holds the six links.
        val links = (0 until adapter.getChildrenCount(2)).map { (adapter.getChildView(2, it, false, null, menu) as TextView).text.toString() }
        assertEquals(6, links.size)
        assertTrue("Obaveštenje o privatnosti" in links)

        // performItemClick takes flat positions: with every group collapsed, position 1 is the
        // second header.
        menu.performItemClick(null, 1, 0)
        activity.assertScreen(R.id.transactionsFragment, "Transactions")

        menu.performItemClick(null, 2, 0) // the program header opens its links
        assertTrue(menu.isGroupExpanded(2))
        // Once group 2 is expanded, its children start at flat position 3, so each link sits at 3
        // plus its index.
        menu.performItemClick(null, 3 + links.indexOf("Partneri"), 0)
        assertEquals(WebView.VISIBLE, activity.webView.visibility)
        assertEquals("https://www.rewards-program.example/partneri", shadowOf(activity.webView).lastLoadedUrl)
    }
}
