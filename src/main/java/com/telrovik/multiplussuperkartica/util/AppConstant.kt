/*
 * Holds app-wide mutable settings: the backend address, a fallback error code, support contacts,
 * date patterns, the offers link and card-number checks.
 */
package com.telrovik.multiplussuperkartica.util

object AppConstant {
    var API_BASE = "https://api.loyalty-backend.example:9443/"

    var DEFAULT_EXCEPTION_CODE = 9999

    var supportEmail = "info@rewards-program.example"
    var supportPhone = "080 000 000"
    var DEFAULT_DATE_FORMAT = "dd.MM.yyyy."
    var DEFAULT_BACKEND_DATE_FORMAT = "dd.MM.yyyy"
    var DEFAULT_BACKEND_DATETIME_FORMAT = "dd.MM.yyyy HH:mm:ss"

    var PERSONAL_OFFER_URL = "https://www.rewards-program.example/"

    /**
     * Matches exactly sixteen digits, which agrees with CARD_MAX_CHAR_SIZE.
     */
    val CARD_NUMBER_REGEX = "^\\d{16}$".toRegex()
    val CARD_MAX_CHAR_SIZE = 16
}
