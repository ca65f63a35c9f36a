/*
 * Extension on FirebaseScope that ignores its receiver and returns
 * ClipSectionComposables.getInstance().
 */
package app.firebase

public fun FirebaseScope.getDefaultInstance(): ClipSectionComposables =
    ClipSectionComposables.getInstance()
