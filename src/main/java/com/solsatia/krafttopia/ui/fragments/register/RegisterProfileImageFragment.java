/*
 * Lets a newly registered user choose, crop and upload a profile photo, or skip to
 * ShopSuggestionsFragment. Tapping the image opens an ImagePickerDialog, and its camera or gallery
 * choice dismisses the dialog and asks the matching permission handler. When permission is
 * granted, ImagePicker builds an intent that runs through pickImageResultLauncher, and the result
 * is passed back to the dialog. The dialog was given cropActivityResultLauncher, whose result
 * stores the cropped path and reveals Next. Next base64-encodes that file and calls
 * presenter.requestEditProfileFromCrop with "edit", and the response arrives in
 * onChangeProfileImageResponse. A denied permission offers the app settings screen, and onResume
 * re-checks permission on return.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.CameraPermissionHandler;
import com.solsatia.krafttopia.classes.others.StoragePermissionHandler;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentRegisterProfileImageBinding;
import com.solsatia.krafttopia.domain.models.requests.UploadProfilePhotoRequest;
import com.solsatia.krafttopia.domain.models.responses.ChangeProfileImageResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ImagePickerDialog;
import com.solsatia.krafttopia.ui.fragments.shop_suggestions.ShopSuggestionsFragment;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class RegisterProfileImageFragment extends BaseFragment implements ImagePickerDialog.Listener {
    private FragmentRegisterProfileImageBinding binding;
    private final RegisterPresenter presenter = new RegisterPresenter();
    /**
     * Path of the last cropped image. requestChangeProfileImage reads it when Next is pressed.
     */
    private String imagePath;
    private Uri destinationUri;
    private ActivityResultLauncher<Intent> cropActivityResultLauncher;
    private ActivityResultLauncher<Intent> pickImageResultLauncher;
    private ImagePickerDialog imagePickerDialog;
    private StoragePermissionHandler storagePermissionHandler;
    private CameraPermissionHandler cameraPermissionHandler;
    /**
     * These flags are set only when the user leaves for the settings screen from a denial dialog.
     * onResume consumes them, and onDestroyView resets them.
     */
    private Boolean isSettingsCameraOpened = false;
    private Boolean isSettingsStorageOpened = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), "croppedImage.jpg"));

        // The launchers and permission handlers are created in onCreate, because
        // registerForActivityResult must be called before the fragment is started.
        cropActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        final Uri resultUri = UCrop.getOutput(result.getData());
                        if (resultUri != null) {
                            imagePath = resultUri.getPath();
                            String selectedMediaUri = resultUri.getPath();
                            Log.e("onCreateCropped: ", String.valueOf(resultUri));
                            // A result URI with a path shows Next, remove and Skip and hides the
                            // select placeholder. If getPath returns null, the controls are set
                            // the other way round.
                            binding.btnNext.setVisibility(selectedMediaUri != null ? View.VISIBLE : View.GONE);
                            binding.ivRemove.setVisibility(selectedMediaUri != null ? View.VISIBLE : View.GONE);
                            binding.btnSkip.setVisibility(selectedMediaUri != null ? View.VISIBLE : View.GONE);
                            binding.selectImage.setVisibility(selectedMediaUri != null ? View.GONE : View.VISIBLE);
                            binding.image.setImageURI(resultUri);
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        final Throwable cropError = UCrop.getError(result.getData());
                        if (cropError != null) {
                            Log.e("CropError", "onCreate: ", cropError);
                        }
                    }
                });
        pickImageResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Runs for every pick result, cancellation included, because the camera path
                    // shows loading before it launches.
                    dismissLoading();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Log.e("onActivityResult: ", "" + result.getData());
                        // Only a successful pick with data is passed to the dialog. A cancelled
                        // pick ends here.
                        imagePickerDialog.onActivityResult(result.getResultCode(), result.getResultCode(), result.getData());
                    }
                }
        );
        cameraPermissionHandler = new CameraPermissionHandler(this, granted -> {
            Log.e("onCreate: ", "" + granted);
            if (granted) {
                showDismissibleLoading();
                // ImagePicker's compress(1024) caps the file at about 1024 KB, and maxResultSize
                // caps it at 1080 by 1080 pixels.
                ImagePicker.with(this)
                        .cameraOnly()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .createIntent(intent -> {
                            pickImageResultLauncher.launch(intent);
                            return null;
                        });
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.camera_permission_needed))
                        .setMessage(requireActivity().getString(R.string.camera_permission_message2))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The flag is set before the settings screen opens, so that
                                // onResume knows to ask again when the user comes back.
                                isSettingsCameraOpened = true;
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();
            }
            return null;
        });
        // Follows the same flow as the camera handler, but opens the gallery and shows no loading
        // first.
        storagePermissionHandler = new StoragePermissionHandler(this, granted -> {
            Log.e("onCreate: ", "" + granted);
            if (granted) {
                ImagePicker.with(this)
                        .galleryOnly()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .createIntent(intent -> {
                            pickImageResultLauncher.launch(intent);
                            return null;
                        });
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.storage_permission_needed))
                        .setMessage(requireActivity().getString(R.string.storage_permission_message))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isSettingsStorageOpened = true;
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();
            }
            return null;
        });


    }

    @Nullable
    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation. init, and with it the observer and click
        // listeners, runs only on the first inflation, and later views reuse the same root.
        if (binding == null) {
            binding = FragmentRegisterProfileImageBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Registers only the edit callback, because this fragment calls requestEditProfileFromCrop
        // with "edit" and no other request.
        presenter.setEditProfilePhotoResponseMutableLiveData(this::onChangeProfileImageResponse);
    }

    @Override
    public void onDestroyView() {

        presenter.clear();
        cameraPermissionHandler.unregister();
        storagePermissionHandler.unregister();
        isSettingsCameraOpened = false;
        isSettingsStorageOpened = false;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-check permissions after returning from the app settings screen
        if (isSettingsCameraOpened) {
            // The flag is cleared before the check, so one return from settings triggers a single
            // re-check.
            isSettingsCameraOpened = false;
            cameraPermissionHandler.checkAndRequestPermission();
        }
        if (isSettingsStorageOpened) {
            isSettingsStorageOpened = false;
            storagePermissionHandler.checkAndRequestPermission();
        }
    }

    private void init() {
        initObserves();
        // The placeholder depends on the gender stored in preferences at registration.
        binding.image.setImageResource(PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder);
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(v -> openLink("https://erp.vendor.example/"));
        // Skip moves on without uploading, and the account keeps whatever image is already stored.
        binding.btnSkip.setOnClickListener(v -> {
            pushFragmentReplacement(new ShopSuggestionsFragment());
        });
        binding.btnNext.setOnClickListener(v -> {
            requestChangeProfileImage();
        });

        binding.selectImage.setOnClickListener(this::onSelectImageClick);
        binding.image.setOnClickListener(this::onSelectImageClick);
        binding.ivRemove.setOnClickListener(this::onRemoveClick);
    }

    private void requestChangeProfileImage() {
        // If getFileBase64 returns null, nothing is sent and the user sees no change.
        String fileBase64 = NetworkUtil.getFileBase64(requireContext(), String.valueOf(Uri.parse(imagePath)));
        if (fileBase64 != null) {
            // For example, the base64 text "abc" becomes "data:image/jpeg;base64,abc", and that
            // string is the image value of the upload body.
            fileBase64 = String.format("data:image/jpeg;base64,%s", fileBase64);

            presenter.requestEditProfileFromCrop(UploadProfilePhotoRequest.builder().image(fileBase64).build(), "edit");
        }
    }

    private void onSelectImageClick(View v) {
        // A new dialog is built on each tap and kept in a field, so the pick result and the
        // take-photo or gallery callbacks can reach it.
        imagePickerDialog = new ImagePickerDialog(requireContext(), RegisterProfileImageFragment.this, cropActivityResultLauncher);
        imagePickerDialog.setListener(this);
        imagePickerDialog.show();
    }

    private void onRemoveClick(View v) {
        binding.image.setImageResource(PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder);
        // imagePath is not cleared here. Hiding Next is what keeps the removed image from being
        // uploaded.
        destinationUri = null;
        binding.btnNext.setVisibility(View.GONE);
        binding.ivRemove.setVisibility(View.GONE);
        binding.btnSkip.setVisibility(View.GONE);
        binding.selectImage.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only for responses that NetworkUtil.check accepted. Navigation happens first, and then
     * the returned URL is stored in preferences again and shown through setProfileImage.
     */
    public void onChangeProfileImageResponse(ChangeProfileImageResponse it) {
        pushFragmentReplacement(new ShopSuggestionsFragment());
        destinationUri = null;
        setProfileImage(it.getData().getImage_url());
        PreferencesHelper.putUserImage(it.getData().getImage_url());
    }
    @Override
    public void onTakePhotoClick() {
        // The dialog closes before the permission request, so it is not left open behind the
        // camera, the gallery or a settings dialog.
        imagePickerDialog.dismiss();
        cameraPermissionHandler.checkAndRequestPermission();
    }
    @Override
    public void onUploadPhotoGalleryClick() {
        imagePickerDialog.dismiss();
        storagePermissionHandler.checkAndRequestPermission();
    }
}
