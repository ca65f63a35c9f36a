/*
 * Routes a permission request by the size of the list.
 */
package app.permission.ui

import androidx.compose.runtime.Composable
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams

@Composable
fun requestPermissions(
    permissions: List<String>,
    photoAndVideoParams: DialogParams?,
    audioParams: DialogParams?,
    isGranted: () -> Unit,
    onDone: () -> Unit
){
    // An empty list throws; a single permission goes to requestPermission, and two or more go to
    // showMultiplePermissions with the same dialogs and callbacks.
    if(permissions.isEmpty())
        throw Exception("The list of permissions is Empty")
    else if (permissions.size==1) {
        requestPermission(permissions[0],photoAndVideoParams,audioParams,isGranted,onDone)
    }
    else {
        showMultiplePermissions(permissions,photoAndVideoParams,audioParams,isGranted,onDone)
    }

}
