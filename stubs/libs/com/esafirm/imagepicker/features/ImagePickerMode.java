// Stand-in for android-image-picker's ImagePickerMode (not served by any registry): pick one image or several.
package com.esafirm.imagepicker.features;

public enum ImagePickerMode {
    SINGLE,
    MULTIPLE
}
