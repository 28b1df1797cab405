/*
 * Shows a branch's photos as a full-width pager with a thumbnail strip, both fed the same list.
 * The pager starts at the page passed in. Scrolling the pager moves the thumbnail highlight and
 * the description text to the first visible photo, and tapping a thumbnail jumps the pager there.
 * A fling reported by the pager adapter closes the viewer.
 */
package com.solsatia.krafttopia.ui.fragments.branch_images_viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.databinding.FragmentBranchImagesViewerBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean;
import com.solsatia.krafttopia.ui.adapters.BranchImagesViewerAdapter;
import com.solsatia.krafttopia.ui.adapters.BranchSmallImagesViewerAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BranchImagesViewerFragment extends BaseFragment {

    private FragmentBranchImagesViewerBinding binding;
    /**
     * Starting page index into images, taken from the position tapped on the branch details
     * screen.
     */
    private final int selectedImageOrder;
    private BranchImagesViewerAdapter branchImagesViewerAdapter;
    private BranchSmallImagesViewerAdapter branchSmallImagesViewerAdapter;
    private final List<BranchBean.Photo> images;
    private final String title;
    private PagerSnapHelper pagerSnapHelper;

    public BranchImagesViewerFragment(int selectedImageOrder, List<BranchBean.Photo> images, String title) {
        this.selectedImageOrder = selectedImageOrder;
        this.images = images;
        this.title = title;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As on the details screen, a reused binding skips init, so adapters and listeners are set
        // up once.
        if (binding == null) {
            binding = FragmentBranchImagesViewerBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.actionBar.setTitle(title);
        branchSmallImagesViewerAdapter = new BranchSmallImagesViewerAdapter(this::onSmallImageClick);
        binding.rvSmallImageViewer.setAdapter(branchSmallImagesViewerAdapter);
        // Starts empty; the full list is set at the end of init.
        branchImagesViewerAdapter = new BranchImagesViewerAdapter(new ArrayList<>());
        // Set a listener for fling gestures
        branchImagesViewerAdapter.setOnSingleFlingListener((e1, e2, velocityX, velocityY) -> {
            popFragmentWithFadeAnimations(); // Pop the fragment using the custom animation
            return true; // Return true to indicate the gesture was handled
        });
        binding.rvImageViewer.setAdapter(branchImagesViewerAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        // The snap helper settles each scroll on a single page, so the first visible position
        // matches the photo on screen.
        pagerSnapHelper.attachToRecyclerView(binding.rvImageViewer);
        // Requested before the data is set: LinearLayoutManager keeps the pending position and
        // applies it on the next layout, once setData has filled the adapter.
        binding.rvImageViewer.scrollToPosition(selectedImageOrder);
        binding.rvImageViewer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Highlights the thumbnail and shows the description for the first visible
                // position, which after snapping is the current page.
                branchSmallImagesViewerAdapter.setSelectedIndex(((LinearLayoutManager) binding.rvImageViewer.getLayoutManager()).findFirstVisibleItemPosition());
                binding.tvDescription.setText(images.get(((LinearLayoutManager) binding.rvImageViewer.getLayoutManager()).findFirstVisibleItemPosition()).getDescription());
            }
        });
        branchImagesViewerAdapter.setData(images);
        // Both adapters take the same list, so pager and thumbnail positions share one index.
        branchSmallImagesViewerAdapter.setData(images);
    }

    private void onSmallImageClick(int imageOrder) {
        // Jumps to the tapped thumbnail's index without a smooth-scroll animation.
        binding.rvImageViewer.scrollToPosition(imageOrder);
    }


}
