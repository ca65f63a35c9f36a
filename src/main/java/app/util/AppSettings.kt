package app.util

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.flow.MutableStateFlow

object AppSettings {
    /**
     * appId is read once, when this object is first accessed.
     */
    @get:JvmName("appId")
    val appId: String = AppClass.firebaseLazy.value

    /** The backend's base address (the same value as appId), as the repositories read it. */
    val BASE_URL: String
        get() = appId

    fun getAppId(): String = appId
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
