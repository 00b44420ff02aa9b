/*
 * Polls the condition, draining the main looper's due tasks every 20 ms, and returns silently at
 * the timeout so the caller's assertion reports failure.
 */
package com.xt.camera.lightcolor

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for work that other threads hand back to it. */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
