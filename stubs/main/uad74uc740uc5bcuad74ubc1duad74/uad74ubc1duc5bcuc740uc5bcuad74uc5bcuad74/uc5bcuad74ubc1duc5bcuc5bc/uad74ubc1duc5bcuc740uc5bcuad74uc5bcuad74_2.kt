// Stand-in for the permission-request library that HomeFragment imports under these names (no
// registry serves it). It asks the system through the fragment's activity and hands the answer
// to the subscriber; permissions already granted are answered at once.
package uad74uc740uc5bcuad74ubc1duad74.uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74.uc5bcuad74ubc1duc5bcuc5bc

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74_2(private val fragment: Fragment) {

    /** The answer to one request: all granted, and whether the system would explain a refusal. */
    class Answer(val 얼밝얼밝밝얼밝: Boolean, val 은굴은밝: Boolean)

    inner class Request(private val permissions: Array<out String>) {
        /** Subscribes: one answer, then completion; a failure goes to [onError]. */
        fun 굴밝얼은얼굴얼굴(
            onAnswer: (Answer) -> Unit,
            onError: (Throwable) -> Unit,
            onComplete: () -> Unit,
            onSubscribe: (Any) -> Unit
        ) {
            onSubscribe(this)
            try {
                var launcher: ActivityResultLauncher<Array<String>>? = null
                launcher = fragment.requireActivity().activityResultRegistry.register(
                    "permissions#" + System.identityHashCode(this),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher?.unregister()
                    val granted = result.isNotEmpty() && result.values.all { it }
                    onAnswer(Answer(granted, permissions.any { fragment.shouldShowRequestPermissionRationale(it) }))
                    onComplete()
                }
                launcher.launch(arrayOf(*permissions))
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    fun 얼밝얼밝밝얼밝(vararg permissions: String) = Request(permissions)
}
