package com.solsatia.krafttopia.ui.adapters;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A second page appended with addData is reported to the list as inserted rows. */
@RunWith(RobolectricTestRunner.class)
public class PagedAdapters4Test {

    private static List<CategoryBean> categories(int n) {
        List<CategoryBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(CategoryBean.builder().id("c" + i).name("Category " + i).build());
        return list;
    }

    private static List<ProductBean> products(int n) {
        List<ProductBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new Gson().fromJson("{\"id\":\"p" + i + "\"}", ProductBean.class));
        return list;
    }

    @Test
    public void catAdapterSecondPage() {
        CatAdapter adapter = new CatAdapter();
        adapter.setType("vC_2");
        adapter.addData(categories(4));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(categories(3));
        assertTrue(list.inSync());
    }

    @Test
    public void categoriesAdapterSecondPage() {
        CategoriesAdapter adapter = new CategoriesAdapter();
        adapter.addData(categories(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(categories(3));
        assertTrue(list.inSync());
    }

    @Test
    public void categoriesDrawerAdapterSecondPage() {
        CategoriesDrawerAdapter adapter = new CategoriesDrawerAdapter();
        adapter.addData(categories(4));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(categories(2));
        assertTrue(list.inSync());
    }

    @Test
    public void productsAdapterSecondPage() {
        ProductsAdapter adapter = new ProductsAdapter();
        adapter.setDesign("design_3");
        adapter.setFinishedLoading(false);
        adapter.addData(products(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.setFinishedLoading(true);
        adapter.addData(products(2));
        assertTrue(list.inSync());
    }
}
