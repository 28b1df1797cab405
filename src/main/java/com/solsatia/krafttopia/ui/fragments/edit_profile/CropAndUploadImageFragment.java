/*
 * Shows a chosen image and, when opened with type "edit", uploads it as the new profile photo. The
 * constructor's path is parsed into a Uri in onCreate and shown when the view is first built. Save
 * base64-encodes the file into a JPEG data URI and sends it through the presenter, whose reply
 * reaches onEditProfilePhotoResponse.
 */
package com.solsatia.krafttopia.ui.fragments.edit_profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.databinding.FragmentCropAndUploadImageBinding;
import com.solsatia.krafttopia.domain.models.requests.UploadProfilePhotoRequest;
import com.solsatia.krafttopia.domain.models.responses.ChangeProfileImageResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import okhttp3.MultipartBody;

public class CropAndUploadImageFragment extends BaseFragment {
    private FragmentCropAndUploadImageBinding binding;
    private MultipartBody.Part part1 ;
    private final EditProfilePresenter presenter=new EditProfilePresenter();

    private Uri sourceUri;
    private String imagePath;
    String type;



    /**
     * Leaves imagePath and type null, so no image is shown and save gets no listener.
     */
    public CropAndUploadImageFragment() {
    }

    public CropAndUploadImageFragment( String imagePath,String type) {
        this.imagePath=imagePath;
        this.type=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With no path, sourceUri stays null and the image view is given a null Uri.
        if(imagePath!=null){
            sourceUri=Uri.parse(imagePath);
        }

    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
           // The binding outlives view teardown, so inflation, listeners and the presenter
           // callback happen once per fragment instance.
           if(binding==null)
           {
               binding = FragmentCropAndUploadImageBinding.inflate(inflater, container, false);
               binding.ivCropImage.setImageURI(sourceUri);
               // Any other type, including null, leaves the save button without a click action.
               if (type != null && type.equals("edit")) {
                   binding.btnSave.setOnClickListener((view)->{

                           requestEditProfile();

                   });
               }

               binding.btnCancel.setOnClickListener((view)->{
                   popFragment();

               });
               presenter.setEditProfilePhotoResponseMutableLiveData(this::onEditProfilePhotoResponse);
           }            return binding.getRoot();
    }

    private void onEditProfilePhotoResponse(ChangeProfileImageResponse profileResponse) {
        if (NetworkUtil.isSuccess(profileResponse)) {
            // By the time this runs the presenter has already written the new image URL into the
            // stored account row.
            setProfileImage(profileResponse.getData().getImage_url());
            popFragment();
        } else
            NetworkUtil.handleError(profileResponse);
    }


    private void requestEditProfile() {
        String mimeType="image/jpeg";
        // Reads the file named by the path's Uri string form; a null result means encoding failed
        // and no request is sent.
        String encodedFile = NetworkUtil.getFileBase64(requireContext(),String.valueOf(Uri.parse(imagePath)));
        if (encodedFile!=null){
        String facCon="data:"+mimeType+";base64,"+encodedFile;
        // Passing "edit" is what makes the presenter deliver the reply back to
        // onEditProfilePhotoResponse.
        presenter.requestEditProfileFromCrop(UploadProfilePhotoRequest.builder().image(facCon).build(),"edit");}


    }





}
