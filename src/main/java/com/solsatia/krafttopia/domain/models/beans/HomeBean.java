/*
 * Holds one section of the home screen as read from JSON: a type, a design, an optional title and
 * redirection, and a raw list_items array whose element type depends on type. init() switches on
 * type to build at most one adapter. That adapter gets its items from the matching typed getter,
 * which parses list_items on first use and caches the list in a transient field. A host then calls
 * the matching set*Adapter(RecyclerView, listener) to bind that adapter and the shared view pool
 * to a view, plus a PagerSnapHelper for events and ads. init must run before binding, because the
 * bind methods use the adapter and snap helper fields without creating them.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.classes.others.DotsIndicatorDecoration;
import com.solsatia.krafttopia.ui.adapters.AdsAdapter;
import com.solsatia.krafttopia.ui.adapters.CategoriesAdapter;
import com.solsatia.krafttopia.ui.adapters.EventsAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*
    This bean holds every data type a home list item can carry
    * so we have a variable for every data type, and init() parses list_items and builds only the adapter for this item's type

 */
public class HomeBean {
    /**
     * Kept as an unparsed JSON array because its elements can be categories, products, events, ads
     * or users; the typed getters below convert it on first use.
     */
    @SerializedName("list_items")
    private JsonArray list_items;
    private String title;
    /**
     * Design key handed to the ads, events and products adapters; setAdsAdapter also uses it to
     * decide whether the dots indicator and snapping apply.
     */
    private String design;
    /**
     * A non-blank value is what makes hasSeeAll return true.
     */
    private String redirection;
    /**
     * Selects which adapter init builds and which element type list_items is parsed into.
     */
    private String type;

    /*
        Internal Data Fields
     */
    private transient List<CategoryBean> categories;
    /**
     * Transient, so Gson neither reads nor writes these lists; each is filled by its lazy getter
     * or by a setter.
     */
    private transient List<ProductBean> products;
    private transient List<EventBean> events;
    private transient List<AdBean> ads;
    private transient List<User> user;

    /*
        Adapters
     */
    private transient EventsAdapter eventsAdapter;
    /**
     * The init methods build each adapter only while it is null, so a bean bound again to a new
     * view keeps its existing adapter and items.
     */
    private transient ProductsAdapter productsAdapter;
    private transient AdsAdapter adsAdapter;
    private transient CategoriesAdapter categoriesAdapter;
    private transient UsersAdapter usersAdapter;

    /*
     For Slides Magic
     */
    private transient RecyclerView.RecycledViewPool sharedPool;
    /**
     * Created only by initAdsAdapter and initEventsAdapter; categories, products and users
     * sections leave it null.
     */
    private transient PagerSnapHelper pagerSnapHelper;

    /**
     * Not transient, so Gson fills page and total_pages from the JSON when those keys are present;
     * otherwise both stay 1.
     */
    int page = 1;
    int total_pages = 1;

    public void setAds(List<AdBean> ads) {
        this.ads = ads;
    }

    public void setAdsAdapter(AdsAdapter adsAdapter) {
        this.adsAdapter = adsAdapter;
    }

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public void setCategoriesAdapter(CategoriesAdapter categoriesAdapter) {
        this.categoriesAdapter = categoriesAdapter;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void setEvents(List<EventBean> events) {
        this.events = events;
    }

    public void setEventsAdapter(EventsAdapter eventsAdapter) {
        this.eventsAdapter = eventsAdapter;
    }

    public void setList_items(JsonArray list_items) {
        this.list_items = list_items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagerSnapHelper(PagerSnapHelper pagerSnapHelper) {
        this.pagerSnapHelper = pagerSnapHelper;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setProductsAdapter(ProductsAdapter productsAdapter) {
        this.productsAdapter = productsAdapter;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    /**
     * Writes the same field as setRecycledViewPool; every bind method hands it to
     * RecyclerView.setRecycledViewPool, so beans given the same pool let their lists reuse each
     * other's view holders.
     */
    public void setSharedPool(RecyclerView.RecycledViewPool sharedPool) {
        this.sharedPool = sharedPool;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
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

    public String getTitle() {
        return title;
    }

    public JsonArray getList_items() {
        return list_items;
    }

    public String getType() {
        return type;
    }

    public String getDesign() {
        return design;
    }

    public String getRedirection() {
        return redirection;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public AdsAdapter getAdsAdapter() {
        return adsAdapter;
    }

    public CategoriesAdapter getCategoriesAdapter() {
        return categoriesAdapter;
    }

    public ProductsAdapter getProductsAdapter() {
        return productsAdapter;
    }

    public EventsAdapter getEventsAdapter() {
        return eventsAdapter;
    }

    public PagerSnapHelper getPagerSnapHelper() {
        return pagerSnapHelper;
    }

    public RecyclerView.RecycledViewPool getSharedPool() {
        return sharedPool;
    }


    /**
     * Returns the field as is, without parsing; it stays null until getUsers, initUsersAdapter or
     * setUser fills it.
     */
    public List<User> getUser() {
        return user;
    }

    public UsersAdapter getUsersAdapter() {
        return usersAdapter;
    }

    /**
     * A type string that matches no case builds nothing. Each case builds at most once because the
     * init methods test for null first; for example, type "events" creates eventsAdapter and a
     * snap helper, and a second init call changes nothing.
     */
    public void init() {
        switch (type) {
            case "categories":
                initCategoriesAdapter();
                break;
            case "product":
                initProductsAdapter();
                break;
            case "events":
                initEventsAdapter();
                break;
            case "ads":
                initAdsAdapter();
                break;
            case "user":
                initUsersAdapter();
                break;
        }
    }

    /**
     * Matches the singular "product", the same key init uses for the products case.
     */
    public boolean isProducts() {
        return type.equals("product");
    }

    public List<CategoryBean> getCategories() {
        if (categories == null) {
            // Round-trips list_items through its JSON text so Gson can bind it with a TypeToken
            // for the generic list type; the result is cached, so later changes to list_items are
            // not picked up.
            categories = new Gson().fromJson((list_items.toString()), new TypeToken<ArrayList<CategoryBean>>() {
            }.getType());
        }
        return categories;
    }

    public List<EventBean> getEvents() {
        if (events == null) {
            // Same parse-once-and-cache pattern as getCategories, producing EventBean items.
            events = new Gson().fromJson((list_items.toString()), new TypeToken<ArrayList<EventBean>>() {
            }.getType());
        }
        return events;
    }

    public List<AdBean> getAds() {
        if (ads == null) {
            ads = new Gson().fromJson((list_items.toString()), new TypeToken<ArrayList<AdBean>>() {
            }.getType());
        }
        return ads;
    }

    public List<ProductBean> getProducts() {
        if (products == null) {
            products = new Gson().fromJson((list_items.toString()), new TypeToken<ArrayList<ProductBean>>() {
            }.getType());
        }
        return products;
    }

    public List<User> getUsers() {
        if (user == null) {
            // Caches into the field that getUser returns, so getUser is non-null after this runs.
            user = new Gson().fromJson((list_items.toString()), new TypeToken<ArrayList<User>>() {
            }.getType());
        }
        return user;
    }

    public boolean hasTitle() {
        // Whitespace-only counts as no title: "  " trims to empty and returns false.
        return title != null && !title.trim().isEmpty();
    }

    public boolean hasSeeAll() {
        // Same blank test as hasTitle, applied to redirection: null, "" and "  " all return false.
        return redirection != null && !redirection.trim().isEmpty();
    }

    /**
     * Sets design before adding the ads, and creates a snap helper for this section that
     * setAdsAdapter attaches only for some designs.
     */
    public void initAdsAdapter() {
        if (adsAdapter == null) {
            adsAdapter = new AdsAdapter();
            adsAdapter.setDesign(design);
            adsAdapter.addData(getAds());
            pagerSnapHelper = new PagerSnapHelper();
        }
    }

    /**
     * Parses events through getEvents, then creates the snap helper that setEventAdapter later
     * attaches.
     */
    public void initEventsAdapter() {
        if (eventsAdapter == null) {
            eventsAdapter = new EventsAdapter();
            eventsAdapter.addData(getEvents());
            eventsAdapter.setDesign(design);
            pagerSnapHelper = new PagerSnapHelper();

        }
    }

    public void initUsersAdapter() {
        if (usersAdapter == null) {
            usersAdapter = new UsersAdapter();
            usersAdapter.setType("");
            usersAdapter.addData(getUsers());
        }
    }

    /**
     * Requires initUsersAdapter to have run, since usersAdapter is used without a null check.
     */
    public void setUsersAdapter(RecyclerView recyclerView, UsersAdapter.Listener listener) {
        usersAdapter.setListener(listener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(usersAdapter);
    }

    public void setEventAdapter(RecyclerView recyclerView, EventsAdapter.OnEventClickListener onEventClickListener) {
        /*
            1 - Set Adapter
            2 - Set Shared Pool
            3 - Set horizontal layout
            4 - attach pager to this recycler view
             */
        eventsAdapter.setOnEventClickListener(onEventClickListener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(eventsAdapter);
        // Detaches the helper from any view it was on before. Clearing the fling listener is
        // needed because PagerSnapHelper.attachToRecyclerView throws IllegalStateException when
        // the view already has an OnFlingListener, as a reused view would after an earlier attach.
        pagerSnapHelper.attachToRecyclerView(null);
        recyclerView.setOnFlingListener(null);
        // A fresh horizontal LinearLayoutManager is set on every bind, replacing whatever layout
        // the view had.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        pagerSnapHelper.attachToRecyclerView(recyclerView);

    }

    /**
     * Unlike setEventAdapter it sets no layout manager, so the view keeps the one it already has.
     */
    public void setAdsAdapter(RecyclerView recyclerView, AdsAdapter.Listener adAdapterListener) {
        adsAdapter.setItemClickListener(adAdapterListener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(adsAdapter);
        pagerSnapHelper.attachToRecyclerView(null);
        recyclerView.setOnFlingListener(null);
        // Removes only the most recently added decoration so a reused view doesn't stack a second
        // dots indicator; with zero decorations nothing is removed.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(recyclerView.getItemDecorationCount() - 1);
        }
        // Only design_1 and design_2 get dots and snapping; any other design leaves the list
        // without a snap helper attached. design must be non-null here.
        if (design.equals("design_1") || design.equals("design_2")) {
            recyclerView.addItemDecoration(new DotsIndicatorDecoration(Color.parseColor("#80C74F51"), Color.parseColor("#a41c18")));
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }
    }

    public void initCategoriesAdapter() {
        if (categoriesAdapter == null) {
            /*
                Init Adapter
             */
            categoriesAdapter = new CategoriesAdapter();
            // Gives the adapter this section's title before its items are added.
            categoriesAdapter.setParentCategoryBean("", title);
            categoriesAdapter.addData(getCategories());
        }
    }

    public void setCategoriesAdapter(RecyclerView recyclerView, CategoriesAdapter.Listener categoryBeanClickListener) {
        categoriesAdapter.setListener(categoryBeanClickListener);
        recyclerView.setRecycledViewPool(sharedPool);
        recyclerView.setAdapter(categoriesAdapter);
    }

    public void initProductsAdapter() {
        if (productsAdapter == null) {
            /*
                Init Adapter
             */
            productsAdapter = new ProductsAdapter(HomeFragment.fm);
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

    /**
     * Alias of setSharedPool; both write sharedPool.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool pool) {
        this.sharedPool = pool;
    }
}
