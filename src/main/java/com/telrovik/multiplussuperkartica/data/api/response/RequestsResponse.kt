/*
 * List of request ids; null when the reply has no requestIds field.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class RequestsResponse(val requestIds: List<Int>?)
