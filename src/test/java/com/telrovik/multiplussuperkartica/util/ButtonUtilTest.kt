/*
 * Checks the MaterialButton extensions applyDisabled, applyEnabled and setLoading on a button
 * created in a started MainActivity. The steps run on one button in sequence, so each check sees
 * the state the previous call left. Disabling and enabling swap the background drawable resource,
 * the text color and isEnabled, and setLoading toggles clickability and an indeterminate progress
 * icon.
 */
package com.telrovik.multiplussuperkartica.util

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.telrovik.multiplussuperkartica.R
import com.telrovik.multiplussuperkartica.ui.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonUtilTest {

    @Test
    fun buttonTurnsDisabledEnabledAndLoading() {
        // The started activity serves as the context for the button and for setLoading.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = MaterialButton(activity)

        button.applyDisabled()
        assertFalse(button.isEnabled || button.isCheckable)
        // createdFromResId tells which drawable resource the background was inflated from.
        assertEquals(R.drawable.button_background_disabled, shadowOf(button.background).createdFromResId)
        assertEquals(0xFF424242.toInt(), button.currentTextColor)

        button.applyEnabled()
        // MaterialButton ignores setCheckable once its background is replaced, so only isEnabled follows
        assertTrue(button.isEnabled)
        assertEquals(R.drawable.button_background_enabled, shadowOf(button.background).createdFromResId)
        assertEquals(0xFFFFFFFF.toInt(), button.currentTextColor)

        button.setLoading(activity, true)
        // While loading, the button stops taking clicks and shows the progress drawable as its
        // icon.
        assertFalse(button.isClickable)
        assertTrue(button.icon is IndeterminateDrawable<*>)

        button.setLoading(activity, false)
        assertTrue(button.isClickable)
        // Ending loading removes the icon entirely instead of leaving the progress drawable in
        // place.
        assertNull(button.icon)
    }
}
