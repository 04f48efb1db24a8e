/*
 * Extension functions that switch a MaterialButton between an enabled and a disabled look, and
 * show a small white spinner as its icon while loading.
 */
package com.telrovik.multiplussuperkartica.util

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.telrovik.multiplussuperkartica.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * Swaps the background and text style before clearing isEnabled, so the disabled look and the
 * blocked clicks change together; applyEnabled reverses each of these steps.
 */
fun MaterialButton.applyDisabled() {
    background = ResourcesCompat.getDrawable(resources, R.drawable.button_background_disabled, null)
    setTextAppearance(R.style.button_disabled)
    isCheckable = false
    isEnabled = false
}

fun MaterialButton.applyEnabled() {
    background = ResourcesCompat.getDrawable(resources, R.drawable.button_background_enabled, null)
    setTextAppearance(R.style.button_enabled)
    isCheckable = true
    isEnabled = true

}

fun MaterialButton.setLoading(context: Context, loading: Boolean) {
    // Clicks are blocked while loading, but isEnabled is left alone, so the button keeps its
    // current look.
    isClickable = !loading
    if (loading) {
        val smallSize = R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall
        val circularProgressIndicatorSpec = CircularProgressIndicatorSpec(context, null, 0, smallSize).apply {
            val textColor = ContextCompat.getColor(context, R.color.white)
            indicatorColors = intArrayOf(textColor)
        }
        val indeterminateDrawable = IndeterminateDrawable.createCircularDrawable(context, circularProgressIndicatorSpec)

        icon = indeterminateDrawable
    } else {
        // Setting the icon to null removes any icon the button had, not only the spinner added by
        // an earlier loading call.
        icon = null
    }
}
