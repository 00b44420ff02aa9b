// Stand-in for the handler constants that HomeFragment imports under these names, beside the
// permission-request stand-in: the subscriber's error, completion and subscription handlers.
package uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74.uc5bcuad74ubc1duc5bcuc5bc.ubc1dubc1dubc1duc5bcuad74uc740uc740.uc5bcubc1duc5bcubc1dubc1duc5bcubc1d

object uc5bcuad74ubc1duc5bcuc5bc {
    /** Error handler for a subscriber that has none of its own: the error is thrown on. */
    val 굴은얼굴밝굴: (Throwable) -> Unit = { throw it }

    /** Completion handler that does nothing. */
    val 은굴은밝: () -> Unit = {}

    /** Subscription handler that does nothing. */
    val 굴밝얼밝얼밝: (Any) -> Unit = {}
}
