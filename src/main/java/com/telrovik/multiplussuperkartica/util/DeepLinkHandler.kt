/*
 * Turns a screen id and an optional parameter into navigation. Most ids open a fragment through
 * the NavController, while ids 62, 63 and 70 pass a URL to the WebViewLoader instead. Every call
 * first returns to the home fragment, so the target opens on top of home rather than on top of the
 * previous stack. A parameter that parses as a whole number selects a detail screen and is passed
 * in a Bundle under a key for that screen; otherwise the list screen opens.
 */
package com.telrovik.multiplussuperkartica.util

import android.os.Bundle

import androidx.navigation.NavController

import com.telrovik.multiplussuperkartica.R
import com.telrovik.multiplussuperkartica.ui.mainactivity.WebViewLoader

class DeepLinkHandler(private val navController: NavController, private val webViewLoader: WebViewLoader) {

    fun navigateTo(screenId: String, screenParam: String? = null) {
        // With inclusive set to false, homeFragment stays on the stack and only what lies above it
        // is popped. This also runs for ids that match no branch, such as "8".
        navController.popBackStack(R.id.homeFragment, false)
        val bundle = Bundle()
        // Null when there is no parameter or it is not an integer. For example, "42" parses to 42,
        // but "abc" or "4.5" give null, which routes to the list screen.
        val idInt = screenParam?.toIntOrNullSafe()

        when (screenId) {
            // core screens
            "1" -> navController.navigate(R.id.transactionsFragment)
            "2" -> { // offers
                if (idInt != null) {
                    // A single Bundle is shared by all branches, but only one key is put into it
                    // on each call.
                    bundle.putInt("offersPackageElementId", idInt)
                    navController.navigate(R.id.offersDetailsFragment, bundle)
                } else {
                    navController.navigate(R.id.offersListFragment)
                }
            }
            "3" -> {
                navController.navigate(R.id.donationFragment)
            }
            "4" -> navController.navigate(R.id.familyFragment)
            "5" -> navController.navigate(R.id.communicationChannelFragment)
            "6" -> {
                if (idInt != null) {
                    bundle.putInt("challengeId", idInt)
                    navController.navigate(R.id.challengeDetailsFragment, bundle)
                } else {
                    navController.navigate(R.id.challengesListFragment)
                }
            }
            "7" -> navController.navigate(R.id.changePasswordFragment)
            "9" -> navController.navigate(R.id.savingsFragment)
            "12" -> navController.navigate(R.id.action_homeFragment_to_rewardPointsDetailsFragment)
            "13" -> navController.navigate(R.id.supportFragment)
            "20" -> { // coupons
                if (idInt != null) {
                    bundle.putInt("couponPackageElementId", idInt)
                    navController.navigate(R.id.couponDetailsFragment, bundle)
                } else {
                    navController.navigate(R.id.couponsListFragment)
                }
            }
            "30" -> navController.navigate(R.id.clubFragment)
            "41" -> navController.navigate(R.id.profileMenuFragment)
            "42" -> { // news
                if (idInt != null) {
                    bundle.putInt("newsPackageElementId", idInt)
                    navController.navigate(R.id.newsDetailsFragment, bundle)
                } else {
                    navController.navigate(R.id.newsListFragment)
                }
            }
            "43" -> { // notification
                if (idInt != null) {
                    bundle.putInt("packageElementId", idInt)
                    navController.navigate(R.id.notificationDetailsFragment, bundle)
                } else {
                    navController.navigate(R.id.notificationsFragment)
                }
            }
            "49" -> navController.navigate(R.id.catalogsListFragment)
            "55" -> navController.navigate(R.id.editProfileFragment)
            "60" -> {
                // recognised, but nothing is opened
            }

            // Webviews
            "62" -> {
                // Id 62 loads the parameter itself as a URL. With no parameter, nothing happens
                // beyond the earlier pop to home.
                if (screenParam != null) {
                    webViewLoader.loadUrlInWebView(screenParam)
                }
            }
            "63" -> { // common webview screens
                if (screenParam != null) {
                    // Maps a named page to a fixed address. Any name not listed falls through to
                    // the else address; for example, "contacts" loads that default.
                    val url = when(screenParam) {
                        "cobrand_card" -> "https://www.rewards-program.example/platna-kartica"
                        "faq" -> "https://www.rewards-program.example/cesto-postavljana-pitanja"
                        "program_regulations" -> "https://www.rewards-program.example/o-nama/pravila-programa"
                        "about_program" -> ""
                        "privacy_policy" -> "https://www.rewards-program.example/o-nama/zastita-podataka"
                        "partners" -> "https://www.rewards-program.example/partneri"
                        else -> "https://rewards-program.example"
                    }
                    webViewLoader.loadUrlInWebView(url)
                }
            }
            "66" -> { // suspend account
                navController.navigate(R.id.suspendAccountFragment)
            }
            "70" -> {
                if (screenParam != null) {
                    // Works the same way as 62, but goes through loadUrlInSpecialWebView.
                    webViewLoader.loadUrlInSpecialWebView(screenParam)
                }
            }
        }

    }

    /**
     * Converts with toInt and returns null on NumberFormatException, so a malformed parameter
     * never throws out of navigateTo.
     */
    private fun String.toIntOrNullSafe(): Int? {
        return try {
            this.toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
