/*
 * Outcome returned by presentIfRequired: SUCCESS, or NOT_REQUIRED when no presentation happened.
 */
package com.quarilin.ads.consentmanagement.base

enum class CmpPresentationResult {
    SUCCESS,
    NOT_REQUIRED,
}
