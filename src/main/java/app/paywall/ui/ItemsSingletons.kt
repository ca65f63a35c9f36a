package app.paywall.ui

import r0.v_2

/**
 * Built once at file level and reused on every ColorListContent call.
 */
val ItemsSingletons = v_2(473223513, IconItemsContent(), false)
