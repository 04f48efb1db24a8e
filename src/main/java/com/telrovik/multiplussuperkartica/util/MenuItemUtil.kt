/*
 * Fills the caller's header list and child map for an expandable navigation menu: four top-level
 * entries in display order, with only the program entry given a sub-list of URL links. The lists
 * are appended to, not cleared, so calling it twice on the same collections adds the headers
 * twice.
 */
package com.telrovik.multiplussuperkartica.util

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.telrovik.multiplussuperkartica.R
import com.telrovik.multiplussuperkartica.ui.mainactivity.navigation.ExpandedMenuModel

import java.util.ArrayList
import java.util.HashMap

fun prepareListData(
    context: Context,
    headers: ArrayList<ExpandedMenuModel>,
    child: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>
) {
    // Kept in a variable so that the same instance serves both as a header and as the child map
    // key below. It is the only header with NavigationAction.NONE.
    val programHeader = ExpandedMenuModel(context.getString(R.string.superkartica_program), AppCompatResources.getDrawable(context, R.drawable.ic_superkartica_program), NavigationAction.NONE, "")

    headers.add(ExpandedMenuModel(context.getString(R.string.moj_profil), AppCompatResources.getDrawable(context, R.drawable.ic_profile), NavigationAction.PROFILE, ""))
    headers.add(ExpandedMenuModel(context.getString(R.string.transakcije), AppCompatResources.getDrawable(context, R.drawable.ic_transakcije), NavigationAction.TRANSACTION, ""))
    headers.add(programHeader)
    headers.add(ExpandedMenuModel(context.getString(R.string.korisnicka_podrska), AppCompatResources.getDrawable(context, R.drawable.ic_korisnicka_podrska), NavigationAction.SUPPORT, ""))

    // Each child is a URL entry with no icon, and its address is passed as the last argument.
    val programLinks: MutableList<ExpandedMenuModel> = ArrayList()
    programLinks.add(ExpandedMenuModel(context.getString(R.string.pravila_programa), null, NavigationAction.URL, "https://www.rewards-program.example/o-nama/pravila-programa"))
    // privacy notice is shown unless the build is CG
    if ("MP" != "CG") {
        programLinks.add(ExpandedMenuModel(context.getString(R.string.obavestenje_o_privatnosti), null, NavigationAction.URL, "https://www.rewards-program.example/o-nama/zastita-podataka"))
    }
    programLinks.add(ExpandedMenuModel(context.getString(R.string.partneri), null, NavigationAction.URL, "https://www.rewards-program.example/partneri"))
    programLinks.add(ExpandedMenuModel(context.getString(R.string.senior_klub), null, NavigationAction.URL, "https://www.rewards-program.example/senior-klub"))
    programLinks.add(ExpandedMenuModel(context.getString(R.string.platna_super_kartica), null, NavigationAction.URL, "https://www.rewards-program.example/platna-kartica"))
    programLinks.add(ExpandedMenuModel(context.getString(R.string.cesto_postavljana_pitanja), null, NavigationAction.URL, "https://www.rewards-program.example/cesto-postavljana-pitanja"))
    // Only the program header gets an entry here, so the other headers have no children.
    child[programHeader] = programLinks
}
