/*
 * Shows a product's images full screen in a horizontally snapping list, with a strip of small
 * thumbnails beneath. The view is inflated and wired once, and both adapters get the same image
 * list, so a position means the same image in each. Scrolling the large list moves the thumbnail
 * selection, and tapping a thumbnail jumps the large list to that position. The large adapter's
 * single-fling callback pops the fragment with a fade. The presenter holds no state here and is
 * only cleared when the view is destroyed.
 */
package com.solsatia.krafttopia.ui.fragments.product_images_viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.databinding.FragmentProductImagesViewerBinding;
import com.solsatia.krafttopia.ui.adapters.ProductImagesViewerAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductSmallImagesViewerAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductImagesViewerFragment extends BaseFragment {
    private FragmentProductImagesViewerBinding binding;
    private final ProductImagesViewerPresenter presenter = new ProductImagesViewerPresenter();
    private ProductSmallImagesViewerAdapter productSmallImagesViewerAdapter;
    private ProductImagesViewerAdapter productImagesViewerAdapter;
    private PagerSnapHelper pagerSnapHelper;
    /**
     * The same list goes to both adapters, so an index from the thumbnail strip can be used
     * directly as a scroll position in the large list.
     */
    private final List<String> images;
    /**
     * Position of the image to show first, handed to scrollToPosition during init.
     */
    private final int selectedImageOrder;
    private final String title;

    public ProductImagesViewerFragment(int selectedImageOrder, List<String> images,String title) {
        this.selectedImageOrder = selectedImageOrder;
        this.images = images;
        this.title=title;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so init runs only once per fragment instance; when the
        // view is rebuilt, the same root comes back with its adapters and listeners already
        // attached.
        if (binding == null) {
            binding = FragmentProductImagesViewerBinding.inflate(inflater, container, false);
            init();

        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        binding.actionBar.setTitle(title);
        productSmallImagesViewerAdapter = new ProductSmallImagesViewerAdapter(this::onSmallImageClick);
        binding.rvSmallImageViewer.setAdapter(productSmallImagesViewerAdapter);
        productImagesViewerAdapter = new ProductImagesViewerAdapter(new ArrayList<>());
        // Returning true marks the fling as handled after the fragment is popped.
        productImagesViewerAdapter.setOnSingleFlingListener((event, event2, velocityX, velocityY) -> {
            popFragmentWithFadeAnimations();
            return true;
        });
        binding.rvImageViewer.setAdapter(productImagesViewerAdapter);
        // The snap helper makes each fling settle on a single image, so once scrolling stops the
        // first visible position is the page on screen.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvImageViewer);

        binding.rvImageViewer.scrollToPosition(selectedImageOrder);
        binding.rvImageViewer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list's layout manager to be a LinearLayoutManager.
                // findFirstVisibleItemPosition counts partly visible items, so while dragging from
                // image 2 toward 3 it keeps reporting 2 until image 2 has left the screen.
                productSmallImagesViewerAdapter.setSelectedIndex(((LinearLayoutManager) binding.rvImageViewer.getLayoutManager()).findFirstVisibleItemPosition());

            }
        });
        productImagesViewerAdapter.setData(images);
        productSmallImagesViewerAdapter.setData(images);

    }

    private void onSmallImageClick(int position) {
        // This jumps without animation; the thumbnail selection is updated only through the scroll
        // listener above.
        binding.rvImageViewer.scrollToPosition(position);

    }

}
