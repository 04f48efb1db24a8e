/*
 * Challenge ids from a reply; null when the JSON has no challengeIds field.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class CircleChallengesResponse(val challengeIds: List<Int>?)
