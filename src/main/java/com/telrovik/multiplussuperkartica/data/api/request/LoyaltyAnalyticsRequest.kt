/*
 * Analytics log entry: an action name and a member id that may be null.
 */
package com.telrovik.multiplussuperkartica.data.api.request

data class LoyaltyAnalyticsRequest(val action: String, val memberId: Int?)
