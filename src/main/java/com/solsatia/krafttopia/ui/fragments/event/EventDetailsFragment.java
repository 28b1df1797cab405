/*
 * Shows one event's details screen, fetched by the id given at construction, and handles interest,
 * attendance, sharing, map opening and adding tickets to the cart. Each presenter response is
 * routed to a callback registered in initObservers, and those callbacks fill the binding's views.
 * The requests are chained: details first, whose success asks for tickets, whose success asks for
 * suggested events. A successful interested or going toggle, a pull-to-refresh and the add-to-cart
 * dialog's actions all go through resetState, which clears the presenter and adapters and reloads
 * from the details request.
 */
package com.solsatia.krafttopia.ui.fragments.event;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.EventStatus;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.others.CustomDividerItemDecoration;
import com.solsatia.krafttopia.classes.others.DotsIndicatorDecoration;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentEventDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.EventBean;
import com.solsatia.krafttopia.domain.models.beans.TicketBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.AllEventResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.EventResponse;
import com.solsatia.krafttopia.domain.models.responses.ShareResponse;
import com.solsatia.krafttopia.domain.models.responses.TicketsResponse;
import com.solsatia.krafttopia.ui.adapters.EventTicketsAdapter;
import com.solsatia.krafttopia.ui.adapters.EventsAdapter;
import com.solsatia.krafttopia.ui.adapters.ImagesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ShareEventDialog;
import com.solsatia.krafttopia.ui.dialogs.SuccessAddToCartDialog;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.product_images_viewer.ProductImagesViewerFragment;

import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as listener for ticket rows, suggested event rows and the add-to-cart success dialog, so
 * those callbacks land back on this fragment.
 */
public class EventDetailsFragment extends BaseFragment implements EventTicketsAdapter.OnTicketClickListener, SuccessAddToCartDialog.Listener, EventsAdapter.OnEventClickListener {

    private FragmentEventDetailsBinding binding;
    /**
     * One presenter per fragment instance; every request and response callback goes through it.
     */
    private final EventPresenter eventPresenter = new EventPresenter();
    private ImagesAdapter eventImagesAdapter;
    private EventTicketsAdapter eventTicketsAdapter;
    /**
     * Filled only by a successful details response; location, share, image and interest/going
     * handlers read it, so they assume details have loaded.
     */
    private EventResponse.EventDetails eventBean;
    private ShareEventDialog shareEventDialog;
    private String id;
    private String shareLink;
    private EventsAdapter eventsAdapter;
    /**
     * Separate debounce timestamps for the image, interested and going clicks, so a fast tap on
     * one does not block the others.
     */
    private long lastClickTime = 0 , lastClickTimeInterest = 0 , lastClickTimeGoing = 0;
    private SuccessAddToCartDialog successAddToCartDialog;
    /**
     * Ticket and quantity captured when a ticket is sent to the cart, read later by the success
     * dialog when the response arrives.
     */
    private TicketBean successTicketAdded ;
    /**
     * The ticket row position is kept so the list can scroll back to it after the reload that
     * follows the dialog.
     */
    private int successTicketAddedQuantity , successTicketAddedPosition;

    public EventDetailsFragment() {
    }

    /**
     * The id is used as the "id" request parameter for details, share, tickets and suggestions.
     */
    public EventDetailsFragment(String id) {
        this.id = id;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is built only once, so coming back to this fragment reuses the existing
        // views and does not repeat init or its network requests.
        if (binding == null) {
            binding = FragmentEventDetailsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }
    
    private void init() {

        // Observers are registered before any request is sent, so no response arrives with no
        // callback set.
        initObservers();

        requestEventDetails();
        requestEventShare();

        // Account status (cart and notification counts, gender, profile image) is only fetched for
        // a logged-in user.
        if (PreferencesHelper.isLoggedIn())
            requestAccountStatus();

        initImagesAdapter();
        initShareDialog();
        initTicketsAdapter();
        initEventsAdapter();

        clickListeners();

        // A refresh reloads everything through resetState; the spinner is stopped at once, not
        // when the data arrives.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefresh.setRefreshing(false);
        });
    }

    /**
     * Each presenter setter takes a callback that is called with that request's response; the
     * names say LiveData but here they are simple method references.
     */
    private void initObservers() {
        eventPresenter.setEventResponseMutableLiveData(this::onEventDetailsResponse);
        eventPresenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
        eventPresenter.setInterestedResponseMutableLiveData(this::onInterestedResponse);
        eventPresenter.setGoingResponseMutableLiveData(this::onGoingResponse);
        eventPresenter.setShareResponseMutableLiveData(this::onShareResponse);
        eventPresenter.setTicketsResponseMutableLiveData(this::onTicketsResponse);
        eventPresenter.setAddTicketsResponseMutableLiveData(this::onAddTicketsResponse);
        eventPresenter.setSuggestEventResponseMutableLiveData(this::onSuggestEventResponse);
    }

    private void clickListeners() {
        // Both the normal and the "done" variants of interested and going use the same handler, so
        // a tap on either state sends the same request and shares one debounce timestamp.
        binding.clCartContainer.setOnClickListener(this::onCartClick);

        binding.btnInterested.setOnClickListener(this::onInterestedClick);

        binding.btnInterestedDone.setOnClickListener(this::onInterestedClick);

        binding.btnGoing.setOnClickListener(this::onGoingClick);

        binding.btnGoingDone.setOnClickListener(this::onGoingClick);

        binding.cvShare.setOnClickListener(view -> shareEventDialog.show());

        // The share card only opens the dialog; shareLink may still be null if the share response
        // has not arrived.
        binding.tvViewAll.setOnClickListener(view -> pushFragment(new AllEventFragment()));

        binding.tvEventLocation.setOnClickListener(this::onLocationClick);
    }


    /**
     *
     * Observers Callbacks
     */

    private void onAccountStatusResponse(AccountStatusResponse accountStatusResponse) {
        // Fills the header badges and profile image and saves the gender from the account
        // response, with no success check before reading getData().
        setCartCount(accountStatusResponse.getData().getCarts());
        setNotificationsCount(accountStatusResponse.getData().getNotifications());
        PreferencesHelper.putUserGender(accountStatusResponse.getData().getInfoContainer().getGender());
        setProfileImage(accountStatusResponse.getData().getInfoContainer().getProfileUrl());
    }


    private void onEventDetailsResponse(EventResponse eventResponse) {
        // The loading indicator is dismissed whether or not the call succeeded.
        dismissLoading();
        if (NetworkUtil.isSuccess(eventResponse)) {
            // Kept for later handlers that need the event's id, title and location.
            eventBean = eventResponse.getData();
            eventImagesAdapter.setData(eventResponse.getData().getImage_list());

            binding.tvEventTitle.setText(eventResponse.getData().getTitle());
            binding.tvEventDescription.setText(eventResponse.getData().getDescription());
            // The same start date is formatted twice: first gives the month text and second the
            // day text.
            binding.tvEventMonth.setText(DateUtil.formatDateToMonthAndDay(eventResponse.getData().getStart().getDate()).first);
            binding.tvEventDay.setText(DateUtil.formatDateToMonthAndDay(eventResponse.getData().getStart().getDate()).second);
            binding.tvEventLocation.setText(eventResponse.getData().getLocation().getTitle());
            binding.tvEventGoing.setText(String.format("%s %s",eventResponse.getData().getAnalysis().getGoing().getTotal(), getString(R.string.going)));
            binding.tvEventIntertsted.setText(String.format("%s %s",eventResponse.getData().getAnalysis().getInterested().getTotal(), getString(R.string.interested)));
            // The status code is mapped to an EventStatus, whose name and hex color string are
            // shown on the status button.
            EventStatus eventStatus = EventStatus.fromStatus(eventResponse.getData().getStatus_code());
            binding.btnEventStatus.setText(eventStatus.statusName);
            binding.btnEventStatus.setBackgroundColor(Color.parseColor(eventStatus.statusColor));

            // Status code 0 disables both interested and going and paints them gray; any other
            // code enables them in the red accent color.
            binding.btnInterested.setEnabled(eventResponse.getData().getStatus_code() != 0);
            binding.btnInterested.setBackgroundColor(ContextCompat.getColor(requireContext(),eventResponse.getData().getStatus_code() == 0 ? R.color.gray : R.color.custom_red_2 ));
            binding.btnGoing.setEnabled(eventResponse.getData().getStatus_code() != 0);
            binding.btnGoing.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),eventResponse.getData().getStatus_code() == 0 ? R.color.gray : R.color.custom_red_2)));
            binding.btnGoing.setTextColor(ContextCompat.getColor(requireContext(),eventResponse.getData().getStatus_code() == 0 ? R.color.gray : R.color.custom_red_2 ));
            binding.btnGoing.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),eventResponse.getData().getStatus_code() == 0 ? R.color.gray : R.color.custom_red_2 ) ));

            // Objects.equals compares the start and end date strings, so a one-day event such as
            // start "2" and end "2" shows one date card with a "start - end" time range; differing
            // dates show separate start and end cards.
            if (Objects.equals(eventResponse.getData().getStart().getDate(), eventResponse.getData().getEnd().getDate())) {
                binding.cvEventStartDate.setVisibility(View.GONE);
                binding.cvEventEndDate.setVisibility(View.GONE);
                binding.cvEventSameDate.setVisibility(View.VISIBLE);
                binding.tvEventSameDate.setText(eventResponse.getData().getStart().getDate());
                binding.tvEventSameTime.setText(String.format("%s - %s", DateUtil.formatTimeToHour(eventResponse.getData().getStart().getTime()), DateUtil.formatTimeToHour(eventResponse.getData().getEnd().getTime())));
            } else {
                binding.cvEventStartDate.setVisibility(View.VISIBLE);
                binding.cvEventEndDate.setVisibility(View.VISIBLE);
                binding.cvEventSameDate.setVisibility(View.GONE);
                binding.tvEventStartDate.setText(eventResponse.getData().getStart().getDate());
                binding.tvEventStartTime.setText(DateUtil.formatTimeToHour(eventResponse.getData().getStart().getTime()));
                binding.tvEventEndDate.setText(eventResponse.getData().getEnd().getDate());
                binding.tvEventEndTime.setText(DateUtil.formatTimeToHour(eventResponse.getData().getEnd().getTime()));
            }

            // When the user has already marked a state, the plain button is hidden and its "done"
            // twin is shown; the two visibilities are always opposite.
            binding.btnInterested.setVisibility(eventResponse.getData().getAnalysis().getInterested().isUser_status() ? View.GONE : View.VISIBLE);
            binding.btnGoing.setVisibility(eventResponse.getData().getAnalysis().getGoing().isUser_status() ? View.GONE : View.VISIBLE);

            binding.btnInterestedDone.setVisibility(eventResponse.getData().getAnalysis().getInterested().isUser_status() ? View.VISIBLE : View.GONE);
            binding.btnGoingDone.setVisibility(eventResponse.getData().getAnalysis().getGoing().isUser_status() ? View.VISIBLE : View.GONE);

            // The ticket card starts visible only when ticket sales are on, but requestEventTicket
            // hides it again until the ticket list comes back.
            binding.cvEventTickets.setVisibility(eventResponse.getData().isTicket_sales() ? View.VISIBLE : View.GONE);

            // Tickets are only requested after details succeed, which starts the rest of the load
            // chain.
            requestEventTicket();
        } else
            NetworkUtil.handleError(eventResponse);
    }

    private void onInterestedResponse(BaseResponse baseResponse) {
        if (NetworkUtil.isSuccess(baseResponse)) {
            // A successful toggle reloads the whole screen so counts and button states come from
            // the server rather than being changed locally.
            resetState();
        } else
            NetworkUtil.handleError(baseResponse);
    }

    private void onGoingResponse(BaseResponse baseResponse) {
        if (NetworkUtil.isSuccess(baseResponse)) {
            resetState();
        } else
            NetworkUtil.handleError(baseResponse);
    }

    private void onShareResponse(ShareResponse shareResponse) {
        if (NetworkUtil.isSuccess(shareResponse)) {
            // Stored for the copy and share actions in the share dialog.
            shareLink = shareResponse.getData().getText();
        } else
            NetworkUtil.handleError(shareResponse);
    }

    private void onTicketsResponse(TicketsResponse ticketsResponse) {
        if (NetworkUtil.isSuccess(ticketsResponse)) {
            // Suggested events are only requested after tickets succeed, so a failed ticket call
            // also leaves the suggestion section unloaded.
            requestSuggestEvent();
            eventTicketsAdapter.setData(ticketsResponse.getData().getList_items());
            // An empty ticket list hides the card even when ticket sales are on.
            binding.cvEventTickets.setVisibility(ticketsResponse.getData().getList_items().isEmpty() ? View.GONE : View.VISIBLE);
            binding.progressBarTickets.setVisibility(View.GONE);
        } else
            NetworkUtil.handleError(ticketsResponse);
    }

    private void onAddTicketsResponse(BaseResponse baseResponse) {
        dismissLoading();
        if (NetworkUtil.isSuccess(baseResponse)) {
            showMessage(baseResponse.getDetails());
            // The dialog uses the ticket and quantity saved in onAddTicketToCart, as this response
            // does not carry them.
            initSuccessAddToCartDialog();
        } else
            NetworkUtil.handleError(baseResponse);
    }

    private void onSuggestEventResponse(AllEventResponse allEventResponse) {
        if (NetworkUtil.isSuccess(allEventResponse)) {
            binding.progressBarSuggest.setVisibility(View.GONE);
            binding.llSuggestEvent.setVisibility(View.VISIBLE);
            binding.rvSuggestedEvents.setVisibility(View.VISIBLE);
            // Suggestions are loaded in one request, so the adapter is marked as finished right
            // away.
            eventsAdapter.setFinishedLoading(true);
            // The section is shown first and hidden again when the list is empty; addData is still
            // called with the empty list.
            if (allEventResponse.getData().getList_items().isEmpty())
                binding.llSuggestEvent.setVisibility(View.GONE);
            // addData appends, which is why resetState clears the adapter before the next load.
            eventsAdapter.addData(allEventResponse.getData().getList_items());
        } else
            NetworkUtil.handleError(allEventResponse);
    }

    /**
     *
     * Listeners
     */


    private void onCartClick(View v) {
        // A guest is sent to log in, and the same action is replayed by the callback passed to
        // onLoginResult.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onCartClick(null));
            return;
        }
        pushFragment(new CartFragment());
    }

    private void onInterestedClick(View v) {

        // elapsedRealtime is used for the one-second debounce; for example a tap at 5000 ms after
        // one at 4400 ms gives 600, below 1000, so it is ignored.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        if (currentTimeMillis - lastClickTimeInterest < 1000) return;
        lastClickTimeInterest = currentTimeMillis;

        // The debounce timestamp is updated before the login check, so a tap that leads to login
        // also starts the one-second window.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onInterestedClick(null));
            return;
        }
        requestEventInterested();
    }

    private void onGoingClick(View v) {

        // Same one-second debounce as the interested button, with its own timestamp.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        if (currentTimeMillis - lastClickTimeGoing < 1000) return;
        lastClickTimeGoing = currentTimeMillis;

        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onGoingClick(null));
            return;
        }
        requestEventGoing();
    }

    @Override
    public void onSeeAllEventClick(String title, String url) {
    }

    private void onShareClick() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The event title and share link are joined with no separator into the shared text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, eventBean.getTitle()+ shareLink);
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    private void onLocationClick(View view) {
        // With Play services, a maps URL with latitude and longitude is sent directly to the maps
        // app's activity by class name.
        if (Constants.isGooglePlayServicesAvailable) {
            String uri = "http://maps.google.com/maps?q=loc:" + eventBean.getLocation().getLatitude() + "," + eventBean.getLocation().getLongitude();
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        } else {
            // Otherwise a geo: URI is used so any installed map app can handle it.
            String uri = "geo:" + eventBean.getLocation().getLatitude() + "," + eventBean.getLocation().getLongitude();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Check if there's an app to handle the intent
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // With no app able to open the geo URI, a message is shown and a store page for a
                // map app is opened.
                showMessage(getString(R.string.please_install_petal_map));

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/C102457337?locale=en_US&source=appshare&subsource=C102457337&shareTo=com.whatsapp&shareFrom=appmarket&shareIds=c9aa9914e6b74146a0e13c3a57c02816_com.whatsapp&callType=SHARE")));

            }
        }
    }


    @Override
    public void onCartCountChange(int count) {
        // Cart badge rule: 0 hides it, 1 to 9 shows the number, and 10 or more shows the limit
        // string resource instead.
        if (count == 0)
            binding.cvCartBadge.setVisibility(View.GONE);
        else {
            binding.cvCartBadge.setVisibility(View.VISIBLE);

            if (count < 10)
                binding.tvCartBadge.setText(String.valueOf(count));
            else
                binding.tvCartBadge.setText(getContext().getString(R.string.notifications_count_limit));
        }
    }

    private void initImagesAdapter() {
        // Images are shown one per page: PagerSnapHelper snaps to a single item and the dots
        // decoration marks the current page.
        eventImagesAdapter = new ImagesAdapter();
        eventImagesAdapter.setType("event");
        eventImagesAdapter.setItemClickListener(this::onEventImageClick);
        binding.rvEventDetails.setAdapter(eventImagesAdapter);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvEventDetails);
        // Inactive dots use a semi-transparent form of the red accent and the active dot uses the
        // solid accent color.
        binding.rvEventDetails.addItemDecoration(new DotsIndicatorDecoration(Color.parseColor("#80C74F51"), ContextCompat.getColor(requireContext(),R.color.custom_red_2)));
    }

    private void initTicketsAdapter() {
        // The fragment is the ticket listener, so add-to-cart taps come back to onAddTicketToCart.
        eventTicketsAdapter = new EventTicketsAdapter();
        eventTicketsAdapter.setOnTicketClickListener(this);
        binding.rvEventTickets.setAdapter(eventTicketsAdapter);
        binding.rvEventTickets.addItemDecoration(new CustomDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
    }

    private void initEventsAdapter() {
        eventsAdapter = new EventsAdapter();
        // The "suggest" design picks the adapter's layout for the suggestions row; taps go to
        // onEventClick.
        eventsAdapter.setDesign("suggest");
        eventsAdapter.setOnEventClickListener(this);
        binding.rvSuggestedEvents.setAdapter(eventsAdapter);
    }

    private void initShareDialog() {
        // The dialog is built once and reused; its copy action puts the current shareLink on the
        // clipboard.
        if (shareEventDialog == null) {
            shareEventDialog = new ShareEventDialog(getContext(), new ShareEventDialog.ShareDialogHandler() {
                @Override
                public void onCopyShareEventClick() {
                    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("event", shareLink);
                    clipboard.setPrimaryClip(clip);
                    showMessage(R.string.link_copied);
                }

                @Override
                public void onOtherShareEventClick() {
                    onShareClick();
                }
            });
        }
    }

    private void initSuccessAddToCartDialog() {

        // The total is the quantity times the unit price, for example 3 tickets at 150.0 give
        // 450.0, formatted before it is shown with the currency string.
        double price = successTicketAddedQuantity * successTicketAdded.getPrice();

        successAddToCartDialog = new SuccessAddToCartDialog(getParentFragmentManager(), successTicketAdded.getTicket_type(), GeneralUtil.numberFormat(price), getString(R.string.egp));
        // The fragment is the dialog listener, so go to cart, continue shopping and dismiss come
        // back here.
        successAddToCartDialog.setListener(this);
        successAddToCartDialog.showDialog();
    }

    private void onEventImageClick(int position) {

        long currentTimeMillis = SystemClock.elapsedRealtime();
        // The same one-second debounce, so a double tap does not push two image viewers.
        if (currentTimeMillis - lastClickTime < 1000) return;
        lastClickTime = currentTimeMillis;

        // The viewer gets the tapped position, the adapter's current image list and the event
        // title.
        pushFragment(new ProductImagesViewerFragment(position, eventImagesAdapter.getData(), eventBean.getTitle()));
    }


    /**
     *
     * Requests
     */


    private void requestEventDetails() {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf on a null id gives the text "null", which would then be sent as the id.
        params.put("id", String.valueOf(id));
        eventPresenter.requestEventDetails(params);
    }

    private void requestEventInterested() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the id from the loaded details instead of the constructor id, so it needs a
        // successful details response first.
        params.put("id", String.valueOf(eventBean.getId()));
        eventPresenter.requestEventInterested(params);
    }

    private void requestEventGoing() {
        // A dismissible loading indicator is shown for going; onGoingResponse does not dismiss it,
        // it relies on the reload's details response.
        showDismissibleLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(eventBean.getId()));
        eventPresenter.requestEventGoing(params);
    }

    private void requestEventShare() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        eventPresenter.requestEventShare(params);
    }

    private void requestEventTicket() {
        // The spinner replaces the ticket card until onTicketsResponse hides it again.
        binding.progressBarTickets.setVisibility(View.VISIBLE);
        binding.cvEventTickets.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // Only the first page of tickets is requested.
        params.put("page", "1");
        eventPresenter.requestEventTickets(params);
    }

    private void requestAccountStatus() {
        HashMap<String, String> params = new HashMap<>();
        // The account status is scoped to the shop id kept in preferences.
        params.put("shop_id", PreferencesHelper.getShopId());
        eventPresenter.requestAccountStatus(params);
    }

    private void requestSuggestEvent() {
        // Spinner on and the whole suggestion section hidden until onSuggestEventResponse decides
        // whether to show it.
        binding.progressBarSuggest.setVisibility(View.VISIBLE);
        binding.llSuggestEvent.setVisibility(View.GONE);
        binding.rvSuggestedEvents.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        eventPresenter.requestSuggestEvents(params);
    }

    private void resetState() {
        // The presenter is cleared before the new details request, then both adapters are emptied
        // so appended data is not duplicated when the chained requests refill them.
        eventPresenter.clear();
        requestEventDetails();
        eventTicketsAdapter.clearData();
        eventsAdapter.clear();
        binding.cvEventTickets.setVisibility(View.GONE);
        binding.llSuggestEvent.setVisibility(View.GONE);
    }

    @Override
    public void onAddTicketToCart(TicketBean ticketBean, int ticketQuantity, int ticketPosition) {
        // A guest logs in first, and the same ticket, quantity and position are added again
        // afterwards.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onAddTicketToCart(ticketBean, ticketQuantity, ticketPosition));
            return;
        }
        showDismissibleLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(ticketBean.getId()));
        params.put("quantity", String.valueOf(ticketQuantity));
        eventPresenter.requestAddTickets(params);
        // Saved after the request is sent; since the response comes back later through the
        // presenter, the dialog still reads these values.
        successTicketAdded = ticketBean;
        successTicketAddedQuantity = ticketQuantity;

        successTicketAddedPosition = ticketPosition;
    }


    @Override
    public void onGoToCart() {
        // Opens the cart from the success dialog without reloading this screen.
        pushFragment(new CartFragment());
    }

    @Override
    public void continueShopping() {
        // Reloads the screen and scrolls back to the ticket that was just added.
        resetState();
        binding.rvEventTickets.scrollToPosition(successTicketAddedPosition);
    }

    @Override
    public void onSuccessDialogDismissed() {
        // Dismissing the dialog has the same effect as continuing shopping.
        resetState();
        binding.rvEventTickets.scrollToPosition(successTicketAddedPosition);
    }

    @Override
    public void onEventClick(EventBean eventBean) {
        // A suggested event opens a new instance of this screen for that event's id.
        pushFragment(new EventDetailsFragment(String.valueOf(eventBean.getId())));
    }
}
