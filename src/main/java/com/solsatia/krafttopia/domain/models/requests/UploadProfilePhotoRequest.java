/*
 * Holds a single image string for a profile photo upload, created through its builder, constructor
 * or setter and read through getImage.
 */
package com.solsatia.krafttopia.domain.models.requests;

public class UploadProfilePhotoRequest {
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    public static UploadProfilePhotoRequestBuilder builder() {
        return new UploadProfilePhotoRequestBuilder();
    }

    public static class UploadProfilePhotoRequestBuilder {
        private String image;

        UploadProfilePhotoRequestBuilder() {
        }

        public UploadProfilePhotoRequest build() {
            return new UploadProfilePhotoRequest(this.image);
        }

        public UploadProfilePhotoRequestBuilder image(final String image) {
            this.image = image;
            return this;
        }

        @Override
        public String toString() {
            // Prints the whole image string, so the output grows with the length of the stored
            // value.
            return "UploadProfilePhotoRequest.UploadProfilePhotoRequestBuilder(image=" + this.image + ")";
        }
    }

    public UploadProfilePhotoRequest(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
