/*
 * Entry points for permission checks. Each one first asks PermissionManager whether every
 * requested name is already granted and, if so, calls back at once without prompting. Otherwise it
 * hands the request to PermissionManager.requestPermissions with a listener stamped with the
 * current time, and that listener later decides which callback runs.
 */
package app.permission

import com.lanvaza.vn.commonres.utils.Logger

object PermissionGate {

    fun checkAll(context:Any,onRequestSuccess:()->Unit){
        if (PermissionManager.areAllGranted(PermissionManager.locationPermissions)) {
            Logger.infoWithTag(
                "PermissionLevel",
                "checkStrongAll - all granted - ${PermissionManager.locationPermissions}"
            )
            onRequestSuccess.invoke()
        } else {
            // Strong mode: a never-ask-again refusal makes the observer show the dialog that opens
            // app settings or finishes the activity.
            PermissionManager.requestPermissions(
                context,
                AllGrantedListener(System.currentTimeMillis(), onRequestSuccess),
                true,
                PermissionManager.locationPermissions
            )
        }
    }


    fun checkAllOrFallback(context:Any,onFullyGranted:()->Unit,onRequestSuccess:()->Unit){
        if (PermissionManager.areAllGranted(PermissionManager.locationPermissions)) {
            Logger.infoWithTag(
                "PermissionLevel",
                "checkStrongAll - all granted - ${PermissionManager.locationPermissions}"
            )
            onFullyGranted.invoke()
        } else {
            PermissionManager.requestPermissions(
                context,
                LocationPermissionListener(System.currentTimeMillis(), onRequestSuccess),
                true,
                PermissionManager.locationPermissions
            )
        }
    }


    fun requestIfMissing(permissions:List<String>,context:Any,onContinue:()->Unit){
        if (PermissionManager.areAllGranted(permissions)) {
            onContinue.invoke()
            return
        }

        // Passes strong as false, so a permanent refusal shows at most the notification prompt,
        // and OnceContinueListener carries the flow on after any outcome.
        PermissionManager.requestPermissions(
            context,
            OnceContinueListener(permissions, System.currentTimeMillis(), onContinue),
            false,
            permissions
        )
    }

}
