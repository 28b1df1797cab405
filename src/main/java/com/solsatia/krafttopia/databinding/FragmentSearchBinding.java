/*
 * Binds the views of the fragment_search layout to typed, final fields so callers can reach them
 * without repeated lookups. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each required view by id in a fixed order. It builds an instance only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. Instances hold no state beyond these references, and the private constructor means every
 * instance comes from bind.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind passes this same object as
   * linearLayout7, so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once and is never null on a built instance, because bind constructs
   * nothing while any lookup has returned null.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final LinearLayout allProductsShimmerLayout;

  /**
   * Declared as plain View, so a view of any class carrying this id passes the lookup. Callers
   * must cast it themselves to use subtype methods.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnPostSignIn;

  @NonNull
  public final MaterialButton btnUserSignIn;

  @NonNull
  public final LinearLayout categoryShimmerLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * Not found by id lookup. bind fills it with the root cast to CoordinatorLayout, so it is the
   * same reference that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout linearLayout7;

  @NonNull
  public final LinearLayout llAllSearch;

  @NonNull
  public final LinearLayout llEmptyCategoryData;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final LinearLayout llEmptyHistory;

  @NonNull
  public final LinearLayout llEmptyPostsData;

  @NonNull
  public final LinearLayout llEmptyShopsData;

  @NonNull
  public final LinearLayout llEmptyUsersData;

  @NonNull
  public final LinearLayout llFirstContainerOrder;

  @NonNull
  public final LinearLayout llProductsEmptyData;

  @NonNull
  public final LinearLayout llRequireSignInPost;

  @NonNull
  public final LinearLayout llRequireSignInUser;

  @NonNull
  public final LinearLayout llSearchCategory;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSearchDetailsContainer;

  @NonNull
  public final LinearLayout llSearchHistoryContainer;

  @NonNull
  public final LinearLayout llSearchPosts;

  @NonNull
  public final LinearLayout llSearchProducts;

  @NonNull
  public final LinearLayout llSearchSeeAll;

  @NonNull
  public final LinearLayout llSearchShops;

  @NonNull
  public final LinearLayout llSearchSuggestionContainer;

  @NonNull
  public final LinearLayout llSearchSuggestionShimmerLayout;

  @NonNull
  public final LinearLayout llSearchUsers;

  @NonNull
  public final LinearLayout llSuggestedProductsContainer;

  @NonNull
  public final LinearLayout productsShimmerLayout;

  /**
   * These RecyclerViews are only located here. Nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvAllSearch;

  @NonNull
  public final RecyclerView rvCategorySearch;

  @NonNull
  public final RecyclerView rvPostsSearch;

  @NonNull
  public final RecyclerView rvProductsSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchSuggestion;

  @NonNull
  public final RecyclerView rvShopsSearch;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RecyclerView rvUsersSearch;

  @NonNull
  public final LinearLayout shopShimmerLayout;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSeeAllSuggestion;

  @NonNull
  public final TextView tvSuggestedProducts;

  @NonNull
  public final LinearLayout usersShimmerLayout;

  /**
   * Private, so the only way to get an instance is through bind, which keeps the non-null promises
   * on the fields. Many parameters share a type, so a reordering here or in the call inside bind
   * would still compile but would wire the wrong views; the two orders must match.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull LinearLayout allProductsShimmerLayout,
      @NonNull View animationView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnPostSignIn, @NonNull MaterialButton btnUserSignIn,
      @NonNull LinearLayout categoryShimmerLayout, @NonNull EditText etSearch,
      @NonNull CoordinatorLayout linearLayout7, @NonNull LinearLayout llAllSearch,
      @NonNull LinearLayout llEmptyCategoryData, @NonNull LinearLayout llEmptyData,
      @NonNull LinearLayout llEmptyHistory, @NonNull LinearLayout llEmptyPostsData,
      @NonNull LinearLayout llEmptyShopsData, @NonNull LinearLayout llEmptyUsersData,
      @NonNull LinearLayout llFirstContainerOrder, @NonNull LinearLayout llProductsEmptyData,
      @NonNull LinearLayout llRequireSignInPost, @NonNull LinearLayout llRequireSignInUser,
      @NonNull LinearLayout llSearchCategory, @NonNull LinearLayout llSearchContainer,
      @NonNull LinearLayout llSearchDetailsContainer,
      @NonNull LinearLayout llSearchHistoryContainer, @NonNull LinearLayout llSearchPosts,
      @NonNull LinearLayout llSearchProducts, @NonNull LinearLayout llSearchSeeAll,
      @NonNull LinearLayout llSearchShops, @NonNull LinearLayout llSearchSuggestionContainer,
      @NonNull LinearLayout llSearchSuggestionShimmerLayout,
      @NonNull LinearLayout llSearchUsers, @NonNull LinearLayout llSuggestedProductsContainer,
      @NonNull LinearLayout productsShimmerLayout, @NonNull RecyclerView rvAllSearch,
      @NonNull RecyclerView rvCategorySearch, @NonNull RecyclerView rvPostsSearch,
      @NonNull RecyclerView rvProductsSearch, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchSuggestion, @NonNull RecyclerView rvShopsSearch,
      @NonNull RecyclerView rvSuggestion, @NonNull RecyclerView rvTabs,
      @NonNull RecyclerView rvUsersSearch, @NonNull LinearLayout shopShimmerLayout,
      @NonNull TextView tvSeeAll, @NonNull TextView tvSeeAllSuggestion,
      @NonNull TextView tvSuggestedProducts, @NonNull LinearLayout usersShimmerLayout) {
    // No checks happen here; bind has already rejected every null before calling.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.allProductsShimmerLayout = allProductsShimmerLayout;
    this.animationView = animationView;
    this.appBar = appBar;
    this.btnPostSignIn = btnPostSignIn;
    this.btnUserSignIn = btnUserSignIn;
    this.categoryShimmerLayout = categoryShimmerLayout;
    this.etSearch = etSearch;
    // Receives the root itself, cast, rather than a child found by id.
    this.linearLayout7 = linearLayout7;
    this.llAllSearch = llAllSearch;
    this.llEmptyCategoryData = llEmptyCategoryData;
    this.llEmptyData = llEmptyData;
    this.llEmptyHistory = llEmptyHistory;
    this.llEmptyPostsData = llEmptyPostsData;
    this.llEmptyShopsData = llEmptyShopsData;
    this.llEmptyUsersData = llEmptyUsersData;
    this.llFirstContainerOrder = llFirstContainerOrder;
    this.llProductsEmptyData = llProductsEmptyData;
    this.llRequireSignInPost = llRequireSignInPost;
    this.llRequireSignInUser = llRequireSignInUser;
    this.llSearchCategory = llSearchCategory;
    this.llSearchContainer = llSearchContainer;
    this.llSearchDetailsContainer = llSearchDetailsContainer;
    this.llSearchHistoryContainer = llSearchHistoryContainer;
    this.llSearchPosts = llSearchPosts;
    this.llSearchProducts = llSearchProducts;
    this.llSearchSeeAll = llSearchSeeAll;
    this.llSearchShops = llSearchShops;
    this.llSearchSuggestionContainer = llSearchSuggestionContainer;
    this.llSearchSuggestionShimmerLayout = llSearchSuggestionShimmerLayout;
    this.llSearchUsers = llSearchUsers;
    this.llSuggestedProductsContainer = llSuggestedProductsContainer;
    this.productsShimmerLayout = productsShimmerLayout;
    this.rvAllSearch = rvAllSearch;
    this.rvCategorySearch = rvCategorySearch;
    this.rvPostsSearch = rvPostsSearch;
    this.rvProductsSearch = rvProductsSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchSuggestion = rvSearchSuggestion;
    this.rvShopsSearch = rvShopsSearch;
    this.rvSuggestion = rvSuggestion;
    this.rvTabs = rvTabs;
    this.rvUsersSearch = rvUsersSearch;
    this.shopShimmerLayout = shopShimmerLayout;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeAllSuggestion = tvSeeAllSuggestion;
    this.tvSuggestedProducts = tvSuggestedProducts;
    this.usersShimmerLayout = usersShimmerLayout;
  }

  /**
   * Returns the view that was passed to bind, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no ViewGroup to build layout params from and the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching happens manually after inflation. If attachToParent is true and parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all the required ids. The root itself must be a
   * CoordinatorLayout, or a ClassCastException is thrown once the first eight lookups have passed.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block has two exits. The successful path returns from inside it. Each failed
    // check breaks out with id still holding the id that failed, so the code after the block runs
    // only on failure.
    missingId: {
      // The lookup order decides which id gets reported. When several views are absent, only the
      // first one in this sequence is named.
      id = R.id.action_bar;
      // findChildViewById is generic, so if a view with this id exists but is not a
      // MaterialToolbar, the assignment throws a ClassCastException instead of taking the
      // missing-view path.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.all_products_shimmer_layout;
      LinearLayout allProductsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (allProductsShimmerLayout == null) {
        break missingId;
      }

      // Typed as View, so only absence, not the view's class, can fail this lookup.
      id = R.id.animationView;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_post_sign_in;
      MaterialButton btnPostSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnPostSignIn == null) {
        break missingId;
      }

      id = R.id.btn_user_sign_in;
      MaterialButton btnUserSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnUserSignIn == null) {
        break missingId;
      }

      id = R.id.category_shimmer_layout;
      LinearLayout categoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryShimmerLayout == null) {
        break missingId;
      }

      // Example: if et_search is absent, the seven lookups above succeed. id is then set to
      // R.id.et_search, this call returns null, and the break below leaves the block. The message
      // ends up naming et_search.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // This cast is the one that can fail with a ClassCastException when the root is not a
      // CoordinatorLayout. Its result later becomes the linearLayout7 field.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The next nineteen lookups are for LinearLayout containers, empty-state panels and shimmer
      // panels. Each follows the same find, null check and break pattern.
      id = R.id.ll_all_search;
      LinearLayout llAllSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAllSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty_category_data;
      LinearLayout llEmptyCategoryData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCategoryData == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.ll_empty_history;
      LinearLayout llEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyHistory == null) {
        break missingId;
      }

      id = R.id.ll_empty_posts_data;
      LinearLayout llEmptyPostsData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPostsData == null) {
        break missingId;
      }

      id = R.id.ll_empty_shops_data;
      LinearLayout llEmptyShopsData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyShopsData == null) {
        break missingId;
      }

      id = R.id.ll_empty_users_data;
      LinearLayout llEmptyUsersData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyUsersData == null) {
        break missingId;
      }

      id = R.id.ll_first_container_order;
      LinearLayout llFirstContainerOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFirstContainerOrder == null) {
        break missingId;
      }

      id = R.id.ll_products_empty_data;
      LinearLayout llProductsEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llProductsEmptyData == null) {
        break missingId;
      }

      // The two sign-in requirement panels are located here. The buttons they go with were found
      // earlier, as btnPostSignIn and btnUserSignIn.
      id = R.id.ll_require_sign_in_post;
      LinearLayout llRequireSignInPost = ViewBindings.findChildViewById(rootView, id);
      if (llRequireSignInPost == null) {
        break missingId;
      }

      id = R.id.ll_require_sign_in_user;
      LinearLayout llRequireSignInUser = ViewBindings.findChildViewById(rootView, id);
      if (llRequireSignInUser == null) {
        break missingId;
      }

      id = R.id.ll_search_category;
      LinearLayout llSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCategory == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_details_container;
      LinearLayout llSearchDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_history_container;
      LinearLayout llSearchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_posts;
      LinearLayout llSearchPosts = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPosts == null) {
        break missingId;
      }

      id = R.id.ll_search_products;
      LinearLayout llSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (llSearchProducts == null) {
        break missingId;
      }

      id = R.id.ll_search_see_all;
      LinearLayout llSearchSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSeeAll == null) {
        break missingId;
      }

      id = R.id.ll_search_shops;
      LinearLayout llSearchShops = ViewBindings.findChildViewById(rootView, id);
      if (llSearchShops == null) {
        break missingId;
      }

      id = R.id.ll_search_suggestion_container;
      LinearLayout llSearchSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_suggestion_shimmer_layout;
      LinearLayout llSearchSuggestionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuggestionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_users;
      LinearLayout llSearchUsers = ViewBindings.findChildViewById(rootView, id);
      if (llSearchUsers == null) {
        break missingId;
      }

      id = R.id.ll_suggested_products_container;
      LinearLayout llSuggestedProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestedProductsContainer == null) {
        break missingId;
      }

      id = R.id.products_shimmer_layout;
      LinearLayout productsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsShimmerLayout == null) {
        break missingId;
      }

      // Ten RecyclerViews are looked up from here on. A view with one of these ids that is not a
      // RecyclerView fails with a ClassCastException, not a missing-id report.
      id = R.id.rv_all_search;
      RecyclerView rvAllSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSearch == null) {
        break missingId;
      }

      id = R.id.rv_category_search;
      RecyclerView rvCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySearch == null) {
        break missingId;
      }

      id = R.id.rv_posts_search;
      RecyclerView rvPostsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvPostsSearch == null) {
        break missingId;
      }

      id = R.id.rv_products_search;
      RecyclerView rvProductsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_suggestion;
      RecyclerView rvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestion == null) {
        break missingId;
      }

      id = R.id.rv_shops_search;
      RecyclerView rvShopsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvShopsSearch == null) {
        break missingId;
      }

      id = R.id.rv_suggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.rv_users_search;
      RecyclerView rvUsersSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersSearch == null) {
        break missingId;
      }

      id = R.id.shop_shimmer_layout;
      LinearLayout shopShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopShimmerLayout == null) {
        break missingId;
      }

      // The TextViews below are type-checked the same way through the generic return of
      // findChildViewById.
      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_see_all_suggestion;
      TextView tvSeeAllSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_suggested_products;
      TextView tvSuggestedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedProducts == null) {
        break missingId;
      }

      // This is the last lookup. Only after it passes does control reach the constructor call.
      id = R.id.users_shimmer_layout;
      LinearLayout usersShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (usersShimmerLayout == null) {
        break missingId;
      }

      // The root is cast again here instead of reusing coordinatorLayout. Both casts are of the
      // same object, so rootView and linearLayout7 end up identical. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, actionBar,
          allProductsShimmerLayout, animationView, appBar, btnPostSignIn, btnUserSignIn,
          categoryShimmerLayout, etSearch, coordinatorLayout, llAllSearch, llEmptyCategoryData,
          llEmptyData, llEmptyHistory, llEmptyPostsData, llEmptyShopsData, llEmptyUsersData,
          llFirstContainerOrder, llProductsEmptyData, llRequireSignInPost, llRequireSignInUser,
          llSearchCategory, llSearchContainer, llSearchDetailsContainer, llSearchHistoryContainer,
          llSearchPosts, llSearchProducts, llSearchSeeAll, llSearchShops, llSearchSuggestionContainer,
          llSearchSuggestionShimmerLayout, llSearchUsers, llSuggestedProductsContainer,
          productsShimmerLayout, rvAllSearch, rvCategorySearch, rvPostsSearch, rvProductsSearch,
          rvSearchHistory, rvSearchSuggestion, rvShopsSearch, rvSuggestion, rvTabs, rvUsersSearch,
          shopShimmerLayout, tvSeeAll, tvSeeAllSuggestion, tvSuggestedProducts, usersShimmerLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry form, for example a name ending in id/et_search in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception with no cause attached, so callers of inflate receive it
    // directly unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
