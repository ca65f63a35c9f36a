package app.util

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.flow.MutableStateFlow

object AppSettings {
    /**
     * appId is read once, when this object is first accessed.
     */
    val appId: String = AppClass.firebaseLazy.value
    val private = MutableStateFlow("")
    /**
     * state is the same mutable flow as private, not a read-only view.
     */
    val state = private

    /** The same flow, under the name most readers use. */
    val stateAlias = private

    /** The same flow again, read by the help video as its base address. */
    val userInfo = private
}
