/*
 * Fluent builder over one SpannableStringBuilder: append records where the new piece starts, and
 * each style call spans from there to the end. create puts the text on the TextView, so call
 * append before each style call and create last.
 */
package com.xt.camera.lightcolor.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds styled text piece by piece; each style call applies to the piece appended last. */
class SpanUtils private constructor(private val textView: TextView) {

    companion object {
        fun with(textView: TextView) = SpanUtils(textView)
    }

    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        // For example, after appending "Read " and then "terms", start is 5, so a following click
        // span covers only "terms".
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setClickSpan(span: ClickableSpan): SpanUtils {
        // Without LinkMovementMethod, the TextView does not pass taps to a ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return span(span)
    }

    fun create(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    private fun span(what: Any): SpanUtils {
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
