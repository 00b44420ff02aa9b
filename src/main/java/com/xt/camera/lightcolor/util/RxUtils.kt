/*
 * Throttles clicks. Each doubleClick call keeps its own lastTap, so every view has its own window,
 * timed with elapsedRealtime.
 */
package com.xt.camera.lightcolor.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    /** Taps closer together than this count as one. */
    private const val WINDOW_MS = 1000L

    interface OnEvent {
        fun onEventClick()
    }

    /** Runs the event on a tap, once for taps that follow each other within [WINDOW_MS]. */
    fun doubleClick(view: View, onEvent: OnEvent) {
        // Starting one window back lets the first tap pass even at clock 0, since 0 - (-1000) =
        // 1000 meets the >= check. A tap 999 ms after a run is dropped.
        var lastTap = -WINDOW_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastTap >= WINDOW_MS) {
                lastTap = now
                onEvent.onEventClick()
            }
        }
    }
}
