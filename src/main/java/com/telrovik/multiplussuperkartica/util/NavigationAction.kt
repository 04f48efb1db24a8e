/*
 * What a menu entry does when tapped; NONE lets a header expand.
 */
package com.telrovik.multiplussuperkartica.util

enum class NavigationAction {
    NONE, PROFILE, TRANSACTION, SUPPORT, URL
}
