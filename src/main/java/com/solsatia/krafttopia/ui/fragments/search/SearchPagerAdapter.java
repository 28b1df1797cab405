/*
 * Supplies the search screen's ViewPager2 pages and tab titles, and forwards search, clear and
 * follow-change events to the page fragments. Each page fragment is cached in a field and created
 * on first use, either by createFragment when the pager asks for a page or by search when text
 * arrives for a tab, so both paths share one instance. Positions map 0 to all, 1 to products, 2 to
 * shops, 3 to users, 4 to posts, and anything else to categories. getItemCount reports five pages,
 * so the pager itself requests only positions 0 to 4.
 */
package com.solsatia.krafttopia.ui.fragments.search;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.fragments.search.all.AllSearchFragment;
import com.solsatia.krafttopia.ui.fragments.search.categories.CategoriesSearchFragment;
import com.solsatia.krafttopia.ui.fragments.search.posts.PostsSearchFragment;
import com.solsatia.krafttopia.ui.fragments.search.products.ProductsSearchFragment;
import com.solsatia.krafttopia.ui.fragments.search.shops.ShopsSearchFragment;
import com.solsatia.krafttopia.ui.fragments.search.users.UsersSearchFragment;
import com.google.android.material.tabs.TabLayout;

public class SearchPagerAdapter extends FragmentStateAdapter {
    /**
     * Used only to resolve the tab title strings.
     */
    Context context;
    /**
     * Handed to the all, products, shops and categories pages; the users and posts pages are built
     * without it.
     */
    SearchFragment.SearchListener searchListener;
    ProductsSearchFragment productsSearchFragment;
    CategoriesSearchFragment categoriesSearchFragment;
    ShopsSearchFragment shopsSearchFragment;
    UsersSearchFragment usersSearchFragment;

    PostsSearchFragment searchPostsFragment;
    AllSearchFragment allSearchFragment;

    public SearchPagerAdapter(FragmentManager fm, Lifecycle lifecycle, Context context, SearchFragment.SearchListener searchListener) {
        super(fm, lifecycle);
        this.context = context;
        this.searchListener = searchListener;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the cached instance when present, so the fragment that search targets is the one
        // the pager shows. For example, position 3 yields the users page, while position 5 or -1
        // falls to the else branch and yields categories.
        if (position == 0) {
            if (allSearchFragment == null) {
                allSearchFragment = new AllSearchFragment(searchListener);
            }
            return allSearchFragment;
        } else if (position == 1) {
            if (productsSearchFragment == null) {
                productsSearchFragment = new ProductsSearchFragment(searchListener);
            }
            return productsSearchFragment;
        } else if (position == 2) {
            if (shopsSearchFragment == null) {
                shopsSearchFragment = new ShopsSearchFragment(searchListener);
            }
            return shopsSearchFragment;
        } else if (position == 3) {
            if (usersSearchFragment == null) {
                usersSearchFragment = new UsersSearchFragment();
            }
            return usersSearchFragment;
        } else if (position == 4) {
            if (searchPostsFragment == null) {
                searchPostsFragment = new PostsSearchFragment();
            }
            return searchPostsFragment;
        } else {
            if (categoriesSearchFragment == null) {
                categoriesSearchFragment = new CategoriesSearchFragment(searchListener);
            }
            return categoriesSearchFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Five pages cover positions 0 to 4, so the categories branch in createFragment is reached
        // only for a position outside that range.
        return 5;
    }

    /**
     * Sets the text on the given tab instead of returning a title. It uses the same position
     * mapping as createFragment, so each tab label matches its page.
     */
    public void getPageTitle(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(context.getString(R.string.all));
        } else if (position == 1) {
            tab.setText(context.getString(R.string.products));
        } else if (position == 2) {
            tab.setText(context.getString(R.string.shops));
        } else if (position == 3) {
            tab.setText(context.getString(R.string.users));
        } else if (position == 4) {
            tab.setText(context.getString(R.string.posts));
        } else {
            tab.setText(context.getString(R.string.categories));
        }
    }

    /**
     * Works in two passes. The first makes sure the fragment for the tab exists, creating it
     * exactly as createFragment would. The second passes the text to it. Because the instance is
     * cached here, a later createFragment for that position returns this same fragment, already
     * holding the query.
     */
    public void search(String text, int selectTabPosition) {
        if (selectTabPosition == 0) {
            if (allSearchFragment == null) {
                allSearchFragment = new AllSearchFragment(searchListener);
            }
        } else if (selectTabPosition == 1) {
            if (productsSearchFragment == null) {
                productsSearchFragment = new ProductsSearchFragment(searchListener);
            }

        } else if (selectTabPosition == 2) {
            if (shopsSearchFragment == null) {
                shopsSearchFragment = new ShopsSearchFragment(searchListener);
            }
        } else if (selectTabPosition == 3) {
            if (usersSearchFragment == null) {
                usersSearchFragment = new UsersSearchFragment();
            }
        } else if (selectTabPosition == 4) {
            if (searchPostsFragment == null) {
                searchPostsFragment = new PostsSearchFragment();
            }
        } else {
            if (categoriesSearchFragment == null) {
                categoriesSearchFragment = new CategoriesSearchFragment(searchListener);
            }

        }

        // Every branch of the first pass has set its field, so none of these calls sees null.
        if (selectTabPosition == 0) {
            allSearchFragment.search(text);
        } else if (selectTabPosition == 1) {
            productsSearchFragment.search(text);

        } else if (selectTabPosition == 2) {
            shopsSearchFragment.search(text);
        } else if (selectTabPosition == 3) {
            usersSearchFragment.search(text);
        } else if (selectTabPosition == 4) {
            searchPostsFragment.search(text);
        } else {
            categoriesSearchFragment.search(text);
        }
    }

    // Pages are created lazily, so any of them may not exist yet
    public void clear() {
        // Clears the products, categories, shops, posts and users pages; the all page is not
        // touched here.
        if (productsSearchFragment != null) {
            productsSearchFragment.clear();
        }
        if (categoriesSearchFragment != null) {
            categoriesSearchFragment.clear();
        }
        if (shopsSearchFragment != null) {
            shopsSearchFragment.clear();
        }
        if (searchPostsFragment != null) {
            searchPostsFragment.clear();
        }
        if (usersSearchFragment != null) {
            usersSearchFragment.clear();
        }
    }

    /**
     * Only the shops and users pages are told about follow changes, and only if they have already
     * been created.
     */
    public void onFollowChange(ActionBean actionBean) {
        if (shopsSearchFragment != null) {
            shopsSearchFragment.onFollowChange(actionBean);
        }
        if (usersSearchFragment != null) {
            usersSearchFragment.onFollowChange(actionBean);
        }
    }
}
