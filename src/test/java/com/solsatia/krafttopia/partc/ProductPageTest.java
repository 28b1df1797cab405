package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.dialogs.SuccessAddToCartDialog;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_images_viewer.ProductImagesViewerFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The product page, its options, adding to the cart (with a note and image) and its sheets (with the return terms). */
public class ProductPageTest extends CTest {

    private ProductDetailsFragment product(String id, String title) {
        ProductDetailsFragment page = open(new ProductDetailsFragment(id), ProductDetailsFragment.class);
        waitText(title);
        settle();
        return page;
    }

    /** The item at the position of a list on the current screen, laid out. */
    private View item(int list, int position) {
        RecyclerView rv = view(list);
        // choices settle a moment after each tap (the screen reselects its pairing later)
        pause();
        waitUntil("item " + position, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            return holder != null && holder.getBindingAdapterPosition() == position;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void productPageShowsPriceRatingsAndSuggestions() {
        home(null);
        opens(card(section("New arrivals"), "Glazed vase"), ProductDetailsFragment.class);
        waitText("Glazed vase");
        // the cheapest pairing in stock is chosen: blue and small
        waitUntil("price", () -> text(R.id.tv_price).equals("300"));
        assertEquals("4.5", text(R.id.tv_rate));
        assertTrue(shown().contains(string(R.string.days_free_return, 14)));
        row(R.id.rv_home, "More from Clay Corner");
        row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought");
        // a product the server no longer has
        product("999", "This product is no longer available");
        assertEquals(View.VISIBLE, view(R.id.screen_404).getVisibility());
    }

    @Test
    public void optionsSetPriceAndQuantityLimit() {
        home(null);
        product("61", "Glazed vase");
        // green comes only large (green small is sold out)
        click(item(R.id.rv_section1, 1));
        waitUntil("green large", () -> text(R.id.tv_price).equals("390"));
        click(item(R.id.rv_section1, 0));
        waitUntil("blue small", () -> text(R.id.tv_price).equals("300"));
        click(item(R.id.rv_section2, 1));
        waitUntil("blue large", () -> text(R.id.tv_price).equals("420"));
        assertEquals("480", text(R.id.tv_old_price));
        click(R.id.iv_increase_quantity);
        assertEquals("2", text(R.id.tv_quantity));
        // only two blue large vases are left
        assertFalse(view(R.id.iv_increase_quantity).isEnabled());
        // another option starts again at one, which can't be lowered
        click(item(R.id.rv_section2, 0));
        waitUntil("blue small again", () -> text(R.id.tv_price).equals("300"));
        assertEquals("1", text(R.id.tv_quantity));
        assertFalse(view(R.id.iv_decrease_quantity).isEnabled());
        // a guest signs in before adding to the cart
        click(R.id.btn_add_to_cart);
        dialog(LoginDialog.class);
        // an old-format product adds the chosen variation's price
        product("62", "Linen scarf");
        View lengths = ((RecyclerView) view(R.id.rv_variations_lists)).getLayoutManager().findViewByPosition(1);
        click(card(lengths, "200 cm"));
        waitUntil("longer scarf", () -> text(R.id.tv_price).equals("220"));
    }

    @Test
    public void addToCartShowsTheSheetAndFillsTheCart() {
        home("1");
        product("61", "Glazed vase");
        click(item(R.id.rv_section2, 1));
        waitUntil("blue large", () -> text(R.id.tv_price).equals("420"));
        click(R.id.iv_increase_quantity);
        click(R.id.btn_add_to_cart);
        SuccessAddToCartDialog done = dialog(SuccessAddToCartDialog.class);
        waitToast(string(R.string.product_was_added_to_cart_successfully));
        List<String> texts = texts(done.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Glazed vase") && texts.contains("840 EGP"));
        List<JsonObject> cart = records("cart", "user_id", "1");
        assertEquals(1, cart.size());
        assertEquals(632, cart.get(0).get("relation").getAsInt());
        assertEquals(2, cart.get(0).get("quantity").getAsInt());
        // the last two are in the cart: adding one more is refused
        click(done.getDialog().findViewById(R.id.btn_continue_shopping));
        click(item(R.id.rv_section2, 1));
        waitUntil("blue large again", () -> text(R.id.tv_price).equals("420"));
        click(R.id.btn_add_to_cart);
        waitToast("Only 2 of Glazed vase are left");
        assertEquals(2, cart.get(0).get("quantity").getAsInt());
        opens(view(R.id.cl_cart_container), CartFragment.class);
        waitForScreen(CartFragment.class);
        waitText("Glazed vase");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customizeAddsANoteAndAnImage() throws Exception {
        home("1");
        product("61", "Glazed vase");
        click(R.id.cv_customize_your_order);
        assertEquals("Tell us a name to paint on the vase", ((TextView) dialogView(R.id.tv_note)).getText().toString());
        ((TextView) dialogView(R.id.et_description)).setText("Please paint Sara");
        click(dialogView(R.id.cl_pick_image));
        assertEquals(Intent.ACTION_GET_CONTENT, answerPicker(picture()).getAction());
        click(dialogView(R.id.btn_add_note));
        dialog(SuccessAddToCartDialog.class);
        JsonObject row = records("cart", "user_id", "1").get(0);
        assertEquals("Please paint Sara", row.get("notes").getAsString());
        assertTrue(row.get("image_url").getAsString().contains("/files/"));
    }

    @Test
    public void shareDescriptionSpecsReturnsAndImages() {
        home("1");
        product("61", "Glazed vase");
        click(R.id.fab_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this product: https://www.shop.example/product/61", share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.tv_description_label);
        assertEquals("A thrown stoneware vase, glazed by hand in two colours.", ((TextView) dialogView(R.id.tv_description)).getText().toString());
        dialog().dismiss();
        click(R.id.tv_product_details_label);
        RecyclerView specs = dialogView(R.id.rv_product_details);
        row(specs, "Stoneware");
        row(specs, "Pottery");
        dialog().dismiss();
        click(R.id.ll_days_free_return_container);
        List<String> terms = texts(dialog().getWindow().getDecorView());
        assertTrue(terms.toString(), terms.containsAll(List.of(string(R.string.seller_terms_for_return_product), "Return within 14 days", "Unused and in its box")));
        dialog().dismiss();
        // the gallery takes one tap a second; the clock of a fresh start is below that
        pause();
        click(item(R.id.rv_product_images, 0));
        ProductImagesViewerFragment viewer = waitForScreen(ProductImagesViewerFragment.class);
        waitText("Glazed vase");
        assertEquals(2, ((List<?>) org.robolectric.util.ReflectionHelpers.getField(viewer, "images")).size());
    }

    @Test
    public void turningTheDeviceOnTheAddedToCartSheetStartsOver() {
        home("1");
        product("61", "Glazed vase");
        click(R.id.btn_add_to_cart);
        dialog(SuccessAddToCartDialog.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void turningTheDeviceOnTheImagesViewerStartsOver() {
        home("1");
        product("61", "Glazed vase");
        pause();
        click(item(R.id.rv_product_images, 0));
        waitForScreen(ProductImagesViewerFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }
}
