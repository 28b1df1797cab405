package com.solsatia.krafttopia.classes.extensions

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.widget.ImageView

/**
 * Draws the image on a hardware layer blended with DARKEN, so its light background takes the
 * colour of the card beneath it.
 */
fun ImageView.setDarkenBlendMode() {
    val paint = Paint()
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}
