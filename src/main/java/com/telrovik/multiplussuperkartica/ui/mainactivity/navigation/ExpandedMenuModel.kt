/*
 * One menu entry: its label, an optional icon, its action and the url it loads.
 */
package com.telrovik.multiplussuperkartica.ui.mainactivity.navigation

import android.graphics.drawable.Drawable

import com.telrovik.multiplussuperkartica.util.NavigationAction

data class ExpandedMenuModel(val name: String, val icon: Drawable?, val action: NavigationAction, val url: String)
