/*
 * Models one list section: Gson fills the plain fields, including the raw list_items array, while
 * the transient fields hold parsed lists and UI adapters built later on the device. The expected
 * order is to deserialize, optionally set the shared view pool, and call init() or the matching
 * initXAdapter to build the adapter for the section's type. After that, the matching
 * setXAdapter(recyclerView, listener) attaches it. Each typed getter parses list_items lazily into
 * its own element type and caches the result, so a section is parsed once per type it is read as.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.CategoriesAdapter;
import com.solsatia.krafttopia.ui.adapters.PostsAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopsAdapter;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchBean {

    private String id;
    private String title;
    private String image;
    private String words;
    private String type;
    private String redirection;
    private String design;
    private String data_time;
    private String query;
    /**
     * The JSON keys redirect_id, record_id and list_items map onto these differently named fields.
     */
    @SerializedName("redirect_id")
    private String redirectedId;
    @SerializedName("record_id")
    private String recordId;
    /**
     * Kept unparsed until a typed getter needs it; every getX below reads this same array, and a
     * null array makes them throw.
     */
    @SerializedName("list_items")
    private JsonArray list_items;
    /**
     * The transient modifier keeps Gson from reading or writing these parsed lists, the adapters
     * and the view pool, so they exist only in memory.
     */
    private transient List<CategoryBean> categories;
    private transient CategoriesAdapter categoriesAdapter;
    private transient ProductsAdapter productsAdapter;
    private transient List<Shop> shops;
    private transient ShopsAdapter shopsAdapter;
    /**
     * When set, each setXAdapter hands this same pool to its RecyclerView so item views can be
     * reused across sections; if it was never set, null is passed on.
     */
    private transient RecyclerView.RecycledViewPool sharedPool;
    private transient List<User> user;
    private transient UsersAdapter usersAdapter;
    private transient PostsAdapter postsAdapter;
    private transient List<PostBean> posts;
    private transient List<ProductBean> products;

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public void setCategoriesAdapter(CategoriesAdapter categoriesAdapter) {
        this.categoriesAdapter = categoriesAdapter;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setList_items(JsonArray list_items) {
        this.list_items = list_items;
    }

    public void setPosts(List<PostBean> posts) {
        this.posts = posts;
    }

    public void setPostsAdapter(PostsAdapter postsAdapter) {
        this.postsAdapter = postsAdapter;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setProductsAdapter(ProductsAdapter productsAdapter) {
        this.productsAdapter = productsAdapter;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRedirectedId(String redirectedId) {
        this.redirectedId = redirectedId;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public void setSharedPool(RecyclerView.RecycledViewPool sharedPool) {
        this.sharedPool = sharedPool;
    }

    public void setShops(List<Shop> shops) {
        this.shops = shops;
    }

    public void setShopsAdapter(ShopsAdapter shopsAdapter) {
        this.shopsAdapter = shopsAdapter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    public void setUsersAdapter(UsersAdapter usersAdapter) {
        this.usersAdapter = usersAdapter;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getId() {
        return id;
    }

    public String getWords() {
        return words;
    }

    public String getData_time() {
        return data_time;
    }

    public String getDesign() {
        return design;
    }

    public String getRedirection() {
        return redirection;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getRedirectedId() {
        return redirectedId;
    }

    public String getQuery() {
        return query;
    }

    public JsonArray getList_items() {
        return list_items;
    }

    /**
     * Returns the field as is, without parsing, so it stays null until getUsers or setUser fills
     * it.
     */
    public List<User> getUser() {
        return user;
    }

    public CategoriesAdapter getCategoriesAdapter() {
        return categoriesAdapter;
    }

    public ProductsAdapter getProductsAdapter() {
        return productsAdapter;
    }

    public ShopsAdapter getShopsAdapter() {
        return shopsAdapter;
    }

    public RecyclerView.RecycledViewPool getSharedPool() {
        return sharedPool;
    }

    public UsersAdapter getUsersAdapter() {
        return usersAdapter;
    }

    public PostsAdapter getPostsAdapter() {
        return postsAdapter;
    }

    /**
     * Builds only the adapter that matches type. An unknown type builds nothing, and a null type
     * throws NullPointerException because a switch on a String calls hashCode.
     */
    public void init() {
        switch (type) {
            case "category":
                initCategoriesAdapter();
                break;
            case "product":
                initProductsAdapter();
                break;
            case "user":
                initUsersAdapter();
                break;
            case "shop":
                initShopsAdapter();
                break;
            case "post":
                initPostsAdapter();
                break;
        }
    }

    /**
     * Created once; later calls keep the existing adapter and its data. The parent is given an
     * empty first argument and the section title, and getCategories parses list_items on first
     * use.
     */
    public void initCategoriesAdapter() {
        if (categoriesAdapter == null) {
            categoriesAdapter = new CategoriesAdapter();
            categoriesAdapter.setParentCategoryBean("", title);
            categoriesAdapter.addData(getCategories());
        }
    }

    /**
     * Needs initCategoriesAdapter, or init with type category, to run first; otherwise
     * categoriesAdapter is null and setListener throws.
     */
    public void setCategoriesAdapter(RecyclerView recyclerView, CategoriesAdapter.Listener listener) {
        categoriesAdapter.setListener(listener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(categoriesAdapter);
    }

    public void initPostsAdapter() {
        if (postsAdapter == null) {
            // Depends on MainActivity.getInstance() and HomeFragment.fm being available when this
            // runs, since both are read from static state.
            postsAdapter = new PostsAdapter(MainActivity.getInstance().getApplicationContext(), HomeFragment.fm);
            postsAdapter.addData(getPosts());
        }
    }

    /**
     * As with the other attach methods, the matching init must run first or postsAdapter is null.
     */
    public void setPostsAdapter(RecyclerView recyclerView, PostsAdapter.PostsAdapterOnClickHandler listener) {
        postsAdapter.setItemClickListener(listener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(postsAdapter);
    }

    /**
     * The log line reads index 0 only when the list is non-empty, so an empty list_items builds
     * an empty adapter.
     */
    public void initShopsAdapter() {
        if (shopsAdapter == null) {
            shopsAdapter = new ShopsAdapter();
            shopsAdapter.addData(getShops());
            // After the first call, getShops() returns the cached list, so these repeated calls
            // parse list_items only once.
            if (!getShops().isEmpty())
                Log.e("initShopsAdapter: ", "" + getShops().get(0).getName());
        }
    }

    public void setShopsAdapter(RecyclerView recyclerView, ShopsAdapter.Listener listener) {
        shopsAdapter.setListener(listener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(shopsAdapter);
    }

    public void initProductsAdapter() {
        if (productsAdapter == null) {
            productsAdapter = new ProductsAdapter(HomeFragment.fm);
            // The design and the finished-loading state are set before the items are added, and
            // the whole product list from list_items goes in with one addData call.
            productsAdapter.setDesign(design);
            productsAdapter.setFinishedLoading(true);
            productsAdapter.addData(getProducts());
        }
    }

    public void setProductsAdapter(RecyclerView recyclerView, ProductsAdapter.Listener listener) {
        productsAdapter.setListener(listener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(productsAdapter);

    }

    public void initUsersAdapter() {
        if (usersAdapter == null) {
            usersAdapter = new UsersAdapter();
            usersAdapter.setType("");
            // Uses getUsers, not getUser, so list_items is parsed here if no list was set earlier.
            usersAdapter.addData(getUsers());
        }
    }

    public void setUsersAdapter(RecyclerView recyclerView, UsersAdapter.Listener listener) {
        usersAdapter.setListener(listener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(usersAdapter);
    }

    /**
     * Writes the same field as setSharedPool; the pool only reaches adapters attached after this
     * call.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool sharedPool) {
        this.sharedPool = sharedPool;
    }

    /**
     * Whitespace-only titles count as absent; for example, "  " trims to empty and returns false.
     */
    public boolean hasTitle() {
        return title != null && !title.trim().isEmpty();
    }

    /**
     * True only for a non-blank redirection; null or spaces give false.
     */
    public boolean hasSeeAll() {
        return redirection != null && !redirection.trim().isEmpty();
    }

    /**
     * Parses list_items into CategoryBean objects on the first call and caches them, and a list
     * given through setCategories skips parsing. The other typed getters follow the same pattern,
     * each with its own cache, so one array can be parsed into several element types.
     */
    public List<CategoryBean> getCategories() {
        if (categories == null)
            categories = new Gson().fromJson(list_items.toString(), new TypeToken<ArrayList<CategoryBean>>() {
            }.getType());
        return categories;
    }

    public List<ProductBean> getProducts() {
        if (products == null)
            products = new Gson().fromJson(list_items.toString(), new TypeToken<ArrayList<ProductBean>>() {
            }.getType());
        return products;
    }

    public List<User> getUsers() {
        if (user == null)
            user = new Gson().fromJson(list_items.toString(), new TypeToken<ArrayList<User>>() {
            }.getType());
        return user;
    }

    public List<Shop> getShops() {
        if (shops == null)
            shops = new Gson().fromJson(list_items.toString(), new TypeToken<ArrayList<Shop>>() {
            }.getType());
        return shops;
    }

    public List<PostBean> getPosts() {
        if (posts == null)
            posts = new Gson().fromJson(list_items.toString(), new TypeToken<ArrayList<PostBean>>() {
            }.getType());
        return posts;
    }

}
