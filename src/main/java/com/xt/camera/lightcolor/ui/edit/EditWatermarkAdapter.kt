/*
 * BaseQuickAdapter over MTMarkMode items. convert shows only the name in tv_watermark_name, so id
 * and selected have no effect on the row.
 */
package com.xt.camera.lightcolor.ui.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.bean.MTMarkMode

/** Watermark grid: each mode's name. */
class EditWatermarkAdapter : BaseQuickAdapter<MTMarkMode, BaseViewHolder>(R.layout.item_edit_watermark) {
    override fun convert(holder: BaseViewHolder, item: MTMarkMode) {
        holder.setText(R.id.tv_watermark_name, item.name)
    }
}
