/*
 * Password change body: the old and the new password as one JSON object.
 */
package com.telrovik.multiplussuperkartica.domain.models

data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)
