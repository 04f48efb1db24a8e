/*
 * List of answer strings; null when the reply omits the answers field.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class AnswersResponse(val answers: List<String>?)
