// Stand-in for android-image-picker's Image (not served by any registry): one picked image file.
package com.esafirm.imagepicker.model;

public final class Image {
    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
