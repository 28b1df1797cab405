/*
 * Lets the user attach one image and a description and hands them to the main presenter as a story
 * upload. On first creation it either pushes the gallery picker, when no path was given, or loads
 * the given path through Glide into a bitmap. The bitmap becomes a multipart "image" part kept in
 * a field, and the share click refuses to send until that part exists. Sending builds a form body
 * with the description and stored shop id, disables the button and pops three fragments without
 * waiting for the upload's result.
 */
package com.solsatia.krafttopia.ui.fragments.add_story;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddStoryBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddStoryFragment extends BaseFragment {

    /**
     * Null means no image was chosen yet; init then opens the gallery instead of loading an image.
     */
    private String imagePath = null;
    private FragmentAddStoryBinding binding;
    private final AddStoryPresenter presenter = new AddStoryPresenter();
    /**
     * Set only inside the Glide target callback, so it stays null until the bitmap has finished
     * decoding; isValid depends on that.
     */
    private MultipartBody.Part part;

    public AddStoryFragment() {

    }

    public AddStoryFragment(String imagePath) {
        this.imagePath = imagePath;
    }

    @NonNull
    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init runs only on first inflation and
        // listeners and image loading are not repeated when the fragment returns from the back
        // stack.
        if (binding == null) {
            binding = FragmentAddStoryBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }
    private void init(){
        initObserves();
        setOnClickListeners();
        // Without a preselected image, let the user pick one from the gallery first
        if (imagePath == null){
            pushFragment(new StoryGalleryFragment());
        }else {
            initImage(imagePath);
        }
    }
    private void setOnClickListeners() {
        binding.btnShare.setOnClickListener(this::onShareClick);
    }

    private void initObserves() {
    }

    public void onShareClick(View view){
        if (!isValid())
            return;

        // Disabled before sending so a second tap cannot queue the same story again while the
        // fragment is being popped.
        binding.btnShare.setEnabled(false);
        HashMap<String, RequestBody> body = new HashMap<>();
        body.put("description", NetworkUtil.toRequestBody(binding.description.getText().toString()));
        body.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
        // The upload goes through the main presenter, not this fragment's own presenter, which
        // onDestroyView clears.
        getMainPresenter().requestAddStory(body,part);
        showMessage(R.string.story_in_progress);
        // Three successive pops leave the stack three levels above this screen; changing how this
        // screen is reached means changing this count.
        popFragment();
        popFragment();
        popFragment();
    }

    /**
     * Only the image is required; an empty description still passes.
     */
    private boolean isValid(){
        if (part == null){
            showMessage(R.string.add_photo);
            return false;
        }
        return true;
    }

    /**
     * INVISIBLE rather than GONE keeps the layout's space reserved.
     */
    private void showLayouts(boolean show){
        if (show){
            binding.addStoryLayout.setVisibility(View.VISIBLE);
        }else {
            binding.addStoryLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Glide decodes to a 600 by 200 target size and skips the memory cache, so a re-picked file is
     * decoded fresh. Both listener methods return false, which lets Glide continue its normal
     * handling so the target below still receives the bitmap.
     */
    private void initImage(String path) {
        Glide.with(getContext())
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(600, 200))
                .skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The part is built from the decoded, resized bitmap under the field name "image",
                // so the uploaded picture is this bitmap rather than the original file.
                part = NetworkUtil.getMultipartBodyImage(resource,"image");
                binding.image.setImageBitmap(resource);
                binding.imageBlur.setImageBitmap(resource);

            }

            // Nothing is released here; the image views keep showing the last bitmap.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // The layout is shown right away, before the bitmap arrives, so the share button can be
        // pressed while part is still null.
        showLayouts(true);
    }
}
