/*
 * Holds the testingModeAllowed flag; null rather than false when the reply omits it.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class ConfigResponse(val testingModeAllowed: Boolean?)
