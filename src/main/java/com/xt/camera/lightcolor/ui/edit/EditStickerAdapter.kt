/*
 * BaseQuickAdapter whose items are drawable resource ids; convert sets each one on iv_sticker in
 * item_edit_sticker.
 */
package com.xt.camera.lightcolor.ui.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xt.camera.lightcolor.R

/** Sticker grid: one drawable each. */
class EditStickerAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_edit_sticker) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_sticker, item)
    }
}
