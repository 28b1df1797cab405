package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.edit_profile.CropAndUploadImageFragment;
import com.solsatia.krafttopia.ui.fragments.edit_profile.EditProfileFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** My own profile: edit its data, change, view and remove its photo. */
public class ProfileTest extends PartBTest {

    private UserProfileFragment openMyProfile(String userId) {
        openMenu(userId);
        click(R.id.tv_name);
        UserProfileFragment profile = waitForScreen(UserProfileFragment.class);
        waitUntil("profile", () -> shown(profile, R.id.btn_edit_profile));
        return profile;
    }

    @Test
    public void editNameBioAndGender() {
        openMyProfile("1");
        click(R.id.btn_edit_profile);
        EditProfileFragment edit = waitForScreen(EditProfileFragment.class);
        assertEquals("Sara Adel", text(edit, R.id.tv_name));
        assertEquals("1995-04-12", text(edit, R.id.birthdate));
        type(R.id.bio, "Pottery and rugs");
        activity.onBackPressed();
        AlertDialog unsaved = (AlertDialog) ShadowDialog.getLatestDialog();
        click(unsaved.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(edit, current());
        type(R.id.tv_name, "Sa");
        click(R.id.save);
        assertEquals(string(R.string.your_name_is_very_small), toast());
        type(R.id.tv_name, "Sara Adel Ali");
        click(R.id.other);
        click(R.id.save);
        waitForScreen(UserProfileFragment.class);
        assertEquals(string(R.string.data_modified_successfully), toast());
        JsonObject sara = user("1");
        assertEquals("Sara Adel Ali", Shapes.str(sara, "name"));
        assertEquals("Pottery and rugs", Shapes.str(sara, "bio"));
        assertEquals(2, sara.get("gender").getAsInt());
        assertEquals("Sara Adel Ali", PreferencesHelper.getUserName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeViewAndRemoveThePhoto() throws Exception {
        openMyProfile("1");
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ImagePicker.picks.clear();
        ImagePicker.picks.add(picture());
        click(R.id.iv_change_image);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_profile_picture));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.upLoadPhoto));
        runStartedActivity();
        runStartedActivity();
        waitForScreen(CropAndUploadImageFragment.class);
        click(R.id.btn_save);
        UserProfileFragment profile = waitForScreen(UserProfileFragment.class);
        String url = Shapes.str(user("1"), "profile");
        assertTrue(url.contains("/files/"));
        assertEquals(url, PreferencesHelper.getUserImage());

        waitUntil("photo", () -> shown(profile, R.id.btn_edit_profile));
        click(R.id.iv_change_image);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_see_profile_picture));
        waitForScreen(PostImagesViewerFragment.class);
        activity.onBackPressed();
        UserProfileFragment again = waitForScreen(UserProfileFragment.class);
        waitUntil("profile", () -> shown(again, R.id.btn_edit_profile));
        click(R.id.iv_change_image);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_profile_picture));
        waitUntil("photo removed", () -> Shapes.str(user("1"), "profile").isEmpty());
    }
}
