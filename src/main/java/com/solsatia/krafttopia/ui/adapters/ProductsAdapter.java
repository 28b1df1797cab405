/*
 * Shows a list of ProductBean items in a RecyclerView, drawn in one of several layouts chosen by
 * the design string. getItemViewType maps each row to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it from data. While loading is not finished, the
 * last row is drawn as a loading footer. Clicks go to the Listener, while long clicks and
 * add-to-cart taps open one shared ProductDetailsBottomSheet. The field is cleared when the sheet
 * is dismissed, so at most one is opened at a time. setDesign must run before the list is
 * measured, because getItemCount calls design.equals.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.extensions.ExtentionsKt;
import com.solsatia.krafttopia.classes.others.DotsIndicatorDecoration;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemDefaultBinding;
import com.solsatia.krafttopia.databinding.ItemProductV1Binding;
import com.solsatia.krafttopia.databinding.ItemProductV1PlusBinding;
import com.solsatia.krafttopia.databinding.ItemProductV2Binding;
import com.solsatia.krafttopia.databinding.ItemProductV2PlusBinding;
import com.solsatia.krafttopia.databinding.ItemProductV3Binding;
import com.solsatia.krafttopia.databinding.ItemProductV3PlusBinding;
import com.solsatia.krafttopia.databinding.ItemProductV4PlusBinding;
import com.solsatia.krafttopia.databinding.LoadingViewBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.ui.dialogs.AddToCartDialog;
import com.solsatia.krafttopia.ui.dialogs.ProductDetailsBottomSheet;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import render.animations.Render;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every design. It may hold null entries: V3 rows draw a placeholder for them
     * and setFinishedLoading drops a trailing one. In the grouped designs one row stands for
     * several consecutive items.
     */
    private final List<ProductBean> data = new ArrayList<>();
    private Listener productsAdapterOnClickHandler;
    private OnEndOfListReachedListener endOfListReachedListener;
    /**
     * Stays false until setFinishedLoading(true). While false, getItemViewType turns the position
     * equal to the last data index into the LOADING footer.
     */
    private boolean isFinishedLoading;
    /**
     * Taken from the first bound holder in onBindViewHolder. Colors, strings, dimensions and
     * animations below are all read through it.
     */
    private Context context;
    /**
     * Key matched in getItemViewType and getItemCount. Values other than the listed design names
     * fall back to DEFAULT rows.
     */
    private String design;
    /**
     * View type ids. DEFAULT (4) is also the group size of the design_2Plus layout, used in
     * setImage and in its click indexes.
     */
    public static final int LOADING = 0;
    private static final int DEFAULT = 4;
    private static final int V1 = 5;
    private static final int V2 = 6;
    private static final int V3 = 7;
    private static final int V1PLUS = 8;
    private static final int V2PLUS = 9;
    private static final int V3PLUS = 10;
    private static final int V4PLUS = 11;
    /**
     * Rebuilt on every V1PLUS bind, so the related-products strip always receives a fresh adapter.
     */
    private ProductsV1PlusAdapter productsV1PlusAdapter;
    /**
     * Non-null while a details sheet is open. Each opener checks it first and the dismiss listener
     * resets it, so repeated taps do not stack sheets.
     */
    private ProductDetailsBottomSheet productDetailsBottomSheet;
    private AddToCartDialog addToCartDialog;
    /**
     * When true, unfavoriting an item removes it from data instead of only redrawing its row.
     */
    private boolean isRemovable;
    /**
     * Null when the no-argument constructor is used. The sheet openers then fall back to
     * HomeFragment.fm.
     */
    private FragmentManager fragmentManager;

    public ProductsAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ProductsAdapter() {
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void setListener(Listener listener) {
        productsAdapterOnClickHandler = listener;
    }

    public void setOnEndOfListReachedListener(OnEndOfListReachedListener onEndOfListReachedListener) {
        endOfListReachedListener = onEndOfListReachedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the footer only for the position equal to data.size() - 1 while loading is
        // unfinished. For example, with 10 items not yet finished, position 9 is LOADING and
        // positions 0 to 8 use the design type. With design "design_3" they become V3, and an
        // unknown design makes them DEFAULT.
        return position == data.size() - 1 && !isFinishedLoading ? LOADING : switch (design) {
            case "design_1" -> V1;
            case "design_2" -> V2;
            case "design_3" -> V3;
            case "design_1Plus" -> V1PLUS;
            case "design_2Plus" -> V2PLUS;
            case "design_3Plus" -> V3PLUS;
            case "design_4Plus" -> V4PLUS;
            default -> DEFAULT;
        };

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type maps to one layout and holder class. DEFAULT and any unmatched type
        // inflate item_default.
        if (viewType == V1) {
            return new ProductV1ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_v1, parent, false));
        } else if (viewType == V2) {
            return new ProductV2ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_v2, parent, false));
        } else if (viewType == V3) {
            return new ProductV3ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_v3, parent, false));
        } else if (viewType == V1PLUS) {
            return new ProductV1PlusViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_v1_plus, parent, false));
        } else if (viewType == V2PLUS) {
            return new ProductV2PlusViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_v2_plus, parent, false));
        } else if (viewType == V3PLUS) {
            return new ProductV3PlusViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_v3_plus, parent, false));
        } else if (viewType == V4PLUS) {
            return new ProductV4PlusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_v4_plus, parent, false));
        } else if (viewType == LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_view, parent, false));
        } else {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        // Cached once and reused for every later bind.
        if (context == null)
            context = h.itemView.getContext();
        if (h.getItemViewType() == V1) {
            ProductV1ViewHolder holder = (ProductV1ViewHolder) h;
            // Fills title, image, prices, discount, favorite icon, shop and stock views from
            // data[position].
            setProductData(position, holder.binding.image, holder.binding.tvTitle
                    , holder.binding.tvCurrency, holder.binding.ivLike, holder.binding.tvPrice,
                    holder.binding.tvOldPrice, holder.binding.tvDiscount, holder.binding.ivShopImage,
                    holder.binding.tvShopName, holder.binding.tvOutOfStock);
            // Each lambda captures the position at bind time. The handlers guard against -1 but
            // use the index as given.
            holder.itemView.setOnClickListener(view -> onProductCLick(position));
            holder.binding.ivLike.setOnClickListener(view -> onLikeCLick(position));
            holder.binding.ivShopImage.setOnClickListener(view -> onShopCLick(position));
            holder.binding.tvShopName.setOnClickListener(view -> onShopCLick(position));
            setBlenderImage(holder.binding.image);
            // Add-to-cart is disabled and tinted gray when the item is out of stock, otherwise
            // tinted red.
            holder.binding.ivAddToCart.setEnabled(!data.get(position).isOutOfStock());
            holder.binding.ivAddToCart.setColorFilter(ContextCompat.getColor(context, data.get(position).isOutOfStock() ? R.color.gray_12 : R.color.custom_red_2));

            // Opens the details sheet for this item unless one is already showing.
            holder.binding.ivAddToCart.setOnClickListener(view -> {
                if (productDetailsBottomSheet == null) {
                    productDetailsBottomSheet = new ProductDetailsBottomSheet(fragmentManager == null ? HomeFragment.fm : fragmentManager, data.get(position).getId());
                    productDetailsBottomSheet.setOnDismissListener(() -> productDetailsBottomSheet = null);
                    productDetailsBottomSheet.showDialog();
                }
            });
            new Render(holder.itemView.getContext());
            setAnimation(holder.itemView, R.anim.product_anim);
        } else if (h.getItemViewType() == V2) {
            ProductV2ViewHolder holder = (ProductV2ViewHolder) h;
            // V2 binds a smaller field set than setProductData: no title, discount or shop. The
            // old price is GONE rather than INVISIBLE when there is no discount, so it takes no
            // space.
            ImagesUtil.loadNetworkImage(data.get(position).getProductImage(), holder.binding.image);
            holder.binding.tvCurrency.setText(data.get(position).getPricing().getCurrency());
            holder.binding.ivLike.setImageResource(data.get(position).isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
            holder.binding.tvPrice.setText(data.get(position).getFormattedPrice());
            holder.binding.tvOldPrice.setVisibility(data.get(position).isDiscount() ? View.VISIBLE : View.GONE);
            holder.binding.tvOldPrice.setText(data.get(position).getFormattedOldPrice());
            // The strike-through flag is OR-ed into the existing paint flags, so rebinding keeps
            // the other flags.
            holder.binding.tvOldPrice.setPaintFlags(holder.binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.tvOutOfStock.setVisibility(data.get(position).isOutOfStock() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(view -> onProductCLick(position));
            holder.itemView.setOnLongClickListener(view -> onProductLongClick(position));
            holder.binding.ivLike.setOnClickListener(view -> onLikeCLick(position));
            setBlenderImage(holder.binding.image);
            setAnimation(holder.itemView, R.anim.product_anim);
        } else if (h.getItemViewType() == V3) {
            ProductV3ViewHolder holder = (ProductV3ViewHolder) h;
            // V3 tolerates null items. Fields are filled only for a real product; a null item
            // shows the placeholder set below.
            if (data.get(position) != null) {
                setProductData(position, holder.binding.image, holder.binding.tvTitle
                        , holder.binding.tvCurrency, holder.binding.ivLike, holder.binding.tvPrice,
                        holder.binding.tvOldPrice, holder.binding.tvDiscount, holder.binding.ivShopImage,
                        holder.binding.tvShopName, holder.binding.tvOutOfStock);
                if (data.get(position).getData_time() != null) {
                    holder.binding.llDateTime.setVisibility(View.VISIBLE);
                    // Shows a relative time for the item's date string, parsed with the given
                    // pattern. The date row is hidden when the item has no date.
                    holder.binding.tvDateTime.setText(DateUtil.getTimeAgo(
                            holder.itemView.getContext(),
                            data.get(position).getData_time(),
                            "MM/dd/yyyy, hh:mm aa"
                    ));
                } else
                    holder.binding.llDateTime.setVisibility(View.GONE);

            }
            // Card and placeholder are toggled opposite each other, so exactly one of them is
            // visible for any item.
            holder.binding.cvContainer.setVisibility(data.get(position) == null ? View.GONE : View.VISIBLE);
            holder.binding.itemProductV3Placeholder.getRoot().setVisibility(data.get(position) == null ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(view -> onProductCLick(position));
            holder.binding.ivLike.setOnClickListener(view -> onLikeCLick(position));
            holder.binding.ivShopImage.setOnClickListener(view -> onShopCLick(position));
            holder.binding.tvShopName.setOnClickListener(view -> onShopCLick(position));
            setBlenderImage(holder.binding.image);
            // Null-safe form of the V1 rule. A placeholder row gets a disabled, gray add-to-cart
            // button.
            holder.binding.ivAddToCart.setEnabled(data.get(position) != null && !data.get(position).isOutOfStock());
            holder.binding.ivAddToCart.setColorFilter(ContextCompat.getColor(context, data.get(position) == null || data.get(position).isOutOfStock() ? R.color.gray_12 : R.color.custom_red_2));

            holder.binding.ivAddToCart.setOnClickListener(view -> {
                if (productDetailsBottomSheet == null) {
                    productDetailsBottomSheet = new ProductDetailsBottomSheet(fragmentManager == null ? HomeFragment.fm : fragmentManager, data.get(position).getId());
                    productDetailsBottomSheet.setOnDismissListener(() -> productDetailsBottomSheet = null);
                    productDetailsBottomSheet.showDialog();
                }
            });
            // Reported on every V3 bind, true only for the last item while loading continues. With
            // 20 items unfinished, binding row 19 sends true and binding row 5 sends false.
            if (endOfListReachedListener != null)
                endOfListReachedListener.onEndOfListReached(!isFinishedLoading && position == data.size() - 1);
            setAnimation(holder.itemView, R.anim.product_anim);
        } else if (h.getItemViewType() == V1PLUS) {
            ProductV1PlusViewHolder holder = (ProductV1PlusViewHolder) h;

            // The main card always shows data[0], whatever the row position. The rows after it are
            // shown through the nested related-products list.
            setProductData(0, holder.binding.ivProductImage, holder.binding.tvTitle
                    , holder.binding.tvCurrency, holder.binding.ivLike, holder.binding.tvPrice,
                    holder.binding.tvOldPrice, holder.binding.tvDiscount, holder.binding.ivShopImage,
                    holder.binding.tvShopName, holder.binding.tvOutOfStock);
            setBlenderImage(holder.binding.ivProductImage);
            // Unlike the card contents, the click handlers use the bound row position.
            holder.itemView.setOnClickListener(view -> onProductCLick(position));
            holder.binding.ivLike.setOnClickListener(view -> onLikeCLick(position));
            holder.binding.ivShopImage.setOnClickListener(view -> onShopCLick(position));
            holder.binding.tvShopName.setOnClickListener(view -> onShopCLick(position));
            holder.binding.btnAddToCart.setEnabled(!data.get(position).isOutOfStock());
            holder.binding.btnAddToCart.setBackgroundColor(ContextCompat.getColor(context, data.get(position).isOutOfStock() ? R.color.gray_12 : R.color.custom_red_2));

            holder.binding.btnAddToCart.setOnClickListener(view -> {
                if (productDetailsBottomSheet == null) {
                    productDetailsBottomSheet = new ProductDetailsBottomSheet(fragmentManager == null ? HomeFragment.fm : fragmentManager, data.get(position).getId());
                    productDetailsBottomSheet.setOnDismissListener(() -> productDetailsBottomSheet = null);
                    productDetailsBottomSheet.showDialog();
                }
            });
            // Positions reported by the nested adapter are passed straight to the outer handlers
            // and used to index data.
            productsV1PlusAdapter = new ProductsV1PlusAdapter(new ProductsV1PlusAdapter.OnProductV1PlusClickListener() {
                @Override
                public void onProductV1PlusClick(int position) {
                    onProductCLick(position);
                }

                @Override
                public void onProductV1PlusAddToCartClick(int position) {
                    if (productDetailsBottomSheet == null) {
                        productDetailsBottomSheet = new ProductDetailsBottomSheet(fragmentManager == null ? HomeFragment.fm : fragmentManager, data.get(position).getId());
                        productDetailsBottomSheet.setOnDismissListener(() -> productDetailsBottomSheet = null);
                        productDetailsBottomSheet.showDialog();
                    }

                }

                @Override
                public void onProductV1PlusShopClick(int position) {
                    onShopCLick(position);
                }
            });
            // subList(1, size) is a view over data without its first item. It requires at least
            // one item, or subList throws.
            productsV1PlusAdapter.setData(data.subList(1, data.size()));
            holder.binding.rvRelatedProducts.setAdapter(productsV1PlusAdapter);
            setAnimation(holder.binding.llProductContainer1, R.anim.product_anim);
        } else if (h.getItemViewType() == V2PLUS) {
            ProductV2PlusViewHolder holder = (ProductV2PlusViewHolder) h;
            // design_2Plus shows one image per row from groups of four: row 2 shows item 8. The
            // click and long-click indexes use the same product.
            setImage(position, 0, holder.binding.iv1stImage, DEFAULT);
            holder.binding.iv1stImage.setOnClickListener(view -> onProductCLick(position * DEFAULT));
            holder.binding.iv1stImage.setOnLongClickListener(view -> onProductLongClick(position * DEFAULT));
            setAnimation(holder.itemView, R.anim.scale_center);
        } else if (h.getItemViewType() == V3PLUS) {
            ProductV3PlusViewHolder holder = (ProductV3PlusViewHolder) h;
            // design_3Plus fills nine tiles per row, with tile k of row r showing item r*9+k. With
            // 15 items, getItemCount gives 2 rows. Row 1 shows items 9 to 14, and tiles 6 to 8 are
            // hidden because items 15 to 17 do not exist.
            setImage(position, 0, holder.binding.iv1stImage, 9);
            setImage(position, 1, holder.binding.iv2ndImage, 9);
            setImage(position, 2, holder.binding.iv3rdImage, 9);
            setImage(position, 3, holder.binding.iv4thImage, 9);
            setImage(position, 4, holder.binding.iv5rdImage, 9);
            setImage(position, 5, holder.binding.iv6rdImage, 9);
            setImage(position, 6, holder.binding.iv7thImage, 9);
            setImage(position, 7, holder.binding.iv8thImage, 9);
            setImage(position, 8, holder.binding.iv9thImage, 9);
            // Click indexes repeat the r*9+k mapping used by setImage, so each tile opens the
            // product it shows.
            holder.binding.iv1stImage.setOnClickListener(view -> onProductCLick(position * 9));
            holder.binding.iv2ndImage.setOnClickListener(view -> onProductCLick(position * 9 + 1));
            holder.binding.iv3rdImage.setOnClickListener(view -> onProductCLick(position * 9 + 2));
            holder.binding.iv4thImage.setOnClickListener(view -> onProductCLick(position * 9 + 3));
            holder.binding.iv5rdImage.setOnClickListener(view -> onProductCLick(position * 9 + 4));
            holder.binding.iv6rdImage.setOnClickListener(view -> onProductCLick(position * 9 + 5));
            holder.binding.iv7thImage.setOnClickListener(view -> onProductCLick(position * 9 + 6));
            holder.binding.iv8thImage.setOnClickListener(view -> onProductCLick(position * 9 + 7));
            holder.binding.iv9thImage.setOnClickListener(view -> onProductCLick(position * 9 + 8));
            holder.binding.iv1stImage.setOnLongClickListener(view -> onProductLongClick(position * 9));
            holder.binding.iv2ndImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 1));
            holder.binding.iv3rdImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 2));
            holder.binding.iv4thImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 3));
            holder.binding.iv5rdImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 4));
            holder.binding.iv6rdImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 5));
            holder.binding.iv7thImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 6));
            holder.binding.iv8thImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 7));
            holder.binding.iv9thImage.setOnLongClickListener(view -> onProductLongClick(position * 9 + 8));
            // Each tile gets its own animation instance, loaded separately by setAnimation.
            setAnimation(holder.binding.iv1stImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv2ndImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv3rdImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv4thImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv5rdImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv6rdImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv7thImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv8thImage, R.anim.fade_bottom_to_top_with_offset);
            setAnimation(holder.binding.iv9thImage, R.anim.fade_bottom_to_top_with_offset);
        }else if(h.getItemViewType() == V4PLUS){
            ProductV4PlusViewHolder holder = (ProductV4PlusViewHolder) h;
            // V4PLUS shows image, price, currency, title, category and stock state, with no
            // favorite or shop views.
            setBlenderImage(holder.binding.image);
            holder.binding.tvOutOfStock.setVisibility(data.get(position).isOutOfStock() ? View.VISIBLE : View.GONE);
            ImagesUtil.loadNetworkImage(data.get(position).getProductImage(), holder.binding.image);
            holder.itemView.setOnClickListener(view -> onProductCLick(position));
            holder.itemView.setOnLongClickListener(view -> onProductLongClick(position));
            holder.binding.tvPrice.setText(data.get(position).getFormattedPrice());
            holder.binding.tvCurrency.setText(data.get(position).getPricing().getCurrency());
            holder.binding.tvName.setText(data.get(position).getTitle());
            holder.binding.tvCategory.setText(data.get(position).getCategory());
            // For Arabic the price container is mirrored: the large corner and its background go
            // to the top-left instead of the top-right. All other corners use the small radius.
            if (PreferencesHelper.getLanguage().equals("ar")){
                holder.binding.flPriceContainer.setBackground(ContextCompat.getDrawable(context,R.drawable.top_left_white_corners));
                holder.binding.cvPriceContainer.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                        .setTopLeftCorner(0, context.getResources().getDimension(R.dimen._20sdp))
                        .setTopRightCorner(0, context.getResources().getDimension(R.dimen._4sdp))
                        .setBottomLeftCorner(0, context.getResources().getDimension(R.dimen._4sdp))
                        .setBottomRightCorner(0, context.getResources().getDimension(R.dimen._4sdp))
                        .build());
            }
            else {
               holder.binding.flPriceContainer.setBackground(ContextCompat.getDrawable(context,R.drawable.top_right_white_corners));
                holder.binding.cvPriceContainer.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                        .setTopRightCorner(0, context.getResources().getDimension(R.dimen._20sdp))
                        .setTopLeftCorner(0, context.getResources().getDimension(R.dimen._4sdp))
                        .setBottomLeftCorner(0, context.getResources().getDimension(R.dimen._4sdp))
                        .setBottomRightCorner(0, context.getResources().getDimension(R.dimen._4sdp))
                        .build());
            }
            // Rows animate on every bind, including when recycled rows scroll back into view.
            setAnimation(holder.itemView, R.anim.product_anim);
        }else if (h.getItemViewType() == LOADING) {
            ((LoadingViewHolder) h).binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            ((DefaultViewHolder) h).binding.tvTitle.setText("No Product");
        }
    }

    /**
     * Loads the animation through the cached context and starts it at once on the view.
     */
    private void setAnimation(View v, int anim) {
        v.startAnimation(AnimationUtils.loadAnimation(context, anim));

    }

    /**
     * Shows item position*itemSize + curI when it exists and hides the view otherwise. Only group
     * sizes 4 and 9 are handled; any other size leaves the view unchanged. Example: position 1,
     * curI 2, size 4 gives index 6, shown only if data has at least 7 items.
     */
    private void setImage(int position, int curI, ImageView imageView, int itemSize) {
        if (itemSize == DEFAULT) {
            if (data.size() >= (position * DEFAULT) + 1 + curI) {
                imageView.setVisibility(View.VISIBLE);
                setBlenderImage(imageView);
                ImagesUtil.loadNetworkImage(data.get((position * DEFAULT) + curI).getProductImage(), imageView);
            } else imageView.setVisibility(View.GONE);
        } else if (itemSize == 9) {
            if (data.size() >= (position * 9) + 1 + curI) {
                imageView.setVisibility(View.VISIBLE);
                setBlenderImage(imageView);
                ImagesUtil.loadNetworkImage(data.get((position * 9) + curI).getProductImage(), imageView);
            } else imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Same range rule as setImage with group size DEFAULT (4), applied to a title instead of an
     * image.
     */
    private void setTitle(int position, int curI, TextView tvTitle) {
        if (data.size() >= (position * DEFAULT) + 1 + curI) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(data.get((position * DEFAULT) + curI).getTitle());
        } else tvTitle.setVisibility(View.GONE);
    }

    /**
     * Does nothing for a null item, so the caller decides how empty rows look. Old price and
     * discount use INVISIBLE, keeping their space so the layout does not shift between discounted
     * and regular items.
     */
    private void setProductData(int position, ImageView image, TextView tvTitle,
                                TextView tvCurrency, FloatingActionButton ivLike, TextView tvPrice,
                                TextView tvOldPrice, TextView tvDiscount, ImageView ivShopImage,
                                TextView tvShopName, TextView tvOutOfStock) {
        if (data.get(position) != null) {
            ImagesUtil.loadNetworkImage(data.get(position).getProductImage(), image);
            tvTitle.setText(data.get(position).getTitle());
            tvCurrency.setText(data.get(position).getPricing().getCurrency());
            Log.e("setProductData: ", "" + data.get(position).isFavorite());
            ivLike.setImageResource(data.get(position).isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
            ExtentionsKt.setDarkenBlendMode(image);
            tvPrice.setText(data.get(position).getFormattedPrice());
            tvOldPrice.setVisibility(data.get(position).isDiscount() ? View.VISIBLE : View.INVISIBLE);
            tvDiscount.setVisibility(data.get(position).isDiscount() ? View.VISIBLE : View.INVISIBLE);
            tvOldPrice.setText(data.get(position).getFormattedOldPrice());
            // The discount label joins the raw discount value with two string resources. For a
            // discount of 20 it is "20" followed by the percent string and the off string.
            tvDiscount.setText(String.format("%s%s%s", data.get(position).getDiscount(), context.getString(R.string.percantege), context.getString(R.string.off)));
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both shop views are hidden when the item has no shop. Otherwise the shop image loads
            // with a placeholder drawable.
            ivShopImage.setVisibility(data.get(position).hasShop() ? View.VISIBLE : View.GONE);
            tvShopName.setVisibility(data.get(position).hasShop() ? View.VISIBLE : View.GONE);
            if (data.get(position).hasShop()) {
                ImagesUtil.loadNetworkImage(data.get(position).getShop().getImage(), R.drawable.ic_shop_holder, ivShopImage);
                tvShopName.setText(data.get(position).getShop().getName());
            }
            tvOutOfStock.setVisibility(data.get(position).isOutOfStock() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Besides storing the flag, removes a trailing null entry if there is one. After the removal
     * data.size() equals the old last index. For example, 11 entries with null at 10 become 10
     * entries, and row 10 is reported removed.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (!data.isEmpty())
            if (data.get(data.size() - 1) == null) {
                data.remove(data.size() - 1);
                notifyItemRemoved(data.size());
            }
    }

    /**
     * Returns the same string given to setDesign.
     */
    public String getProductType() {
        return design;
    }

    /**
     * Puts the view on a hardware layer whose paint uses DARKEN, so the layer is composited in
     * darken mode over what lies beneath. A new Paint is made per call.
     */
    private void setBlenderImage(ImageView ivProductImage) {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        ivProductImage.setLayerType(View.LAYER_TYPE_HARDWARE, p);
    }

    /**
     * Counts rows, not items, so for the grouped designs it follows the grouped row count.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addData(List<ProductBean> moreData) {
        // The old last row is rebound, not only the new ones. That row was drawn as the loading
        // footer, and now that it is no longer last it has to be rebound with the design layout.
        // The new rows are reported as inserted, counted as getItemCount counts rows: with 10 rows
        // and 5 added, row 9 changes and rows 10 to 14 are inserted.
        int oldCount = getItemCount();
        // For an empty list both oldCount and startIndex are 0, so the changed range is empty and
        // only the insert is reported. For design_3Plus, growing from 9 to 18 items makes oldCount
        // 1, so row 0 is changed and row 1 inserted.
        int startIndex = data.isEmpty() ? 0 : oldCount - 1;
        data.addAll(moreData);
        notifyItemRangeChanged(startIndex, oldCount - startIndex);
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }

    @Override
    public int getItemCount() {
        // design_1Plus counts one row per five items: 12 items give 3 rows, and 0 items give 0.
        // design_3Plus counts one row per nine items, and any other design gives one row per item.
        // The first comparison calls equals on design, so a null design throws here.
        if (design.equals("design_1Plus"))
            return (int) Math.ceil(data.size() / 5.0);
        else if ("design_3Plus".equals(design))
            return (int) Math.ceil(data.size() / 9.0);
        return data.size();
    }

    public void clear() {
        // Reports data.size() removed positions starting at 0, measured before the clear.
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Finds items by id, skipping null items and null ids. A positive action marks matches as
     * favorite; otherwise they are unfavorited and either removed or redrawn. A removal stops the
     * loop after the first match, since indexes shift. Without removal the scan continues, so
     * duplicate ids all update.
     */
    public void productFavoriteChange(ActionBean actionBean) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null)
                if (data.get(i).getId() != null)
                    if (data.get(i).getId().equals(actionBean.getId())) {
                        if (actionBean.isPositive()) {
                            data.get(i).favorite();
                            notifyItemChanged(i);
                        } else {
                            data.get(i).unFavorite();
                            if (isRemovable) {
                                data.remove(i);
                                notifyDataSetChanged();
                                break;
                            } else
                                notifyItemChanged(i);
                        }
                    }
        }
    }


    /**
     * Sets whether unfavoriting removes items; it affects both onLikeCLick and
     * productFavoriteChange.
     */
    public void removable(boolean isRemovable) {
        this.isRemovable = isRemovable;
    }

    /**
     * Does nothing without a listener or for position -1. The listener is told first, then the
     * local flag is flipped. Unfavoriting in removable mode drops the item and redraws everything,
     * while other cases redraw only that row.
     */
    private void onLikeCLick(int position) {
        if (position != -1 && productsAdapterOnClickHandler != null) {
            if (data.get(position).isFavorite()) {
                productsAdapterOnClickHandler.onProductUnFavoriteClick(data.get(position));
                data.get(position).unFavorite();
                if (isRemovable) {
                    data.remove(position);
                    notifyDataSetChanged();
                } else
                    notifyItemChanged(position);
            } else {
                productsAdapterOnClickHandler.onProductFavoriteClick(data.get(position));
                data.get(position).favorite();
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Forwards the product id only when a listener is set and the position is not -1.
     */
    private void onProductCLick(int position) {
        if (position != -1 && productsAdapterOnClickHandler != null)
            productsAdapterOnClickHandler.onProductClick(data.get(position).getId());
    }

    /**
     * Opens the details sheet even when no listener is set. It returns true so the long click
     * counts as handled.
     */
    private boolean onProductLongClick(int position) {
        if (position != -1) {
            if (productDetailsBottomSheet == null) {
                productDetailsBottomSheet = new ProductDetailsBottomSheet(fragmentManager == null ? HomeFragment.fm : fragmentManager, data.get(position).getId());
                productDetailsBottomSheet.setOnDismissListener(() -> productDetailsBottomSheet = null);
                productDetailsBottomSheet.showDialog();
            }
        }
        return true;
    }

    /**
     * Forwards the shop id of the item. The shop views are visible only when hasShop() is true for
     * the bound item.
     */
    private void onShopCLick(int position) {
        if (position != -1 && productsAdapterOnClickHandler != null) {
            productsAdapterOnClickHandler.onShopClick(data.get(position).getShop().getId());
        }
    }
    /**
     * Static holder for rows drawn with item_default, bound from the view it wraps.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ItemDefaultBinding binding;

        public DefaultViewHolder(View view) {
            super(view);
            binding = ItemDefaultBinding.bind(view);
        }
    }

    public class ProductV1ViewHolder extends RecyclerView.ViewHolder {
        ItemProductV1Binding binding;

        public ProductV1ViewHolder(View view) {
            super(view);
            binding = ItemProductV1Binding.bind(view);
        }
    }

    public class ProductV2ViewHolder extends RecyclerView.ViewHolder {
        ItemProductV2Binding binding;

        public ProductV2ViewHolder(View view) {
            super(view);
            binding = ItemProductV2Binding.bind(view);
        }
    }

    public class ProductV3ViewHolder extends RecyclerView.ViewHolder {
        ItemProductV3Binding binding;

        public ProductV3ViewHolder(View view) {
            super(view);
            binding = ItemProductV3Binding.bind(view);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewBinding binding;

        public LoadingViewHolder(View view) {
            super(view);
            binding = LoadingViewBinding.bind(view);
        }
    }

    /**
     * The holder sets up the related-products strip once per holder: a two-row horizontal grid
     * with page snapping and a dots indicator. The per-bind code then only swaps the adapter.
     */
    public class ProductV1PlusViewHolder extends RecyclerView.ViewHolder {
        ItemProductV1PlusBinding binding;

        public ProductV1PlusViewHolder(View view) {
            super(view);
            binding = ItemProductV1PlusBinding.bind(view);
            GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
            new PagerSnapHelper().attachToRecyclerView(binding.rvRelatedProducts);
            binding.rvRelatedProducts.setLayoutManager(staggeredGridLayoutManager);
            // The two colors passed here are given to DotsIndicatorDecoration as they stand.
            binding.rvRelatedProducts.addItemDecoration(new DotsIndicatorDecoration(Color.parseColor("#80C74F51"), Color.parseColor("#a41c18")));
        }
    }

    public class ProductV2PlusViewHolder extends RecyclerView.ViewHolder {
        com.solsatia.krafttopia.databinding.ItemProductV2PlusBinding binding;

        public ProductV2PlusViewHolder(View view) {
            super(view);
            binding = ItemProductV2PlusBinding.bind(view);
        }
    }

    public class ProductV3PlusViewHolder extends RecyclerView.ViewHolder {
        ItemProductV3PlusBinding binding;

        public ProductV3PlusViewHolder(View view) {
            super(view);
            binding = ItemProductV3PlusBinding.bind(view);
        }
    }

    public class ProductV4PlusViewHolder extends RecyclerView.ViewHolder {
        com.solsatia.krafttopia.databinding.ItemProductV4PlusBinding binding;

        public ProductV4PlusViewHolder(View view) {
            super(view);
            binding = ItemProductV4PlusBinding.bind(view);
        }
    }

    /**
     * Callbacks the owner of the adapter implements. Product and shop clicks pass ids, and
     * favorite changes pass the whole bean.
     */
    public interface Listener {
        void onProductClick(String productId);

        void onShopClick(String shopId);

        void onProductFavoriteClick(ProductBean productBean);

        void onProductUnFavoriteClick(ProductBean productBean);

        void onSeeAllProductsClick(String categoryId, String categoryName);
    }

    /**
     * Receives true when the last V3 item is bound while more data is expected, and false for
     * every other V3 bind.
     */
    public interface OnEndOfListReachedListener {
        void onEndOfListReached(Boolean endOfList);
    }
}
