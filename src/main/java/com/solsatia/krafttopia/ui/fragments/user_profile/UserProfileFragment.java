/*
 * Shows a user's profile screen, either for the signed-in owner or for another user, and drives it
 * through a presenter whose replies come back through callbacks. init() starts the profile
 * request, builds the header, three tabs and the pager, and wires clicks; onProfileResponse then
 * stores the reply in data and styles the header, the lock button, the follow buttons and the
 * pinned shop card for the owner, locked and unlocked cases. Most click handlers read data and the
 * shared flags isMyProfile, isProfileLocked and isFollowing, so they rely on a profile reply
 * having arrived. Changing the photo passes from the image settings dialog to the image picker
 * dialog, then a permission handler, then an ImagePicker intent whose result returns through
 * pickImageResultLauncher, while a uCrop result goes to the upload fragment. Each onResume,
 * pull-to-refresh, follow reply and fragment result reloads the profile through resetProfile.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.CameraPermissionHandler;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.others.FadeOutTransformation;
import com.solsatia.krafttopia.classes.others.StoragePermissionHandler;
import com.solsatia.krafttopia.classes.utils.GoogleGpsUtils;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUserProfileBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.BlockDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.ImageOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.ImagePickerDialog;
import com.solsatia.krafttopia.ui.dialogs.ShopsOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.UserImageSettingsDialog;
import com.solsatia.krafttopia.ui.dialogs.UserNotificationOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.UserOptionsDialog;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.edit_profile.CropAndUploadImageFragment;
import com.solsatia.krafttopia.ui.fragments.edit_profile.EditProfileFragment;
import com.solsatia.krafttopia.ui.fragments.followers.FollowersFragment;
import com.solsatia.krafttopia.ui.fragments.followings.FollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.KraftCameraFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_views.lockprofile.LockProfileDialog;
import com.solsatia.krafttopia.ui.fragments.report.ReportDialog;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.locked_profile_dialog.LockedProfileBottomSheetFragment;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for the pager adapter, the notification options, user options, image
 * settings and image picker dialogs; each dialog calls back into the matching override further
 * down.
 */
public class UserProfileFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, UserProfilePagerAdapter.Listener, UserNotificationOptionsDialog.OptionsDialogHandler, UserOptionsDialog.OnOptionClickListener, UserImageSettingsDialog.OnOptionClickListener, ImagePickerDialog.Listener {

    /**
     * Kept across view recreation: onCreateFragmentView inflates only while this is null, so
     * returning from the back stack reuses the same views and skips init().
     */
    private FragmentUserProfileBinding binding;
    private UserProfilePagerAdapter userProfilePagerAdapter;
    /**
     * Built with the fragment and reused; its callbacks are set in initObserves, and it is cleared
     * in resetProfile before each new request and again in onDestroyView.
     */
    private final UserProfilePresenter presenter = new UserProfilePresenter();
    /**
     * Null until the first successful profile reply; tab selection, image, follow, block, share,
     * report and edit handlers all read it.
     */
    private ProfileResponse.Profile data;
    private ImageOptionsDialog optionsDialog;
    private BlockDialog blockDialog;
    private ConfirmBottomDialog confirmDialog;
    private ReportDialog reportDialog;
    private final FadeOutTransformation fadeOutTransformation = new FadeOutTransformation();
    private UserNotificationOptionsDialog userNotificationOptionsDialog;
    private UserOptionsDialog userOptionsDialog;
    /**
     * Set only by the two-argument constructor; with the no-argument one it stays null,
     * setUserData skips the owner check and isMyProfile keeps its default false.
     */
    private String userId;
    /**
     * isFollowing mirrors data.isFollowingYou after switchFollowButtons and is handed to the
     * options and image dialogs; isMyProfile is computed in setUserData; followBack is copied from
     * each reply.
     */
    private boolean isFollowing, isMyProfile, followBack;
    /**
     * Title of the last selected tab, kept so setUserData can reselect the same tab after it
     * rebuilds the tab list.
     */
    private String selectedTabTitle;
    /**
     * Used once: setUserData selects the matching tab on the first build and then sets this to
     * null so later rebuilds keep the user's own choice.
     */
    private String startOpenTabTitle;
    /**
     * Receives the camera or gallery result of the ImagePicker intents launched by the permission
     * handlers in onCreate.
     */
    private ActivityResultLauncher<Intent> pickImageResultLauncher;
    /**
     * Set just before the app settings page opens after a denied camera permission; onResume
     * clears it and asks again once on return.
     */
    private Boolean isSettingsCameraOpened = false;
    /**
     * Same as the camera flag, for the storage permission and gallery flow.
     */
    private Boolean isSettingsStorageOpened = false;
    private  ShopsOptionsDialog shopsOptionsDialog;
    /**
     * Pinned shop from the last reply; null hides the shop card, and only a visible card lets
     * onShopClick and onShopOptionsClick read its id.
     */
    private  Shop pinnedShop;

    private CameraPermissionHandler cameraPermissionHandler;
    private StoragePermissionHandler storagePermissionHandler;
    /**
     * Non-null while an image settings dialog is open; the click handlers create one only when
     * this is null, and onDismiss resets it so the next tap builds a fresh dialog with current
     * state.
     */
    private UserImageSettingsDialog userImageSettingsDialog;
    private ActivityResultLauncher<Intent> cropActivityResultLauncher; // For uCrop
    private String name, bio, birthDate;
    private int genderTypeId;
    private GoogleGpsUtils googleGpsUtils;
    private boolean isProfileLocked;
    private boolean yourAreFollowing;
    /**
     * Created in onChangeImageClick; the pick launcher forwards results to it, so it must exist
     * before a camera or gallery result arrives.
     */
    private ImagePickerDialog imagePickerDialog;
    private Uri destinationUri;
    private LockProfileDialog lockProfileDialog;

    /**
     * No-argument form leaves userId and startOpenTabTitle null, so the request is sent without an
     * id and the view is treated as someone else's profile.
     */
    public UserProfileFragment() {
    }

    /**
     * startOpenTabTitle must match a tab's text exactly (the posts, stories or other string) to be
     * selected; any other value is ignored by selectTabIfExist.
     */
    public UserProfileFragment(String userId, @Nullable String startOpenTabTitle) {
        this.userId = userId;
        this.startOpenTabTitle = startOpenTabTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare URI for storing the cropped image
        File image = new File(requireContext().getCacheDir(), "croppedImage.jpg");
        destinationUri = Uri.fromFile(image);

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started; the launcher is passed into ImagePickerDialog in
        // onChangeImageClick.
        cropActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Success needs both RESULT_OK and a non-null intent, since UCrop.getOutput
                    // reads the cropped file's URI out of that intent.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Uri resultUri = UCrop.getOutput(result.getData());
                        if (resultUri != null) {
                            Log.e("onCreateCropped: ", resultUri + "");

                            // Push fragment to upload the cropped image
                            pushFragment(new CropAndUploadImageFragment(resultUri.getPath(), "edit"));
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        // Handle crop error
                        Throwable error = UCrop.getError(result.getData());
                        if (error != null) {
                            Log.e("CropError", "onCreate: ", error);
                        }
                    }
                });


        // Launches ImagePicker's capture or gallery intent and receives its result.
        pickImageResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    // Runs for every result, cancel included, so the loading shown before the
                    // camera intent always closes.
                    dismissLoading();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        Log.e("onActivityResult: ", data + "");

                        // The picked image is handed on to imagePickerDialog, which this fragment
                        // does not process itself.
                        imagePickerDialog.onActivityResult(result.getResultCode(), result.getResultCode(), data);

                    }
                }
        );

        // The callback gets the grant result after CameraPermissionHandler checks or requests the
        // camera permission.
        cameraPermissionHandler = new CameraPermissionHandler(this, isGranted -> {
            Log.e("onCreate: ", isGranted + "");

            if (isGranted) {
                // Permission granted
                showDismissibleLoading();
                // Camera capture only, compressed through compress(1024) and capped at 1080 by
                // 1080 pixels; createIntent passes the ready intent to the callback, which
                // launches it.
                ImagePicker.with(this).cameraOnly().compress(1024).maxResultSize(1080, 1080).createIntent(intent -> {
                    pickImageResultLauncher.launch(intent);
                    return null;
                });

            } else {
                // On denial the user is offered the app's settings page, since the permission can
                // no longer be requested from here.
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.camera_permission_needed))
                        .setMessage(requireActivity().getString(R.string.camera_permission_message2))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Set before leaving the app so onResume knows to check the
                                // permission again when the user comes back.
                                isSettingsCameraOpened = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" scheme URI with this app's package name makes the
                                // settings action open this app's details page.
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();

            }
            return null; // Kotlin compatibility
        });


        // Mirrors the camera handler for the gallery, except that no loading is shown before the
        // intent launches; the pick launcher still calls dismissLoading.
        storagePermissionHandler = new StoragePermissionHandler(this, isGranted -> {
            Log.e("onCreate: ", isGranted + "");
            if (isGranted) {
                // Permission granted

                ImagePicker.with(this).galleryOnly().compress(1024).maxResultSize(1080, 1080).createIntent(intent -> {
                    pickImageResultLauncher.launch(intent);
                    return null;


                });
            } else {
                // Permission denied
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.storage_permission_needed))
                        .setMessage(requireActivity().getString(R.string.storage_permission_message))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Lets onResume ask for the storage permission again after the
                                // user returns from settings.
                                isSettingsStorageOpened = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();

            }
            return null; // Kotlin-compatible return

        });
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and init() happen only on the first view creation; later calls return the
        // retained root view unchanged.
        if (binding == null) {
            binding = FragmentUserProfileBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void init() {

        // Starts the asynchronous profile request; its reply reaches onProfileResponse through the
        // presenter callback set in initObserves.
        requestProfile();
        binding.btnLockedProfile.setEnabled(true);
        // Default collapsing behaviour: the header scrolls away until collapsed; onProfileResponse
        // switches to no scrolling when a locked profile hides the pager.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        binding.collapsingToolbar.setLayoutParams(params);
        // Computes isMyProfile, which the visibility branch and setOnClickListeners below read, so
        // it must run before them.
        setUserData();
        setOnClickListeners();


        // The refresh spinner stops at once because resetProfile shows the shimmer placeholder as
        // its progress indicator.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetProfile();
            binding.swipeRefreshLayout.setRefreshing(false);

        });


        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the title so a later tab rebuild can restore it, then moves the pager to
                // the same position.
                selectedTabTitle = tab.getText().toString();
                binding.pager.setCurrentItem(tab.getPosition());

                // Only for the stories tab with a nonzero story count is llPostsHolder scrolled
                // back to the top; this reads data, so it needs a loaded profile.
                if (selectedTabTitle.equals(getString(R.string.stories)) && data.getTaps().getStores() != 0) {
                    binding.llPostsHolder.scrollTo(0, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The owner sees their own controls (add button, change image button) and no online dot;
        // other users see the follow and options container instead.
        if (isMyProfile) {
            Log.i("isMyProfile", "init: " + " isMyProfile" + isMyProfile);
            binding.llMyContainer.setVisibility(View.VISIBLE);
            binding.llOtherProfileContainer.setVisibility(View.GONE);
            binding.ivAdd.setVisibility(VISIBLE);
            binding.ivOnlineStatus.setVisibility(GONE);
            binding.cvChangeImage.setVisibility(VISIBLE);

            binding.btnLockedProfile.setVisibility(VISIBLE);

        } else {
            Log.i("isMyProfile", "init: " + " isMyProfile" + isMyProfile);
            // The lock button is visible in both cases; its look and listener depend on
            // isMyProfile and the lock state.
            binding.btnLockedProfile.setVisibility(VISIBLE);

            binding.llMyContainer.setVisibility(View.GONE);
            binding.llOtherProfileContainer.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.GONE);
            binding.cvChangeImage.setVisibility(View.GONE);

        }

        if (!isMyProfile) {
            // The lock state comes with the profile response, after this runs, so each tap checks it.

                binding.tvUserName.setOnClickListener(v -> {
                    if (isProfileLocked) new LockedProfileBottomSheetFragment(requireContext(), data.getName()).show();
                });

                binding.tvUserBio.setOnClickListener(v -> {
                    if (isProfileLocked) new LockedProfileBottomSheetFragment(requireContext(), data.getName()).show();
                });




        }


        initObserves();

    }

    /**
     * Built fresh on each tap so the dialog gets the current follow and lock state.
     */
    private void onUserOptionsClick(View v) {
        Log.e("onShopOptionsClick: ", isFollowing + "");
        userOptionsDialog = new UserOptionsDialog(requireContext(), isFollowing, isProfileLocked);
        userOptionsDialog.setListener(this);
        userOptionsDialog.show();
    }

    /**
     * Opens at most one image settings dialog at a time; onDismiss clears the field to allow the
     * next one.
     */
    private void onUserImageSettingsClick(View v) {
        if (userImageSettingsDialog == null) {
            userImageSettingsDialog = new UserImageSettingsDialog(requireContext(), isFollowing, isProfileLocked, data.isStory(), data.getImage(), isMyProfile);
            userImageSettingsDialog.setListener(this);
            userImageSettingsDialog.show();
        }
    }

    /**
     * The three cases add up to hasImage or hasStory: with an image and no story the dialog opens,
     * with neither nothing happens.
     */
    private void onUserImageClick(View v) {
        boolean hasImage = data.getImage() != null && !data.getImage().isEmpty();
        boolean hasStory = data.isStory();

        if ((!hasImage && hasStory) ||
                (hasImage && hasStory) ||
                (hasImage && !hasStory)) {

            if (userImageSettingsDialog == null) {
                userImageSettingsDialog = new UserImageSettingsDialog(requireContext(), isFollowing, isProfileLocked, hasStory, data.getImage(), isMyProfile);
                userImageSettingsDialog.setListener(this);
                userImageSettingsDialog.show();
            }
        }

    }

    private void initUserProfilePagerAdapter() {
        // No adapter is built while the tab layout is empty.
        if (binding.tabLayout.getTabCount() == 0) return;
        // The adapter gets the tab layout and this fragment as listener, which it uses to report
        // post, story and follow changes.
        userProfilePagerAdapter = new UserProfilePagerAdapter(getChildFragmentManager(), getLifecycle(), getContext(), userId, this, binding.tabLayout);
        // Disabling state saving stops ViewPager2 from restoring old page state, because
        // setUserData builds a new adapter on each call.
        binding.pager.setSaveEnabled(false);
        binding.pager.setPageTransformer(fadeOutTransformation);
        binding.pager.setAdapter(userProfilePagerAdapter);
        // Keeps the tab row in step when the user swipes pages; onTabSelected handles the other
        // direction.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (binding.tabLayout.getTabAt(position) != null)
                    binding.tabLayout.getTabAt(position).select();
            }
        });
    }

    /**
     * Puts the screen back to its loading state and requests the profile again; called on resume,
     * refresh, follow replies, fragment results and profile image deletion.
     */
    public void resetProfile() {

        // Clears the presenter before the new request is made.
        presenter.clear();
        binding.llPostsHolder.setVisibility(View.GONE);
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.llInfoContainer.setVisibility(View.GONE);

        binding.shopItem.getRoot().setVisibility(View.GONE);
        requestProfile();
        // The adapter exists only after initUserProfilePagerAdapter has run, hence the null check.
        if (userProfilePagerAdapter != null) userProfilePagerAdapter.resetPostsState();
    }

    /**
     * Connects each presenter reply to its handler; the add-post reply comes through the main
     * presenter so posts added from another screen also reach this profile.
     */
    private void initObserves() {
        presenter.setDeleteStoryResponseMutableLiveData(this::onDeleteStoryResponse);
        presenter.setUnPinShopResponseMutableLiveData(this::onUnPinShopResponse);
        presenter.setBlockResponseMutableLiveData(this::onBlockResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);
        presenter.setOtherProfileResponseMutableLiveData(this::onProfileResponse);
        presenter.setDeleteProfileResponseMutableLiveData(this::onDeleteProfileResponse);
        getMainPresenter().setAddPostResponseMutableLiveData(this::onAddPostResponse);
    }

    private void setOnClickListeners() {
        // The edit button is wired for everyone but sits in llMyContainer, which only the owner
        // sees.
        binding.btnEditProfile.setOnClickListener(this::onEditProfileClick);

        // Follower and following lists and the shop options button are enabled only on the owner's
        // profile.
        if (isMyProfile) {
            binding.llFollowersContainer.setOnClickListener(v -> pushFragment(new FollowersFragment()));
            binding.llFollowingContainer.setOnClickListener(v -> pushFragment(new FollowingsFragment()));
            binding.shopItem.ivOptions.setVisibility(VISIBLE);
        }

        binding.ivMyOptions.setOnClickListener(this::onMyOptionsClick);
        binding.ivOtherUserOptions.setOnClickListener(this::onOtherUserOptionsClick);
        binding.btnFollow.setOnClickListener(this::onFollowClick);
        binding.ivAdd.setOnClickListener(this::onAddClick);


        // Add Options
        binding.vAddOptionsBackground.setOnClickListener(this::onAddOptionsBackgroundClick);
        binding.tvAddStory.setOnClickListener(this::onAddStoryClick);
        binding.tvAddPost.setOnClickListener(this::onAddPostClick);

        binding.tvAddKraft.setOnClickListener(this::onAddKraftClick);
        binding.tvAddShop.setOnClickListener(this::onAddShopClick);

        binding.ivImage.setOnClickListener(this::onImageClick);
        binding.shopItem.getRoot().setOnClickListener(this::onShopClick);
        binding.shopItem.ivOptions.setOnClickListener(v -> onShopOptionsClick());
        // Replaces the identical listener setUserData set just before in init; any later
        // setUserData call replaces this one again.
        binding.btnLockedProfile.setOnClickListener(v -> {
            if (isMyProfile) {
                Log.i("lockprofilebtn", "setUserData: lockprofilebtnclicked");
                lockProfileDialog = new LockProfileDialog(requireContext(), this);
                // The dialog is given the current lock state so it shows the matching choice.
                lockProfileDialog.setProfileIsLocked(isProfileLocked);
                lockProfileDialog.setListener(() -> {
                    lockProfileDialog.dismiss();
                });
                lockProfileDialog.show();
            } else {
                if (isProfileLocked) {
                    new LockedProfileBottomSheetFragment(requireContext(), data.getName()).show();

                }

            }

        });

        binding.ivChangeImage.setOnClickListener(this::onUserImageSettingsClick);

    }


    /**
     * Asks for the profile by id with re_type "users" and the shop id from preferences; the reply
     * arrives in onProfileResponse.
     */
    private void requestProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("re_type", "users");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestOtherProfileWithoutLoading(params);
    }



        /**
         * Despite its name, this sends an unpin request for the chosen shop id;
         * onUnPinShopResponse then hides the shop card.
         */
        private void onPinShopSelect(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(id));
        presenter.requestUnPinShop(params);

    }

    /**
     * Created once and reused; each show refreshes its options and shop id. pinnedShop is non-null
     * here because the options button sits inside the shop card, which is shown only for a pinned
     * shop.
     */
    private void onShopOptionsClick() {
        if (shopsOptionsDialog == null) {
            shopsOptionsDialog = new ShopsOptionsDialog(getContext(), this::onPinShopSelect);
        }
        shopsOptionsDialog.switchOptions();
        shopsOptionsDialog.setShopId(pinnedShop.getId());
        shopsOptionsDialog.show();
    }
    /**
     * Opens the owner's profile options screen.
     */
    private void onMyOptionsClick(View v) {
        pushFragment(new ProfileOptionsFragment());
    }

    private void onOtherUserOptionsClick(View v) {
        onUserOptionsClick(v);
    }

    /**
     * On someone else's locked profile a tap shows the locked sheet when there is no follow or the
     * request is pending; accepted followers get a different listener installed by
     * onProfileResponse.
     */
    private void onImageClick(View v) {
        if (isProfileLocked && !isMyProfile) {
            if (data.getInfoContainer().getFollow_object() == null || data.getInfoContainer().getFollow_object().isPending()) {
                new LockedProfileBottomSheetFragment(requireContext(), data.getName()).show();

            }
        } else {
            onUserImageClick(v);

        }


    }

    /**
     * Opens the pinned shop as a profile of type "shops".
     */
    private void onShopClick(View v) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(pinnedShop.getId(), "shops"));
    }

    private void onUnFollowClick(View v) {
        if (userNotificationOptionsDialog == null)
            userNotificationOptionsDialog = new UserNotificationOptionsDialog(getContext(), this);
        userNotificationOptionsDialog.setFollowObject(data.getInfoContainer().getFollow_object());
        userNotificationOptionsDialog.show();
    }

    /**
     * Tapping the dimmed background closes the add options overlay without choosing anything.
     */
    private void onAddOptionsBackgroundClick(View v) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
    }

    /**
     * Opens the add options overlay; each option below hides it again before pushing its screen.
     */
    public void onAddClick(View v) {
        binding.flAddOptionsContainer.setVisibility(View.VISIBLE);
    }

    public void onAddStoryClick(View v) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);

        pushFragment(new StoryGalleryFragment());
    }

    /**
     * Only posts whose container id equals the signed-in owner id are added to this profile. Going
     * from 0 to 1 posts triggers setUserData, which rebuilds the tabs.
     */
    public void onAddPostResponse(PostResponse response) {
        showMessage(R.string.post_was_added_successfully);
        if (response.getData().getInfoContainer().getId().equals(PreferencesHelper.getOwnerId())) {
            userProfilePagerAdapter.onPostAdded(response.getData());
            data.getTaps().increasePosts();
            if (data.getTaps().getPosts() == 1) {
                setUserData();
            }
        }
    }

    public void onAddPostClick(View v) {

        binding.flAddOptionsContainer.setVisibility(View.GONE);

        pushFragment(new AddPostFragment());
    }

    public void onAddKraftClick(View v) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);

        pushFragment(new KraftCameraFragment());
    }

    /**
     * Opens the app with this package name when the package manager has a launch intent for it,
     * otherwise its store page through a market URI.
     */
    public void onAddShopClick(View v) {
        String krafttopia = "com.solsatia.krafttopia_shop";

        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(krafttopia);
        if (launchIntent != null) {
            // NEW_TASK starts the other app in its own task rather than on top of this one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent); // Open the app
        } else {
            // If the app isn't installed, open the Play Store page
            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
            storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            storeIntent.setData(Uri.parse("market://details?id=" + krafttopia));
            // The store intent goes through the base fragment's startLinkIntent.
            startLinkIntent(storeIntent);
        }


    }

    /**
     * On a locked profile the same button sends a follow request when no follow exists, cancels a
     * pending request through the unfollow call, and otherwise just reloads the profile.
     */
    private void onFollowClick(View view) {
        if (isProfileLocked) {
            if (data.getInfoContainer().getFollow_object() == null) {
                showDismissibleLoading();
                HashMap<String, String> params = new HashMap<>();
                params.put("id", userId);
                params.put("re_type", "users");
                params.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestFollow(params);
            } else if (data.getInfoContainer().getFollow_object().isPending()) {
                showDismissibleLoading();
                HashMap<String, String> params = new HashMap<>();
                params.put("id", userId);
                params.put("re_type", "users");
                params.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestUnFollow(params);
            } else {
                resetProfile();
            }

        } else {
            // Guests must log in first; after login the click is retried and the profile reloaded.
            if (!PreferencesHelper.isLoggedIn()) {
                onLoginResult(() -> {
                    onFollowClick(view);
                    requestProfile();
                });
                return;
            }
            // Marks the follow locally and disables the options button until onFollowResponse
            // re-enables it.
            isFollowing = true;
            showDismissibleLoading();
            binding.ivOtherUserOptions.setEnabled(false);
            HashMap<String, String> params = new HashMap<>();
            params.put("id", userId);
            params.put("re_type", "users");
            params.put("shop_id", PreferencesHelper.getShopId());
            showDismissibleLoading();
            presenter.requestFollow(params);
            // Reports the follow through setFollowAction with a positive action for this user id.
            setFollowAction(ActionBean.builder().id(params.get("id")).isPositive(true).build());
        }

    }

    /**
     * Shows the server's message and hides the shop card after an unpin.
     */
    private void onUnPinShopResponse(BaseResponse response) {
        showMessage(response.getDetails());
        binding.shopItem.getRoot().setVisibility(View.GONE);
    }


    /**
     * After a profile image deletion the whole profile is reloaded.
     */
    private void onDeleteProfileResponse(BaseResponse response) {
        resetProfile();
    }

    /**
     * A reply that fails NetworkUtil.check closes the screen with a fade instead of showing a
     * partial profile.
     */
    private void onProfileResponse(ProfileResponse response) {
        if (NetworkUtil.check(response)) {
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.llInfoContainer.setVisibility(View.VISIBLE);
            Log.e("onProfileResponse: ", response.getData().getName());
            data = response.getData();
            // Lock state comes from the info container; the click handlers rely on it.
            isProfileLocked = data.getInfoContainer().getInfo().isLocked();
            followBack = data.getInfoContainer().isFollow_back();
            binding.tvLockedProfileName.setText(data.getName());
            binding.tvFollowersCount.setText(String.valueOf(data.getFollowers()));
            binding.tvFollowingCount.setText(String.valueOf(data.getFollowing()));
            binding.actionBar.setTitle(data.getName());
            binding.tvUserName.setText(data.getName());
            // Adds the verified icon as the end drawable; 0 removes it for unverified users.
            binding.tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.isVerified() ? R.drawable.ic_verified : 0, 0);
            binding.tvUserBio.setText(data.getBio());
            setUserImage();
            setUserPinnedShopData();
            // The owner's name, gender and image are copied into preferences so other screens read
            // the current values.
            if (isMyProfile) {
                PreferencesHelper.putUserName(data.getName());
                PreferencesHelper.putUserGender(data.getGender());
                PreferencesHelper.putUserImage(data.getImage());
                setProfileImage(data.getImage());
                if (isProfileLocked) {
                    binding.btnLockedProfile.setBackgroundColor(getColor(R.color.LockedColor));
                    binding.btnLockedProfile.setText(R.string.this_profile_is_lockedd);
                    // Index 0 of the relative compound drawables is the start icon, tinted to
                    // match the button's state.
                    binding.btnLockedProfile.getCompoundDrawablesRelative()[0].setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                } else {
                    binding.btnLockedProfile.setBackgroundColor(getColor(R.color.unLockedColor));
                    binding.btnLockedProfile.setElevation(0);
                    binding.btnLockedProfile.setText(R.string.this_profile_is_not_locked);
                    binding.btnLockedProfile.setTextColor(getColor(R.color.black));
                    binding.btnLockedProfile.getCompoundDrawablesRelative()[0].setColorFilter(getColor(R.color.black), PorterDuff.Mode.SRC_IN);

                }
            } else {
                binding.actionBar.setTitle(data.getName());
                binding.btnLockedProfile.setVisibility(VISIBLE);
                // Sets the default follow or message button first; the locked branches below may
                // restyle the follow button.
                switchFollowButtons();
                if (isProfileLocked) {
                    binding.btnLockedProfile.setBackgroundColor(getColor(R.color.LockedColor));
                    binding.btnLockedProfile.setText(R.string.this_profile_is_lockedd);
                    binding.btnLockedProfile.getCompoundDrawablesRelative()[0].setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);


                    // A follow object means a request exists: pending requests keep the profile
                    // hidden, accepted ones reveal it.
                    if (data.getInfoContainer().getFollow_object() != null) {
                        Log.i("ispending", "setUserData:  " + data.getInfoContainer().getFollow_object().isPending());
                        // Pending: hide the tabs and pager, show the locked card and turn the
                        // follow button into a cancel request button.
                        if (data.getInfoContainer().getFollow_object().isPending()) {
                            Log.i("ispending", "setUserData:  " + data.getInfoContainer().getFollow_object().isPending());
                            binding.tabLayout.setVisibility(View.GONE);
                            binding.pager.setVisibility(View.GONE);

                            binding.lockedProfileCard.setVisibility(View.VISIBLE);

                            binding.btnFollow.setText(R.string.cancel_request);

                            binding.btnFollow.setVisibility(View.VISIBLE);

                            binding.btnMessage.setVisibility(View.GONE);

                            binding.btnFollow.setIconResource(R.drawable.ic_unfollow);

                            binding.btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), android.R.color.white));

                            binding.btnFollow.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            binding.btnFollow.setStrokeWidth((int) getResources().getDimension(R.dimen._1sdp));
                            binding.btnFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                            binding.btnFollow.setIconSize((int) getResources().getDimension(R.dimen._10sdp));
                            binding.btnFollow.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                            binding.btnFollow.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            binding.btnFollow.setCornerRadius((int) getResources().getDimension(R.dimen._14sdp));

                            // Set the new scroll flags
                            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                            // With no pager to scroll, NO_SCROLL keeps the header from collapsing.
                            params.setScrollFlags(SCROLL_FLAG_NO_SCROLL);
                            binding.collapsingToolbar.setLayoutParams(params);

                            binding.btnLockedProfile.setVisibility(VISIBLE);

                        } else {
                            // Accepted follower of a locked profile: full content is shown and the
                            // lock button is hidden.
                            binding.lockedProfileCard.setVisibility(View.GONE);

                            binding.btnFollow.setVisibility(View.GONE);

                            binding.btnMessage.setVisibility(View.VISIBLE);
                            binding.tabLayout.setVisibility(View.VISIBLE);
                            binding.pager.setVisibility(View.VISIBLE);

                            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                            binding.collapsingToolbar.setLayoutParams(params);
                            binding.btnLockedProfile.setVisibility(GONE);

                            // Replaces the image tap handler, which on a locked profile would
                            // otherwise only react to pending or missing follows, so accepted
                            // followers reach the image dialog.
                            binding.ivImage.setOnClickListener(v -> {
                                boolean hasImage = data.getImage() != null && !data.getImage().isEmpty();
                                boolean hasStory = data.isStory();

                                if ((!hasImage && hasStory) ||
                                        (hasImage && hasStory) ||
                                        (hasImage && !hasStory)) {

                                    if (userImageSettingsDialog == null) {
                                        userImageSettingsDialog = new UserImageSettingsDialog(requireContext(), isFollowing, isProfileLocked, hasStory, data.getImage(), isMyProfile);
                                        userImageSettingsDialog.setListener(this);
                                        userImageSettingsDialog.show();
                                    }
                                }
                            });
                        }

                    } else {
                        // No follow object: the button becomes a "follow request" button and the
                        // content stays hidden behind the locked card.
                        binding.btnFollow.setText(R.string.follow_request);
                        binding.btnFollow.setIconResource(R.drawable.ic_follow_2);
                        binding.btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
                        binding.btnFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        binding.btnFollow.setIconSize((int) getResources().getDimension(R.dimen._10sdp));
                        binding.btnFollow.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                        binding.btnFollow.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
                        binding.btnFollow.setCornerRadius((int) getResources().getDimension(R.dimen._14sdp));

                        binding.tabLayout.setVisibility(View.GONE);
                        binding.pager.setVisibility(View.GONE);

                        binding.lockedProfileCard.setVisibility(View.VISIBLE);
                        // Set the new scroll flags
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                        params.setScrollFlags(SCROLL_FLAG_NO_SCROLL);
                        binding.collapsingToolbar.setLayoutParams(params);
                    }
                } else {
                    // Unlocked profile: content visible, normal scrolling, and the lock button
                    // styled as not locked.
                    binding.btnLockedProfile.setEnabled(true);
                    binding.btnFollow.setText(R.string.follow);
                    binding.tabLayout.setVisibility(View.VISIBLE);

                    binding.pager.setVisibility(View.VISIBLE);
                    binding.lockedProfileCard.setVisibility(View.GONE);
                    Log.e("setUserData: ", "non locked");

                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    binding.collapsingToolbar.setLayoutParams(params);

                    binding.btnLockedProfile.setBackgroundColor(getColor(R.color.unLockedColor));
                    binding.btnLockedProfile.setElevation(0);
                    binding.btnLockedProfile.setText(R.string.this_profile_is_not_locked);
                    binding.btnLockedProfile.setTextColor(getColor(R.color.black));
                    binding.btnLockedProfile.getCompoundDrawablesRelative()[0].setColorFilter(getColor(R.color.black), PorterDuff.Mode.SRC_IN);

                }


            }
        } else popFragmentWithFadeAnimations();
    }

    public void onDeleteStoryResponse(BaseResponse response) {
    }

    /**
     * Success reloads the profile; failure calls profileUnFollow to undo the local follow state.
     */
    public void onFollowResponse(BaseResponse response) {
        binding.ivOtherUserOptions.setEnabled(true);

        dismissLoading();
        if (NetworkUtil.check(response)) {
            resetProfile();
        } else profileUnFollow();
    }

    /**
     * Success reloads; failure calls profileFollow to restore the follow state changed before the
     * request.
     */
    public void onUnFollowResponse(BaseResponse response) {
        isFollowing = false;
        binding.ivOtherUserOptions.setEnabled(true);
        dismissLoading();
        if (NetworkUtil.check(response)) {
            resetProfile();
        } else profileFollow();
    }

    /**
     * The owner check runs first because the rest of init and setOnClickListeners read
     * isMyProfile.
     */
    private void setUserData() {
        if (userId != null) isMyProfile = userId.equals(PreferencesHelper.getOwnerId());
        binding.lockedProfileCard.setVisibility(View.GONE);
        binding.pager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);

        // Saved before rebuilding because adding the first tab selects it and fires onTabSelected,
        // which overwrites selectedTabTitle.
        String oldSelectedTitle = selectedTabTitle;
        binding.tabLayout.removeAllTabs();
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.posts));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.stories));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.other));

        // Built after the three tabs exist, so the empty-tab guard in initUserProfilePagerAdapter
        // passes.
        initUserProfilePagerAdapter();
        selectTabIfExist(oldSelectedTitle);
        // llPostsHolder appears only when no tabs are left, as onPostDeleted and onStoryDeleted
        // can cause; with three fresh tabs it is hidden.
        binding.llPostsHolder.setVisibility(binding.tabLayout.getTabCount() == 0 ? VISIBLE : GONE);

        // Applied after the saved selection so the requested start tab wins on the first build
        // only.
        if (startOpenTabTitle != null) {
            selectTabIfExist(startOpenTabTitle);
            startOpenTabTitle = null;
        }
        binding.btnLockedProfile.setOnClickListener(v -> {
            Log.i("isProfileLocked", "setUserData: " + isProfileLocked);
            if (isMyProfile) {

                Log.i("lockprofilebtn", "setUserData: lockprofilebtnclicked");
                lockProfileDialog = new LockProfileDialog(requireContext(), this);
                lockProfileDialog.setProfileIsLocked(isProfileLocked);
                lockProfileDialog.setListener(() -> {
                    lockProfileDialog.dismiss();

                });
                lockProfileDialog.show();
            } else {
                if (isProfileLocked) {
                    new LockedProfileBottomSheetFragment(requireContext(), data.getName()).show();

                }

            }

        });

    }


    /**
     * Selects every tab whose text equals the title; no match leaves the selection as is.
     */
    private void selectTabIfExist(String title) {
        if (binding.tabLayout.getTabCount() == 0) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (binding.tabLayout.getTabAt(i) != null && binding.tabLayout.getTabAt(i).getText().toString().equals(title))
                binding.tabLayout.getTabAt(i).select();
        }
    }

    /**
     * Removes a tab whose text equals the title; used when a post or story count reaches zero.
     */
    private void deleteTabIfExist(String title) {
        if (binding.tabLayout.getTabCount() == 0) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (binding.tabLayout.getTabAt(i) != null && binding.tabLayout.getTabAt(i).getText().toString().equals(title))
                binding.tabLayout.removeTabAt(i);
        }
    }

    /**
     * Online dot only for online users; the image border uses the primary color when there is an
     * unseen story and a gender-based placeholder shows while the image loads.
     */
    private void setUserImage() {
        binding.ivOnlineStatus.setImageResource(data.isOnline() ? R.drawable.ic_online_status_circle : 0);
        binding.ivImage.setBorderColor(getColor(data.isUnSeenStory() ? R.color.colorPrimary : R.color.shimmer_placeholder));
        ImagesUtil.loadNetworkImage(
                data.getImage(),
                data.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                binding.ivImage
        );
    }


    /**
     * Fills the shop card from the reply's shop object; a null shop hides the card and leaves
     * pinnedShop null.
     */
    private void setUserPinnedShopData() {
         pinnedShop = data.getShop_object();
        if (pinnedShop == null) {
            binding.shopItem.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.shopItem.shopName.setText(pinnedShop.getShopName());
        binding.shopItem.tvCategory.setText(pinnedShop.getCategory());

        // The shop id is shown with a leading "# ", for example id 15 shows "# 15".
        binding.shopItem.currency.setText(String.format("# %s", pinnedShop.getId()));

        ImagesUtil.loadNetworkImage(pinnedShop.getImageProfile(), R.drawable.ic_shop_item, binding.shopItem.shopImage);
        binding.shopItem.publicState.setImageResource(0);
        binding.shopItem.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * A user who follows you gets the message button, anyone else the follow button; isFollowing
     * takes the same value.
     */
    private void switchFollowButtons() {
        binding.btnMessage.setVisibility(data.isFollowingYou() ? View.VISIBLE : View.GONE);
        binding.btnFollow.setVisibility(data.isFollowingYou() ? View.GONE : View.VISIBLE);
        isFollowing = data.isFollowingYou();
    }

    /**
     * One confirm dialog is reused; its title and handler are replaced on each call.
     */
    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler handler) {
        if (confirmDialog == null) confirmDialog = new ConfirmBottomDialog(getContext());
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(handler);
        confirmDialog.show();
    }

    /**
     * Updates the local profile and follower count without a new request; onFollowChange and a
     * failed unfollow use it.
     */
    private void profileFollow() {
        data.follow();
        switchFollowButtons();
        binding.tvFollowersCount.setText(String.valueOf(data.getInfoContainer().getInfo().getFollowers()));
    }

    /**
     * Local undo of a follow; used after a failed follow reply or a negative follow action.
     */
    private void profileUnFollow() {
        data.unFollow();
        switchFollowButtons();
        binding.tvFollowersCount.setText(String.valueOf(data.getInfoContainer().getInfo().getFollowers()));
    }

    /**
     * Follow changes made inside the pager pages are reflected in the header.
     */
    @Override
    public void onFollowChange(ActionBean action) {
        if (action.isPositive()) profileFollow();
        else profileUnFollow();
    }

    /**
     * The picker dialog receives the crop launcher, and the settings dialog is closed once the
     * picker is shown.
     */
    @Override
    public void onChangeImageClick() {
        Log.i("onChangeImageClicked", "onChangeImageClick: clicked");
        imagePickerDialog = new ImagePickerDialog(requireContext(), this, cropActivityResultLauncher);
        imagePickerDialog.setListener(this);
        imagePickerDialog.show();
        userImageSettingsDialog.dismiss();

    }

    /**
     * Opens the story viewer at index 0 with a single owner of type "users".
     */
    @Override
    public void onViewStoryClick() {
        List<String> ownerIds = new ArrayList<>();
        List<String> ownerTypes = new ArrayList<>();
        ownerIds.add(data.getUser_info_container().getInfo().getId());
        ownerTypes.add("users");
        pushFragment(new ProfilesStoriesFragment(0, ownerIds, ownerTypes));
        userImageSettingsDialog.dismiss();

    }

    /**
     * Opens the image viewer with just the current profile picture and its description, time and
     * interactions.
     */
    @Override
    public void onSeeProfilePictureClick() {
        List<PostBean.Image> list = new ArrayList<>();
        list.add(PostBean.Image.builder().url(data.getProfileImageObject().getInfo().getUrl()).build());
        pushFragment(new PostImagesViewerFragment(1, data.getProfileImageObject().getInfo().getId(), data.getOwnerId(), data.getName(), list, data.getProfileImageObject().getInfo().getDescription(), data.getProfileImageObject().getInfo().getData_time(), data.getProfileImageObject().getInteractions()));
        userImageSettingsDialog.dismiss();

    }

    /**
     * Asks the server to delete the profile image; onDeleteProfileResponse then reloads the
     * profile.
     */
    @Override
    public void onDeleteProfileClick() {
        presenter.requestDeleteProfile();
        userImageSettingsDialog.dismiss();
    }

    /**
     * Clearing the field lets the next tap build a new dialog with fresh state.
     */
    @Override
    public void onDismiss() {
        userImageSettingsDialog = null;
    }

    /**
     * Unregisters the permission handlers and clears the settings flags so a return from settings
     * after view destruction does not re-request.
     */
    @Override
    public void onDestroyView() {
        presenter.clear();
        cameraPermissionHandler.unregister();
        storagePermissionHandler.unregister();
        isSettingsStorageOpened = isSettingsCameraOpened = false;
        super.onDestroyView();
    }

    /**
     * Each resume reloads the profile and, if the user came back from the app settings page, asks
     * for the permission again once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the app bar listener is active only while visible.
        binding.appBar.addOnOffsetChangedListener(this);
        refreshTabSelection();
        binding.btnLockedProfile.setEnabled(true);
        resetProfile();

        if (isSettingsCameraOpened) {
            isSettingsCameraOpened = false;
            cameraPermissionHandler.checkAndRequestPermission();
        }
        if (isSettingsStorageOpened) {
            isSettingsStorageOpened = false;
            storagePermissionHandler.checkAndRequestPermission();
        }
    }

    /**
     * Pull-to-refresh works only when the app bar is fully expanded; for example an offset of -120
     * disables it so the gesture scrolls the header instead.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        binding.swipeRefreshLayout.setEnabled(offset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    /**
     * The edit screen gets the currently loaded profile data.
     */
    private void onEditProfileClick(View v) {
        pushFragment(new EditProfileFragment(data));
    }

    /**
     * Reloads whenever a pushed fragment returns a result.
     */
    @Override
    protected void onFragmentResult() {
        resetProfile();
    }

    /**
     * When the count drops from 1 to 0 the posts tab is removed; otherwise the posts tab is
     * reselected.
     */
    @Override
    public void onPostDeleted() {
        data.getTaps().decreasePosts();
        if (data.getTaps().getPosts() == 0) {
            deleteTabIfExist(getContext().getString(R.string.posts));
        } else {
            selectTabIfExist(getContext().getString(R.string.posts));
        }

        binding.llPostsHolder.setVisibility(binding.tabLayout.getTabCount() == 0 ? VISIBLE : GONE);
    }

    /**
     * Same as for posts, using the stories count and tab.
     */
    @Override
    public void onStoryDeleted() {
        data.getTaps().decreaseStories();
        if (data.getTaps().getStores() == 0) {
            deleteTabIfExist(getContext().getString(R.string.stories));
        } else {
            selectTabIfExist(getContext().getString(R.string.stories));
        }

        binding.llPostsHolder.setVisibility(binding.tabLayout.getTabCount() == 0 ? VISIBLE : GONE);
    }

    /**
     * Reloads the owner's image from preferences, with a shop, male or female placeholder.
     */
    @Override
    public void onProfileImageChange() {
        if (isMyProfile) {
            ImagesUtil.loadNetworkImage(
                    PreferencesHelper.getOwnerImage(),
                    PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                    binding.ivImage
            );
        }

    }

    /**
     * Reselects the pager page after rotation or other configuration changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTabSelection();
    }

    /**
     * Posted to run after layout; jumping to page 0 and back without animation forces the page
     * callbacks to fire again, and when the current page is 0 both calls set 0.
     */
    private void refreshTabSelection() {
        binding.pager.post(() -> {
            // Force selection manually
            int position = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(position, false);
        });
    }

    private void onShareClick(View view) {

        // The shop path is used only when a logged-in shop account shares its own profile. For
        // example, a non-shop owner with id 7 gets "<baseUrl>/profile?id=7".
        String link = String.format("%s/%s?id=%s"
                , Constants.baseUrl
                , isMyProfile && PreferencesHelper.isShop() ? "shop" : "profile"
                , isMyProfile ? PreferencesHelper.getOwnerId() : userId);
        // A plain text ACTION_SEND through a chooser with no title lets the user pick any sharing
        // app.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this Profile: " + link);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, null));


    }

    /**
     * After a block reply the dialogs close and the screen is left; userOptionsDialog is set
     * because blocking starts from that dialog.
     */
    private void onBlockResponse(BaseResponse response) {
        showMessage(response.getDetails());
        dismissLoading();
        userOptionsDialog.dismiss();
        if (blockDialog != null) blockDialog.dismiss();
        popFragment();
    }

    /**
     * The local follow object is rebuilt from the switch values first; Boolean.parseBoolean turns
     * a missing key into false.
     */
    @Override
    public void onNotificationSwitch(HashMap<String, String> params) {
        data.getInfoContainer().setFollow_object(InfoContainerBean.Follow.builder()
                .you_are_following(true)
                .products(Boolean.parseBoolean(params.get("products")))
                .offers(Boolean.parseBoolean(params.get("offers")))
                .publications(Boolean.parseBoolean(params.get("posts")))
                .stories(Boolean.parseBoolean(params.get("stories")))
                .turn_off_notifications(Boolean.parseBoolean(params.get("turn_off")))
                .build());
        // The same map then gets id, re_type and shop_id added and is sent as the notification
        // control request.
        params.put("id", String.valueOf(data.getId()));
        params.put("re_type", "users");
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestNotificationControl(params);
    }

    /**
     * Called from the user options dialog; shares the link and closes that dialog.
     */
    @Override
    public void onShareClick() {
        onShareClick(null);
        userOptionsDialog.dismiss();
    }

    /**
     * A new notification dialog is built each time with the current follow settings.
     */
    @Override
    public void onNotificationClick() {
        userNotificationOptionsDialog = new UserNotificationOptionsDialog(getContext(), this);
        userNotificationOptionsDialog.setFollowObject(data.getInfoContainer().getFollow_object());
        userNotificationOptionsDialog.show();
        userOptionsDialog.dismiss();
    }

    /**
     * Unfollowing needs confirmation; the request reply arrives in onUnFollowResponse.
     */
    @Override
    public void onUnfollowClick() {
        showConfirmDialog(String.format("%s \"%s\" ?", getContext().getString(R.string.are_you_sure_you_want_to_unfollow), data.getName()), () -> {
            userOptionsDialog.dismiss();
            confirmDialog.dismiss();
            isFollowing = true;
            binding.ivOtherUserOptions.setEnabled(false);
            showDismissibleLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("id", userId);
            params.put("re_type", "users");
            params.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestUnFollow(params);
            setFollowAction(ActionBean.builder().id(params.get("id")).isPositive(false).build());
        });
    }

    /**
     * The report dialog gets this profile's id; its listener closes both it and the options
     * dialog.
     */
    @Override
    public void onReportClick() {
        reportDialog = new ReportDialog(requireContext());
        reportDialog.setProfileId(data.getId());
        reportDialog.setReportUserTitle();
        reportDialog.setListener(() -> {
            reportDialog.dismiss();
            userOptionsDialog.dismiss();
        });
        reportDialog.show();
    }

    /**
     * Guests must log in first; after login the block click is retried.
     */
    @Override
    public void onBlockClick() {

        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(this::onBlockClick);
            return;
        }
        // Created once and reused; the listener is set again on each call to capture the current
        // data.
        if (blockDialog == null) {
            blockDialog = new BlockDialog(getContext(), data.getName());
        }
        blockDialog.setListener(() -> {
            showDismissibleLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(data.getId()));
            params.put("re_type", "users");
            params.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestBlock(params);
        });
        blockDialog.show();
    }

    /**
     * Closes the picker and goes through the camera permission flow set up in onCreate.
     */
    @Override
    public void onTakePhotoClick() {
        imagePickerDialog.dismiss();
        cameraPermissionHandler.checkAndRequestPermission();
    }

    /**
     * Closes the picker and goes through the storage permission and gallery flow.
     */
    @Override
    public void onUploadPhotoGalleryClick() {
        imagePickerDialog.dismiss();
        storagePermissionHandler.checkAndRequestPermission();
    }

}
