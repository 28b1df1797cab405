package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Reply;
import com.solsatia.krafttopia.stubserver.StubServer;
import com.solsatia.krafttopia.ui.dialogs.AddAddressDialog;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.edit_address.EditAddressFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.map.MapFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

/** The address book: choose the default one, add one with a map pick, edit one. */
@Config(shadows = AddressesTest.DeviceGeocoder.class)
public class AddressesTest extends CTest {

    /** The device's geocoder: every Geocoder the app makes knows the places the test sets (Robolectric's keeps them per instance). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> known = List.of();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return known.subList(0, Math.min(maxResults, known.size()));
        }
    }

    /** The device is in Zamalek: its location and what the geocoder says of it. */
    private void inZamalek() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.0626);
        here.setLongitude(31.2197);
        shadowOf(locations).simulateLocation(here);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "26 July street, Zamalek, Cairo");
        address.setCountryName("Egypt");
        address.setAdminArea("Cairo Governorate");
        address.setSubLocality("Zamalek");
        address.setLatitude(30.0626);
        address.setLongitude(31.2197);
        DeviceGeocoder.known = List.of(address);
    }

    /** Chooses the place with the name in the places sheet the button opens. */
    private void place(View button, String name) {
        click(button);
        RecyclerView places = dialogView(R.id.category_rec);
        click(row(places, name));
    }

    @Test
    public void chooseTheDefaultAddress() {
        savedAddress("1", "Home", true);
        JsonObject work = savedAddress("1", "Work", false);
        home("1");
        // Settings > Address opens the list for choosing
        open(new AddressesFragment(true), AddressesFragment.class);
        row(R.id.rv_addresses, "Home");
        click(row(R.id.rv_addresses, "Work"));
        click(R.id.btn_save);
        waitToast("Your default address was changed");
        assertTrue(work.get("primary").getAsBoolean());
        assertFalse(current() instanceof AddressesFragment);
    }

    @Test
    public void addAnAddressWithAMapPick() {
        inZamalek();
        home("1");
        open(new AddressesFragment(), AddressesFragment.class);
        waitUntil("empty book", () -> view(R.id.empty_data).getVisibility() == View.VISIBLE);
        click(R.id.fab_add_address);
        AddAddressDialog sheet = dialog(AddAddressDialog.class);
        pause();
        // a tap on the small map opens the map to pick the point
        View map = sheet.getChildFragmentManager().findFragmentById(R.id.map).requireView();
        touch(map);
        MapFragment picker = waitForScreen(MapFragment.class);
        waitUntil("address of the point", () -> text(R.id.tv_address).equals("26 July street, Zamalek, Cairo"));
        click(R.id.btn_confirm_location);
        AddAddressDialog filled = dialog(AddAddressDialog.class);
        pause();
        View form = filled.requireView();
        waitUntil("address text", () -> ((TextView) form.findViewById(R.id.et_address)).getText().toString().equals("26 July street, Zamalek, Cairo"));
        ((TextView) form.findViewById(R.id.et_address_title)).setText("Home");
        if (!((TextView) form.findViewById(R.id.btn_region)).getText().toString().equals("Zamalek")) {
            place(form.findViewById(R.id.btn_country), "Egypt");
            place(form.findViewById(R.id.btn_city), "Cairo");
            place(form.findViewById(R.id.btn_region), "Zamalek");
        }
        ((TextView) form.findViewById(R.id.et_street)).setText("26 July street");
        ((TextView) form.findViewById(R.id.building_no)).setText("4");
        // a missing floor is refused
        click(form.findViewById(R.id.btn_add));
        waitToast(string(R.string.enter_floor));
        ((TextView) form.findViewById(R.id.floor)).setText("2");
        ((TextView) form.findViewById(R.id.apartment)).setText("5");
        click(form.findViewById(R.id.btn_add));
        waitUntil("address saved", () -> !records("addresses", "user_id", "1").isEmpty());
        JsonObject saved = records("addresses", "user_id", "1").get(0);
        assertEquals("Home", saved.get("title").getAsString());
        assertEquals("111", saved.get("region").getAsString());
        assertEquals(30.0626, saved.get("latitude").getAsDouble(), 0.001);
        assertTrue(saved.get("primary").getAsBoolean());
        // the book is opened afresh with the new address
        waitUntil("listed", () -> current() instanceof AddressesFragment && current().getView() != null && rows(R.id.rv_addresses).contains("Home"));
    }

    @Test
    public void editAnAddress() {
        inZamalek();
        JsonObject home = savedAddress("1", "Home", true);
        // a server may send an optional field left blank as null
        StubServer.Handler details = handler("GET", "/api/settings/addresses/view");
        server.route("GET", "/api/settings/addresses/view", call -> {
            Reply reply = details.handle(call);
            ((JsonObject) reply.data).add("additional_info", JsonNull.INSTANCE);
            return reply;
        });
        home("1");
        open(new AddressesFragment(), AddressesFragment.class);
        click(row(R.id.rv_addresses, "Home").findViewById(R.id.edit_icon));
        waitForScreen(EditAddressFragment.class);
        waitUntil("form filled", () -> text(R.id.street).equals("Nile street") && text(R.id.btn_region).equals("Zamalek"));
        assertTrue("form shown", view(R.id.street).isShown());
        assertEquals("", text(R.id.additional_info));
        place(view(R.id.btn_region), "Maadi");
        type(R.id.street, "Corniche road");
        click(R.id.btn_edit);
        waitUntil("address updated", () -> home.get("street").getAsString().equals("Corniche road"));
        assertEquals("112", home.get("region").getAsString());
        assertEquals("", home.get("additional_info").getAsString());
        waitForScreen(AddressesFragment.class);
    }

    @Test
    public void turningTheDeviceOnTheAddressEditorStartsOver() {
        inZamalek();
        savedAddress("1", "Home", true);
        home("1");
        open(new AddressesFragment(), AddressesFragment.class);
        click(row(R.id.rv_addresses, "Home").findViewById(R.id.edit_icon));
        waitForScreen(EditAddressFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }
}
