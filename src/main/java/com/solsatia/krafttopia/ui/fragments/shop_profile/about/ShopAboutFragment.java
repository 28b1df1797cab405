/*
 * Shows a shop's About tab from the profile passed in: it fills the link, bio, description,
 * category and follower count, then asks ShopProfilePresenter for the shop's about data and
 * branches. The presenter answers through two registered callbacks: onAboutResponse reveals one
 * contact row per list entry and onBranchesResponse fills the branch list. Tapping a contact row
 * opens its link or, for the phone row, asks for the call permission before dialling.
 * Long-pressing the shop link copies it, and tapping a branch pushes its details screen.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile.about;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.others.CustomDividerItemDecoration;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.databinding.FragmentShopAboutBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean2;
import com.solsatia.krafttopia.domain.models.beans.SocialMediaBean;
import com.solsatia.krafttopia.domain.models.responses.BranchesResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopAboutResponse;
import com.solsatia.krafttopia.ui.adapters.BranchesAdapter2;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.branch_details.BranchDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePresenter;

import java.util.HashMap;

public class ShopAboutFragment extends BaseFragment implements BranchesAdapter2.Listener {
    /**
     * Profile given at construction; it supplies the shop id for every request, the header texts
     * and the arguments for branch details.
     */
    private final ProfileResponse.Profile data;
    private FragmentShopAboutBinding binding;
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    /**
     * Set to 1 in initBranches and then to each page the scroll listener reports.
     */
    private int branchesCurrentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private BranchesAdapter2 branchesAdapter;
    /**
     * Number saved by onCallClick so the permission callback, which only receives the grant
     * result, knows what to dial.
     */
    private String selectedPhone;

    public ShopAboutFragment(ProfileResponse.Profile data) {
        this.data = data;
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * AndroidX result API requires; on grant it dials selectedPhone directly, on denial it points
     * the user to app settings.
     */
    private final ActivityResultLauncher<String> requestCallPhonePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted)
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedPhone)));
        else
            showMessage(R.string.please_allow_call_phone_permission_from_app_settings);
    });

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and init run once per fragment instance; later calls return the same root, so
        // listeners, decorations and requests are not added or sent twice.
        if (binding == null) {
            binding = FragmentShopAboutBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // Callbacks are registered before initBranches and requestShopAbout send their first
        // requests, so the responses have a handler.
        initObserves();
        initBranches();
        setOnClickListeners();
        // With id "42" the text is Constants.baseUrl followed by "/shop?id=42".
        binding.tvLink.setText(String.format("%s/shop?id=%s", Constants.baseUrl, data.getId()));
        binding.tvBio.setText(data.getBio());
        binding.tvDescription.setText(data.getDescription());
        binding.tvCategory.setText(data.getInfoContainer().getInfo().getCategory());
        // The count comes first, then the localized followers string, separated by a space.
        binding.tvFollowing.setText(String.format("%s %s", data.getFollowers(), getContext().getString(R.string.followers)));
        requestShopAbout();
    }

    private void initBranches() {
        branchesCurrentPage = 1;
        branchesAdapter = new BranchesAdapter2(this);
        // When the list nears its end, the listener's page number is stored and a new branch
        // request is sent.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                branchesCurrentPage = page;
                requestBranches();
            }
        };
        binding.rvBranches.setAdapter(branchesAdapter);
        binding.rvBranches.addItemDecoration(new CustomDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        binding.rvBranches.addOnScrollListener(endlessRecyclerViewScrollListener);
        requestBranches();
    }

    private void initObserves() {
        presenter.setShopAboutResponseMutableLiveData(this::onAboutResponse);
        presenter.setShopBranchesResponseMutableLiveData(this::onBranchesResponse);
    }

    private void onBranchesResponse(BranchesResponse branchesResponse) {
        branchesAdapter.setData(branchesResponse.getData().getBranches());
        // The list and the empty-state holder are shown in turn, so exactly one of them is visible
        // after each response.
        binding.rvBranches.setVisibility(branchesAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llBranchesHolder.setVisibility(branchesAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onAboutResponse(ShopAboutResponse shopAboutResponse) {
        SocialMediaBean socialMediaBean;
        // The type code picks the row to fill; codes outside 1 to 7 are skipped, and a later entry
        // with the same code overwrites the earlier one in that row.
        for (int i = 0; i < shopAboutResponse.getData().getList_items().size(); i++) {
            socialMediaBean = shopAboutResponse.getData().getList_items().get(i);
            switch (socialMediaBean.getType_account()) {
                case 1:
                    binding.tvWebsiteName.setVisibility(View.VISIBLE);
                    // The row shows the raw account name, while the tag holds the value given to
                    // openLink on click.
                    binding.tvWebsiteName.setText(socialMediaBean.getName_account());
                    binding.tvWebsiteName.setTag(socialMediaBean.getName_account());
                    binding.tvWebsiteName.setOnClickListener(view -> openLink((String) view.getTag()));
                    break;
                case 2:
                    binding.tvFacebookName.setVisibility(View.VISIBLE);
                    binding.tvFacebookName.setText(socialMediaBean.getName_account());
                    binding.tvFacebookName.setTag(socialMediaBean.getName_account());
                    binding.tvFacebookName.setOnClickListener(view -> openLink((String) view.getTag()));
                    break;
                case 3:
                    binding.tvTwitterName.setVisibility(View.VISIBLE);
                    binding.tvTwitterName.setText(socialMediaBean.getName_account());
                    binding.tvTwitterName.setTag("twitter://" + socialMediaBean.getName_account());
                    binding.tvTwitterName.setOnClickListener(view -> openLink((String) view.getTag()));
                    break;
                case 4:
                    binding.tvInstagramName.setVisibility(View.VISIBLE);
                    binding.tvInstagramName.setText(socialMediaBean.getName_account());
                    binding.tvInstagramName.setTag(socialMediaBean.getName_account());
                    binding.tvInstagramName.setOnClickListener(view -> openLink((String) view.getTag()));
                    break;
                case 5:
                    binding.tvWhatsappName.setVisibility(View.VISIBLE);
                    binding.tvWhatsappName.setText(socialMediaBean.getName_account());
                    binding.tvWhatsappName.setTag("http://wa.me/+20" + socialMediaBean.getName_account());
                    binding.tvWhatsappName.setOnClickListener(view -> openLink((String) view.getTag()));
                    break;
                case 6:
                    binding.tvPhone.setVisibility(View.VISIBLE);
                    binding.tvPhone.setText(socialMediaBean.getName_account());
                    binding.tvPhone.setTag(socialMediaBean.getName_account());
                    // Unlike the other rows, this one goes through the permission flow instead of
                    // openLink.
                    binding.tvPhone.setOnClickListener(view -> onCallClick((String) view.getTag()));
                    break;
                case 7:
                    binding.tvEmail.setVisibility(View.VISIBLE);
                    binding.tvEmail.setText(socialMediaBean.getName_account());
                    binding.tvEmail.setTag(socialMediaBean.getName_account());
                    binding.tvEmail.setOnClickListener(view -> openLink((String) view.getTag()));
                    break;
            }
        }
    }

    private void onCallClick(String tag) {
        // The number must be stored before launch, because the result callback reads
        // selectedPhone.
        selectedPhone = tag;
        requestCallPhonePermissionLauncher.launch(Manifest.permission.CALL_PHONE);
    }

    private void requestShopAbout() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        presenter.requestShopAbout(params);
    }

    private void requestBranches() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        presenter.requestShopBranches(params);
    }

    private void setOnClickListeners() {
        // Returning true consumes the long press so no normal click also fires.
        binding.tvLink.setOnLongClickListener(view -> {
            onCopyClick(view);
            return true;
        });
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is whatever tvLink shows, which is the shop link set in init.
        ClipData clip = ClipData.newPlainText("text copied", binding.tvLink.getText().toString());
        clipboard.setPrimaryClip(clip);
        showMessage(R.string.link_copied);
    }

    @Override
    public void onBranchClick(BranchBean2 branchBean) {
        // Shop id, name and image come from the profile and the branch id from the tapped row.
        pushFragment(new BranchDetailsFragment(data.getId(), data.getName(), data.getImage(), branchBean.getId()));
    }
}
