/*
 * Questionnaire reply: an id and question strings, each null when missing.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class QuestionnaireResponse(val id: Int?, val questions: List<String>?)
