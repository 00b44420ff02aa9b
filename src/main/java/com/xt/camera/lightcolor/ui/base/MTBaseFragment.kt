/*
 * Template for fragments: onCreateView inflates setLayoutResId, and onViewCreated then calls
 * initFView before initFData.
 */
package com.xt.camera.lightcolor.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class MTBaseFragment : Fragment() {

    abstract fun setLayoutResId(): Int

    abstract fun initFView()

    abstract fun initFData()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFView()
        initFData()
    }
}
