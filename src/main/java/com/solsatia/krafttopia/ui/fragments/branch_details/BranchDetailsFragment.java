/*
 * Shows one branch of a shop. On creation it requests the branch details through the presenter,
 * and the response callback fills the address lines, the phone and working-time rows and the photo
 * strip. The callback also stores the branch name and coordinates, which the map, share and photo
 * handlers read later, so those actions use whatever the last response set. Phone numbers travel
 * as view tags: a tap stores the tagged number in selectedPhone before asking for the call
 * permission, and the permission result callback then places the call. Tapping a photo opens the
 * image viewer with the adapter's current photo list.
 */
package com.solsatia.krafttopia.ui.fragments.branch_details;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.text.HtmlCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentBranchDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean;
import com.solsatia.krafttopia.domain.models.beans.PhoneBean;
import com.solsatia.krafttopia.domain.models.responses.BranchDetailsResponse;
import com.solsatia.krafttopia.ui.adapters.BranchImagesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.branch_images_viewer.BranchImagesViewerFragment;

import java.util.HashMap;
import java.util.List;

public class BranchDetailsFragment extends BaseFragment {

    /**
     * Kept across view re-creation: once it is set, onCreateFragmentView returns the same root,
     * and init, with its listeners and request, does not run again.
     */
    private FragmentBranchDetailsBinding binding;
    private String branchName;
    /**
     * Filled by onBranchDetailsResponse and read by the map and share handlers to build their
     * URIs.
     */
    private Double branchLatitude, branchLongitude;
    /**
     * shopId and branchId go into the request body under the keys "id" and "branch_id".
     */
    private final String shopId, branchId;
    private final BranchDetailsPresenter presenter = new BranchDetailsPresenter();
    private final String shopName, shopImage;
    private BranchImagesAdapter branchImagesAdapter;
    /**
     * Holds the number of the tapped phone view between onCallClick and the permission result
     * callback, which reads it to build the tel: URI.
     */
    private String selectedPhone;

    public BranchDetailsFragment(String shopId, String shopName, String shopImage, String branchId) {
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopImage = shopImage;
        this.branchId = branchId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentBranchDetailsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }


    private void init() {
        initObserves();
        initBranchImagesAdapter();
        // Pull-to-refresh repeats the request and turns the spinner off right away, while the
        // presenter shows its own loading state.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestBranchDetails();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // onCallClick reads the number from the view tag; fabCall gets the branch's first number
        // when the phone rows are built.
        binding.fabMap.setOnClickListener(this::onLocationClick);
        binding.fabCall.setOnClickListener(this::onCallClick);
        binding.fabShareLocation.setOnClickListener(this::onShareClick);

        // The first request is sent only after initObserves has registered the callback, so its
        // response has a handler.
        requestBranchDetails();
    }

    private void initBranchImagesAdapter() {
        branchImagesAdapter = new BranchImagesAdapter(this::onBranchImageClick);
        binding.rvBranchImages.setAdapter(branchImagesAdapter);
    }

    private void onLocationClick(View view) {
        if (Constants.isGooglePlayServicesAvailable) {
            // With Play Services the intent is pinned to the Google Maps activity by package and
            // class name; for a branch at 30.1, 31.2 the URI ends in "q=loc:30.1,31.2".
            String latLng = "http://maps.google.com/maps?q=loc:" + branchLatitude + "," + branchLongitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(latLng));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } else {
            // Without Play Services a generic geo: URI is used, and resolveActivity checks that
            // some installed app can handle it before starting.
            String latLng = "geo:" + branchLatitude + "," + branchLongitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(latLng));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // When no app handles geo:, the user is told to install a map app and is sent to a
                // hard-coded store page.
                showMessage(getString(R.string.please_install_petal_map));
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/C102457337?locale=en_US&source=appshare&subsource=C102457337&shareTo=com.whatsapp&shareFrom=appmarket&shareIds=c9aa9914e6b74146a0e13c3a57c02816_com.whatsapp&callType=SHARE")));
            }
        }
    }

    private void onShareClick(View view) {
        String latLng;
        // The link follows the same Play Services flag as onLocationClick, but both forms are
        // https web links rather than app URIs.
        if (Constants.isGooglePlayServicesAvailable) {
            latLng = "https://maps.google.com/maps?q=loc:" + branchLatitude + "," + branchLongitude;
        } else {
            latLng = "https://petalmaps.com/search/" + branchLatitude + "," + branchLongitude;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this location: " + latLng);
        shareIntent.setType("text/plain");
        // A null chooser title lets the system use its default title.
        startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * The request body holds the shop and branch ids passed to the constructor, plus the shop id
     * saved in preferences under "shop_id".
     */
    private void requestBranchDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("branch_id", branchId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestBranchDetails(map);
    }

    @Override
    public void onDestroyView() {
        // Presenter cleanup is tied to the view lifecycle, not to the fragment's destruction.
        presenter.clear();
        super.onDestroyView();
    }


    private void initObserves() {
        // The method reference becomes the presenter's callback, and the presenter calls it with
        // each successful response.
        presenter.setBranchDetailsResponseMutableLiveData(this::onBranchDetailsResponse);
    }

    private void onBranchDetailsResponse(BranchDetailsResponse branchDetailsResponse) {
        // Coordinates and name are stored outside the UI block so the map, share and image
        // handlers can read them after this method returns.
        branchLatitude = branchDetailsResponse.getData().getAddress().getLatitude();
        branchLongitude = branchDetailsResponse.getData().getAddress().getLongitude();
        branchName = branchDetailsResponse.getData().getName();
        // runOnUiThread executes at once when already on the main thread and otherwise posts the
        // block to it.
        requireActivity().runOnUiThread(() -> {
            binding.actionBar.setTitle(String.format("%s %s", getResources().getString(R.string.branch), branchName));
            binding.tvCountry.setText(formatStringWithBold(getString(R.string.country), branchDetailsResponse.getData().getAddress().getCountry()));
            binding.tvRegion.setText(formatStringWithBold(getString(R.string.region), branchDetailsResponse.getData().getAddress().getRegion()));
            binding.tvBuildingNo.setText(formatStringWithBold(getString(R.string.building_no), branchDetailsResponse.getData().getAddress().getBuilding()));
            binding.tvApartment.setText(formatStringWithBold(getString(R.string.apartment), branchDetailsResponse.getData().getAddress().getApartment()));
            binding.tvCity.setText(formatStringWithBold(getString(R.string.city), branchDetailsResponse.getData().getAddress().getCity()));
            binding.tvStreet.setText(formatStringWithBold(getString(R.string.street), branchDetailsResponse.getData().getAddress().getStreet()));
            binding.tvFloor.setText(formatStringWithBold(getString(R.string.floor), branchDetailsResponse.getData().getAddress().getFloor()));
            // An empty additional_info is shown as the no_land_mark text instead.
            binding.tvLandmark.setText(formatStringWithBold(getString(R.string.landmark)
                    , branchDetailsResponse.getData().getAddress().getAdditional_info().isEmpty() ? getString(R.string.no_land_mark) : branchDetailsResponse.getData().getAddress().getAdditional_info()));
            // Main branches show the text from getType; every other branch shows the fixed
            // sub_branch label.
            binding.tvType.setText(formatStringWithBold(getString(R.string.type)
                    , branchDetailsResponse.getData().is_main() ? branchDetailsResponse.getData().getType(getContext()) : getString(R.string.sub_branch)));
            setPhoneNumbers(branchDetailsResponse.getData().getPhone_numbers());
            setWorkingTimes(branchDetailsResponse.getData().getWorking_times());
            // This same adapter data is what onBranchImageClick hands to the image viewer.
            branchImagesAdapter.setData(branchDetailsResponse.getData().getPhotos());
        });
    }

    /**
     * Builds HTML with a bold label and a grey value: label "City" and value "Giza" give
     * "<b>City</b>: <font color='#8E8E8E'>Giza</font>". Flag 0 is HtmlCompat's legacy parsing
     * mode.
     */
    private CharSequence formatStringWithBold(String label, String value) {
        return HtmlCompat.fromHtml(String.format("<b>%s</b>: <font color='#8E8E8E'>%s</font>", label, value), 0);
    }

    private void onBranchImageClick(int imageOrder) {
        // imageOrder is the tapped position, which the viewer uses as its starting page.
        pushFragment(new BranchImagesViewerFragment(imageOrder, branchImagesAdapter.getData(), branchName));
    }

    private void setPhoneNumbers(List<PhoneBean> phoneNumbers) {
        // Clearing first keeps a refresh from appending a second copy of every row.
        binding.llPhoneNumbersContainer.removeAllViews();
        for (int i = 0; i < phoneNumbers.size(); i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels, while setTextSize below takes scaled pixels; if neither
            // resource flag is true, the TextView keeps its default size.
            layoutParams.bottomMargin = 16;
            textView.setLayoutParams(layoutParams);
            // The two leading spaces separate the number from the phone icon set at the start, and
            // the tag keeps the bare number for dialing.
            textView.setText(String.format("  %s", phoneNumbers.get(i).getMobile()));
            textView.setTextColor(getColor(R.color.black));
            if (getResources().getBoolean(R.bool.isPhone_portrait)) {
                textView.setTextSize(16);
            } else if (getResources().getBoolean(R.bool.isTablet_portrait)) {
                textView.setTextSize(31);
            }
            textView.setTag(phoneNumbers.get(i).getMobile());
            // Only the first entry sets fabCall's tag; with an empty list no rows are added and
            // that tag keeps whatever it held before.
            if (i == 0) binding.fabCall.setTag(phoneNumbers.get(i).getMobile());
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
            textView.setOnClickListener(this::onCallClick);
            binding.llPhoneNumbersContainer.addView(textView);
        }
    }

    private void setWorkingTimes(List<BranchBean.WorkingTime> workingTimes) {
        // As with the phone numbers, clearing first keeps repeated responses from stacking rows.
        binding.llWorkingTimesContainer.removeAllViews();
        for (int i = 0; i < workingTimes.size(); i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 14;
            textView.setLayoutParams(layoutParams);
            // Each row is the bold day, then the grey hours only when day_status is true, then the
            // bold coloured status; for a closed day the middle is empty, giving "  <b>day</b>
            // <b>status</b>".
            textView.setText(HtmlCompat.fromHtml(String.format("  <b>%s</b> %s <b>%s</b>", workingTimes.get(i).getDay(getContext()), workingTimes.get(i).isDay_status() ? "<font color='#8E8E8E'>" + workingTimes.get(i).getWorkingHours() + "</font>" : "", workingTimes.get(i).getColoredStatus(getContext())), 0));
            textView.setTextColor(getColor(R.color.black));
            if (getResources().getBoolean(R.bool.isPhone_portrait)) {
                textView.setTextSize(16);
            } else if (getResources().getBoolean(R.bool.isTablet_portrait)) {
                textView.setTextSize(31);
            }
            // Direction follows the locale, so rows read correctly in both right-to-left and
            // left-to-right locales.
            textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            binding.llWorkingTimesContainer.addView(textView);
        }
    }

    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * before it is started, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> requestCallPhonePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    // ACTION_CALL dials right away without a confirmation screen, which is why
                    // CALL_PHONE must be granted first.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedPhone)));
                } else {
                    showMessage(R.string.please_allow_call_phone_permission_from_app_settings);
                }
            }
    );

    private void onCallClick(View view) {
        // Works for both fabCall and the number rows, since each carries its number as a String
        // tag.
        selectedPhone = (String) view.getTag();
        requestCallPhonePermissionLauncher.launch(Manifest.permission.CALL_PHONE);
    }

}
