/*
 * Three region values, EEA, US and OTHER, carrying no extra data.
 */
package com.quarilin.ads.consentmanagement.base

enum class CmpDebugGeo {
    EEA,
    US,
    OTHER
}
