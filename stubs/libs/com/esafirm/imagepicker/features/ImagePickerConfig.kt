// Stand-in for android-image-picker's ImagePickerConfig (not served by any registry): what one launch of the picker may return.
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.model.Image

class ImagePickerConfig(block: ImagePickerConfig.() -> Unit) {
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var limit: Int = Int.MAX_VALUE
    var showCamera: Boolean = true
    var selectedImages: List<Image> = emptyList()

    init {
        block()
    }
}
