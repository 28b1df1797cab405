/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds an implementation at
 * run time and turns each method call into one request, taking the verb and path from the
 * annotations. Form methods put their HashMap into an application/x-www-form-urlencoded body,
 * query methods append theirs to the URL, multipart methods send RequestBody parts and files, and
 * @Body methods pass a request object to the registered converter. Every method returns an RxJava
 * 3 Observable, so nothing is sent until it is subscribed and each subscription sends its own
 * request. The interface holds no state, so calls share nothing but the Retrofit instance behind
 * them.
 */
package com.solsatia.krafttopia.data.remote;

import com.solsatia.krafttopia.domain.models.requests.AddToCartRequest;
import com.solsatia.krafttopia.domain.models.requests.CheckoutRequest;
import com.solsatia.krafttopia.domain.models.requests.ProductsAllFavoriteRequest;
import com.solsatia.krafttopia.domain.models.requests.SendUserContactsRequest;
import com.solsatia.krafttopia.domain.models.requests.UploadProfilePhotoRequest;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.ActiveSessionsResponse;
import com.solsatia.krafttopia.domain.models.responses.AddEmailResponse;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.AddPhoneResponse;
import com.solsatia.krafttopia.domain.models.responses.AddressDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.AddressesResponse;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.AllEventResponse;
import com.solsatia.krafttopia.domain.models.responses.AllProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.BlocksResponse;
import com.solsatia.krafttopia.domain.models.responses.BranchDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.BranchesResponse;
import com.solsatia.krafttopia.domain.models.responses.CartResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesFilterResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.ChangeBirthDateResponse;
import com.solsatia.krafttopia.domain.models.responses.ChangeProfileImageResponse;
import com.solsatia.krafttopia.domain.models.responses.CheckoutResponse;
import com.solsatia.krafttopia.domain.models.responses.ColorsResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;
import com.solsatia.krafttopia.domain.models.responses.ContributeShopResponse;
import com.solsatia.krafttopia.domain.models.responses.ContributorsResponse;
import com.solsatia.krafttopia.domain.models.responses.CurrenciesResponse;
import com.solsatia.krafttopia.domain.models.responses.DevicesResponse;
import com.solsatia.krafttopia.domain.models.responses.EditNoteResponse;
import com.solsatia.krafttopia.domain.models.responses.EmailsResponse;
import com.solsatia.krafttopia.domain.models.responses.EventResponse;
import com.solsatia.krafttopia.domain.models.responses.ForgotPasswordVerificationResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryCommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.domain.models.responses.HomeResponse;
import com.solsatia.krafttopia.domain.models.responses.KraftResponse;
import com.solsatia.krafttopia.domain.models.responses.KraftsResponse;
import com.solsatia.krafttopia.domain.models.responses.LanguageResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.domain.models.responses.NeededDataResponse;
import com.solsatia.krafttopia.domain.models.responses.NotificationsResponse;
import com.solsatia.krafttopia.domain.models.responses.OrderDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.OrderTrackingResponse;
import com.solsatia.krafttopia.domain.models.responses.OrdersResponse;
import com.solsatia.krafttopia.domain.models.responses.PaymentKeyResponse;
import com.solsatia.krafttopia.domain.models.responses.PhonesResponse;
import com.solsatia.krafttopia.domain.models.responses.PlacesResponse;
import com.solsatia.krafttopia.domain.models.responses.PostDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsViewsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsSuggestionsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsViewsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileStoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.QuickCheckAddressResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.domain.models.responses.SearchResponse;
import com.solsatia.krafttopia.domain.models.responses.SearchesResponse;
import com.solsatia.krafttopia.domain.models.responses.SecuritiesResponse;
import com.solsatia.krafttopia.domain.models.responses.ShareResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopAboutResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.SpecsResponse;
import com.solsatia.krafttopia.domain.models.responses.StoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.StoryResponse;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.domain.models.responses.TaggedProductResponse;
import com.solsatia.krafttopia.domain.models.responses.TicketsResponse;
import com.solsatia.krafttopia.domain.models.responses.TransactionDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.TransactionsResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * With no parameters this is a bare GET to the fixed path. The body is converted into
     * ColorsResponse. A non-2xx status reaches the subscriber as an error, not as a value, so it
     * needs an error handler.
     */
    @GET("/api/store/static-data/colors")
    Observable<ColorsResponse> requestColors();

    @GET("/api/settings/languages")
    Observable<LanguageResponse> requestLanguages();

    /**
     * PUT is a verb that carries a body, so with no body parameter Retrofit sends this request
     * with an empty body. Nothing from the caller travels with it.
     */
    @PUT("/api/auth/main-control-auth/get-verification")
    Observable<NeededDataResponse> requestNeededData();

    /**
     * Each map entry is appended to the URL as a URL-encoded query parameter, in HashMap iteration
     * order, so the order of parameters is not fixed. An empty map adds nothing. A null key or
     * value makes Retrofit throw while it builds the request.
     */
    @GET("/api/store/static-data/account-status")
    Observable<AccountStatusResponse> requestAccountStatus(
            @QueryMap HashMap<String, String> queryMap
    );

    @GET("/api/settings/currencies")
    Observable<CurrenciesResponse> requestCurrencies();

    @GET("/api/settings/addresses/countries")
    Observable<PlacesResponse> requestPlaces();

    /**
     * Every entry becomes a name=value pair in the form body, encoded by Retrofit. For example,
     * {"name": "a b"} is sent as name=a+b. A null map, key or value throws
     * IllegalArgumentException and nothing is sent. The parameter type is HashMap, so callers
     * holding only a Map must copy it into one first.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-in/form")
    Observable<AuthResponse> requestLogin(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Same verb and response type as requestLogin. Only the path and the fields the caller puts in
     * the map differ.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-in/social")
    Observable<AuthResponse> requestSocialLogin(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * A third sign-in route, also returning AuthResponse. The field names are whatever the caller
     * places in the map; the interface imposes none.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-in/sped")
    Observable<AuthResponse> requestAccountLogin(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Only a BaseResponse comes back. Any payload beyond what that type maps is dropped during
     * conversion.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-up/check-email")
    Observable<BaseResponse> requestCheckEmail(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Account creation uses POST, while the sign-in routes above use PUT. Each route's verb is
     * fixed by its own annotation.
     */
    @FormUrlEncoded
    @POST("/api/auth/v2/sign-up/form-create")
    Observable<AuthResponse> requestRegister(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * The social counterpart of requestRegister, with the same verb and response type but a
     * different path.
     */
    @FormUrlEncoded
    @POST("/api/auth/v2/sign-up/social-create")
    Observable<AuthResponse> requestSocialSignUp(
            @FieldMap HashMap<String, String> fieldMap
    );

    @HTTP(hasBody = true, method = "DELETE", path = "/api/auth/v2/sign-up/cancel-creation")
    Observable<BaseResponse> requestCancelAccountCreate();

    /**
     * Returns VerificationCodeResponse, the same type used by the forgot-password code request and
     * by the email and phone re-send requests.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-up/verification-callback-email")
    Observable<VerificationCodeResponse> requestEmailVerificationData(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Returns a plain BaseResponse, so the subscriber gets only the generic result fields.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-up/verified")
    Observable<BaseResponse> requestEmailVerification(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * One of several sign-up edits (email, gender, birth date), each a PUT with a form body under
     * the sign-up path.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-up/change-email")
    Observable<BaseResponse> requestChangeEmail(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Form PUT like its neighbours. The gender value is whatever string the caller puts in the
     * map.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-up/change-gender")
    Observable<BaseResponse> requestChangeGender(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Unlike the other sign-up edits, this one converts its body into ChangeBirthDateResponse and
     * not BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/sign-up/change-birth_date")
    Observable<ChangeBirthDateResponse> requestChangeBirthDate(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Uses POST, while check-account below uses PUT. The verb is chosen per path, so it has to
     * match each route's annotation.
     */
    @FormUrlEncoded
    @POST("/api/auth/v2/forgot-password/check-code")
    Observable<ForgotPasswordVerificationResponse> requestForgotPasswordVerification(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Form PUT to check-account, parsed as VerificationCodeResponse.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/forgot-password/check-account")
    Observable<VerificationCodeResponse> requestForgetPasswordCode(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Same verb, path, encoding and response type as requestForgetPasswordCode just above. The two
     * send identical requests for identical maps; only the Java name differs.
     */
    @FormUrlEncoded
    @PUT("/api/auth/v2/forgot-password/check-account")
    Observable<VerificationCodeResponse> requestSendForgotPasswordVerificationCode(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Form POST to new-password returning BaseResponse. The fields the route expects come entirely
     * from the caller's map.
     */
    @FormUrlEncoded
    @POST("/api/auth/v2/forgot-password/new-password")
    Observable<BaseResponse> requestResetPassword(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Form POST under the main-control-auth path returning BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/auth/main-control-auth/change-fcm")
    Observable<BaseResponse> requestSendNewToken(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Sign-out is a form PUT under settings, not under the auth path. Whatever the map holds is
     * sent as the body.
     */
    @FormUrlEncoded
    @PUT("/api/settings/sign-out")
    Observable<BaseResponse> requestLogout(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * First of three account-switch routes. All are form PUTs returning BaseResponse and differ
     * only in path.
     */
    @FormUrlEncoded
    @PUT("/api/auth/main-control-auth/switch-to-shop")
    Observable<BaseResponse> requestSwitchUserToShop(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Switches between shops, with the same encoding and response type as the other switch routes.
     */
    @FormUrlEncoded
    @PUT("/api/auth/main-control-auth/switch-shop-to-shop")
    Observable<BaseResponse> requestSwitchShopToShop(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * The reverse of requestSwitchUserToShop, under the same main-control-auth prefix.
     */
    @FormUrlEncoded
    @PUT("/api/auth/main-control-auth/switch-to-user")
    Observable<BaseResponse> requestSwitchShopToUser(
            @FieldMap HashMap<String, String> fieldMap
    );


    //profile and settings
    @GET("/api/profile/info/other-profile")
    Observable<ProfileResponse> requestOtherProfile(@QueryMap HashMap<String, String> queryMap);

    /**
     * A PUT with no parameters, so the body is empty. The response is converted into
     * ProfileResponse, the same type requestOtherProfile and requestEditProfile return.
     */
    @PUT("/api/profile/info/lock-profile")
    Observable<ProfileResponse> requestLockProfile();

    @Multipart
    @PUT("/api/profile/info/update-profile-photo")
    Observable<ChangeProfileImageResponse> requestChangeProfileImage(@Part MultipartBody.Part image);

    /**
     * Same path and response type as requestChangeProfileImage, but the photo goes as an
     * UploadProfilePhotoRequest serialised by the converter as the whole body. A null request
     * object makes Retrofit throw before sending.
     */
    @PUT("/api/profile/info/update-profile-photo")
    Observable<ChangeProfileImageResponse> requestEditProfilePhoto(@Body UploadProfilePhotoRequest profilePhotoRequest);

    /**
     * Form PUT returning ProfileResponse. Only the fields present in the map are sent.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/update")
    Observable<ProfileResponse> requestEditProfile(@FieldMap HashMap<String, String> fieldMap);

    @DELETE("/api/profile/info/remove-profile-photo")
    Observable<BaseResponse> requestDeleteUserProfile();

    /**
     * Same GET path and query as requestContributors below. Only the declared response type
     * differs, so the same JSON is converted into ContributeShopResponse instead of
     * ContributorsResponse.
     */
    @GET("/news/api/krafts/create/check-contributors")
    Observable<ContributeShopResponse> requestContributeShop(@QueryMap HashMap<String, String> queryMap);

    /**
     * Mirrors requestContributeShop: one path, two Java views of its response.
     */
    @GET("/news/api/krafts/create/check-contributors")
    Observable<ContributorsResponse> requestContributors(@QueryMap HashMap<String, String> queryMap);

    /**
     * Follow and unfollow are separate form PUTs on sibling paths, each returning BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/follow")
    Observable<BaseResponse> requestFollow(@FieldMap HashMap<String, String> fieldMap);

    @FormUrlEncoded
    @PUT("/api/profile/info/unfollow")
    Observable<BaseResponse> requestUnFollow(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Block lives under profile/info, while unblock below lives under
     * settings/security/block-list. Changing one path does not move the other.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/block")
    Observable<BaseResponse> requestBlock(@FieldMap HashMap<String, String> fieldMap);

    @FormUrlEncoded
    @PUT("/api/settings/security/block-list/unblock")
    Observable<BaseResponse> requestUnBlock(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Form PUT returning BaseResponse, like the follow routes.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/notification-control")
    Observable<BaseResponse> requestNotificationControl(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Paged or filtered reads go through the query map. An empty map requests the path with no
     * query string.
     */
    @GET("/api/profile/info/notification")
    Observable<NotificationsResponse> requestNotifications(@QueryMap HashMap<String, String> queryMap);

    //search
    @GET("/api/stores/v2/main/search/")
    Observable<SearchResponse> requestSearch(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * One of the per-kind search routes under main/search. They share the same query-map shape but
     * each converts into its own response type.
     */
    @GET("/api/stores/v2/main/search/categories")
    Observable<CategoriesResponse> requestCategoriesSearch(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Product search returns ProductsResponse, the same type as requestFavoriteProducts and
     * requestShopProducts.
     */
    @GET("/api/stores/v2/main/search/products")
    Observable<ProductsResponse> requestProductsSearch(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Follow-request and sent-request lists both return UsersResponse and differ only in path.
     */
    @GET("/api/profile/info/find-people/follow-requests")
    Observable<UsersResponse> requestFindUsersFollowRequest(
            @QueryMap HashMap<String, String> paramsMap
    );

    @GET("/api/profile/info/find-people/send-requests")
    Observable<UsersResponse> requestFindUsersSendRequest(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Parsed as SearchResponse, the same type as the main search, suggestions and history routes.
     */
    @GET("/api/stores/v2/main/search/all-history")
    Observable<SearchResponse> requestAllSearchHistory(@QueryMap HashMap<String, String> queryMap);

    /**
     * The find routes sit under /api/find, outside the main/search family.
     */
    @GET("/api/find/shops")
    Observable<ShopsResponse> requestFindShops(@QueryMap HashMap<String, String> paramsMap);

    /**
     * Returns CategoriesFilterResponse, not the CategoriesResponse the category search uses.
     */
    @GET("/api/find/categories")
    Observable<CategoriesFilterResponse> requestFindCategories(@QueryMap HashMap<String, String> paramsMap);

    /**
     * People suggestions, converted into the same UsersResponse as the follow-request lists.
     */
    @GET("/api/profile/info/find-people/suggestions")
    Observable<UsersResponse> requestFindUsers(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Accepting and rejecting a follow request are two form PUTs that differ only in path.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/accept-request")
    Observable<BaseResponse> requestAcceptUsersFollowRequest(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Form PUT to reject-request. The method name says cancel, but the path is reject-request.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/reject-request")
    Observable<BaseResponse> requestCancelUsersFollowRequest(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * User search returns UsersResponse, which can share handling with the people lists above.
     */
    @GET("/api/stores/v2/main/search/users")
    Observable<UsersResponse> requestSearchUsers(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Shop search returns ShopsResponse, the same type as requestFindShops.
     */
    @GET("/api/stores/v2/main/search/shops")
    Observable<ShopsResponse> requestShopsSearch(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Post search converts into PostsResponse, the type the post feeds use.
     */
    @GET("/api/stores/v2/main/search/posts")
    Observable<PostsResponse> requestSearchPosts(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Suggestions and history below both return SearchResponse.
     */
    @GET("/api/stores/v2/main/search/suggestions")
    Observable<SearchResponse> requestSearchSuggestion(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Search history through a query map, parsed as SearchResponse.
     */
    @GET("/api/stores/v2/main/search/history")
    Observable<SearchResponse> requestSearchHistory(
            @QueryMap HashMap<String, String> paramsMap
    );

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/stores/v2/main/search/delete-record")
    Observable<BaseResponse> requestDeleteSearchItem(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * A GET whose query map selects the favourite products, converted into ProductsResponse.
     */
    @GET("/api/products/favorites/all")
    Observable<ProductsResponse> requestFavoriteProducts(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Adding a favourite is a form POST; removal below is a DELETE with a form body.
     */
    @FormUrlEncoded
    @POST("/api/products/favorites/add")
    Observable<BaseResponse> requestProductFavorite(@FieldMap HashMap<String, String> paramsMap);

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/products/favorites/remove")
    Observable<BaseResponse> requestProductUnFavorite(@FieldMap HashMap<String, String> paramsMap);

    //events
    @GET("/api/stores/v2/main/events/view")
    Observable<EventResponse> requestEventDetails(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Interested and going are sibling form PUTs returning BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/stores/v2/main/events/interested")
    Observable<BaseResponse> requestEventInterested(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Form PUT to events/going, shaped like requestEventInterested.
     */
    @FormUrlEncoded
    @PUT("/api/stores/v2/main/events/going")
    Observable<BaseResponse> requestEventGoing(@FieldMap HashMap<String, String> fieldMap);

    /**
     * A GET that converts into ShareResponse. The query map identifies what to share.
     */
    @GET("/api/stores/v2/main/events/share")
    Observable<ShareResponse> requestEventShare(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * All events and event suggestions both convert into AllEventResponse.
     */
    @GET("/api/stores/v2/main/events/all")
    Observable<AllEventResponse> requestAllEvents(@QueryMap HashMap<String, String> queryMap);

    /**
     * Same response type as requestAllEvents, under the suggestions path.
     */
    @GET("/api/stores/v2/main/events/suggestions")
    Observable<AllEventResponse> requestEventSuggestions(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Ticket listing for an event through the query map.
     */
    @GET("/api/stores/v2/main/events/tickets")
    Observable<TicketsResponse> requestEventTickets(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Declared with the events, but it writes to the cart path, so it shares the cart route
     * prefix.
     */
    @FormUrlEncoded
    @PUT("/api/stores/v2/main/cart/add-ticket")
    Observable<BaseResponse> requestAddTicket(
            @FieldMap HashMap<String, String> paramsMap
    );





    //profile activities
    @GET("/api/profile/info/activity-log/security-account")
    Observable<SecuritiesResponse> requestSecurities(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Activity-log reads all use GET with a query map under profile/info/activity-log.
     */
    @GET("/api/profile/info/activity-log/active-sessions")
    Observable<ActiveSessionsResponse> requestActiveSessions(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Product views convert into ProductsViewsResponse.
     */
    @GET("/api/profile/info/activity-log/products")
    Observable<ProductsViewsResponse> requestProductsViews(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Post views convert into PostsViewsResponse.
     */
    @GET("/api/profile/info/activity-log/posts")
    Observable<PostsViewsResponse> requestPostsViews(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Same path as requestShopsViews below. Only the response type differs, so the same JSON is
     * converted into UsersResponse here and into ShopsResponse there.
     */
    @GET("/api/profile/info/activity-log/others-profiles")
    Observable<UsersResponse> requestUsersViews(@QueryMap HashMap<String, String> queryMap);

    /**
     * The shop-typed view of others-profiles.
     */
    @GET("/api/profile/info/activity-log/others-profiles")
    Observable<ShopsResponse> requestShopsViews(@QueryMap HashMap<String, String> queryMap);

    /**
     * Returns SearchesResponse, which is different from the SearchResponse used by the search
     * routes.
     */
    @GET("/api/profile/info/activity-log/search-history")
    Observable<SearchesResponse> requestSearches(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * Interactions convert into ReactionsResponse.
     */
    @GET("/api/profile/info/activity-log/interactions")
    Observable<ReactionsResponse> requestReactions(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * The five suggestion routes below all convert into SuggestionsResponse and differ only in
     * path.
     */
    @GET("/news/api/suggestions/users")
    Observable<SuggestionsResponse> requestUsersSuggestions(@QueryMap HashMap<String, String> queryMap);

    /**
     * Shop suggestions, same response type as requestUsersSuggestions.
     */
    @GET("/news/api/suggestions/shops")
    Observable<SuggestionsResponse> requestShopSuggestions(@QueryMap HashMap<String, String> queryMap);

    /**
     * Post suggestions under the same prefix.
     */
    @GET("/news/api/suggestions/posts")
    Observable<SuggestionsResponse> requestPostsSuggestions(@QueryMap HashMap<String, String> queryMap);

    /**
     * The path is stories; the method keeps the name requestStoresSuggestions.
     */
    @GET("/news/api/suggestions/stories")
    Observable<SuggestionsResponse> requestStoresSuggestions(@QueryMap HashMap<String, String> queryMap);

    /**
     * Product suggestions, the last of the suggestion routes.
     */
    @GET("/news/api/suggestions/products")
    Observable<SuggestionsResponse> requestProductsSuggestions(@QueryMap HashMap<String, String> queryMap);

    /**
     * Comment history from the activity log.
     */
    @GET("/api/profile/info/activity-log/comments")
    Observable<HistoryCommentsResponse> requestHistoryComments(
            @QueryMap HashMap<String, String> paramsMap
    );

    /**
     * User and shop story history share HistoryStoryResponse and differ only in path.
     */
    @GET("/news/api/story/profile-story")
    Observable<HistoryStoryResponse> requestHistoryUserStories(@QueryMap HashMap<String, String> queryMap);

    /**
     * Shop story history, shaped like requestHistoryUserStories.
     */
    @GET("/news/api/story/shop-story")
    Observable<HistoryStoryResponse> requestHistoryShopStories(@QueryMap HashMap<String, String> queryMap);

    //posts
    @GET("/news/api/views/all")
    Observable<PostsResponse> requestPosts(@QueryMap HashMap<String, String> queryMap);
    /**
     * The main feed, shop posts and user posts all convert into PostsResponse.
     */
    @GET("/news/api/views/shop")
    Observable<PostsResponse> requestShopPosts(@QueryMap HashMap<String, String> queryMap);
    /**
     * Profile post feed, same response type as the other feeds.
     */
    @GET("/news/api/views/profile")
    Observable<PostsResponse> requestUserPosts(@QueryMap HashMap<String, String> queryMap);
    /**
     * Sharing is a form POST returning BaseResponse.
     */
    @FormUrlEncoded
    @POST("/news/api/post/share")
    Observable<BaseResponse> requestSharePost(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * The report goes under /api/report, not under the news path.
     */
    @FormUrlEncoded
    @POST("/api/report/post")
    Observable<BaseResponse> requestPostReport(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Hide and un-hide are paired form PUTs on sibling paths.
     */
    @FormUrlEncoded
    @PUT("/news/api/views/hide")
    Observable<BaseResponse> requestHidePost(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * The reverse of requestHidePost.
     */
    @FormUrlEncoded
    @PUT("/news/api/views/remove-hide")
    Observable<BaseResponse> requestUnHidePost(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Converted into ReactResponse, unlike the BaseResponse used by the kraft react routes.
     */
    @FormUrlEncoded
    @PUT("/news/api/post/add-react")
    Observable<ReactResponse> requestAddPostReact(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Lists the reacts on a post through the query map.
     */
    @GET("/news/api/post/all-react")
    Observable<ReactsResponse> requestPostReacts(
            @QueryMap HashMap<String, String> paramsMap
    );
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/news/api/views/delete-post")
    Observable<BaseResponse> requestDeletePost(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Creating a comment is a PUT here but a POST for rating replies and story comments. It
     * returns the single-comment CommentResponse.
     */
    @FormUrlEncoded
    @PUT("/news/api/views/comments/create")
    Observable<CommentResponse> requestAddPostComment(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Comment listing converts into the plural CommentsResponse.
     */
    @GET("/news/api/views/comments/all")
    Observable<CommentsResponse> requestPostComments(
            @QueryMap HashMap<String, String> paramsMap
    );
    /**
     * Comment deletion, a DELETE carrying a form body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/news/api/views/comments/delete")
    Observable<BaseResponse> requestDeletePostComment(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Reacting to a comment returns ReactResponse, like reacting to a post.
     */
    @FormUrlEncoded
    @PUT("/news/api/post/add-react-comment")
    Observable<ReactResponse> requestAddPostCommentReact(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Each PartMap entry becomes a part named by its key, so text values must already be wrapped
     * as RequestBody. Each list element is added as its own part, carrying its own name. A null
     * list is skipped and a null map or map value throws. An empty map with no files leaves no
     * parts, which fails when the body is built.
     */
    @Multipart
    @POST("/news/api/views/add-post")
    Observable<PostResponse> requestAddPost(
            @PartMap HashMap<String, RequestBody> paramsMap,
            @Part List<MultipartBody.Part> files
    );
    /**
     * Post details convert into PostDetailsResponse.
     */
    @GET("/news/api/views/view-post")
    Observable<PostDetailsResponse> requestPostDetails(
            @QueryMap HashMap<String, String> paramsMap
    );
    /**
     * Same part layout as requestAddPost but sent with PUT to update-post. The same rules for
     * empty and null parts apply.
     */
    @Multipart
    @PUT("/news/api/views/update-post")
    Observable<PostResponse> requestEditPost(
            @PartMap HashMap<String, RequestBody> paramsMap,
            @Part List<MultipartBody.Part> files
    );


    //kraft
    @GET("/news/api/krafts/create/check-linked-product")
    Observable<TaggedProductResponse> requestTaggedProduct(
            @QueryMap HashMap<String, String> paramsMap
    );
    /**
     * Setting and removing a kraft react are paired form PUTs returning BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/news/api/krafts/interactions/options/set-react")
    Observable<BaseResponse> requestSetReactKraft(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * The reverse of requestSetReactKraft.
     */
    @FormUrlEncoded
    @PUT("/news/api/krafts/interactions/options/remove-react")
    Observable<BaseResponse> requestRemoveReactKraft(
            @FieldMap HashMap<String, String> paramsMap
    );
    /**
     * Two separately named file parts follow the PartMap. Either one may be null and is then
     * skipped, so the request can carry one file, both or none. With an empty map and no files
     * there are no parts, and the body cannot be built.
     */
    @Multipart
    @POST("/news/api/krafts/create/create-kraft")
    Observable<KraftResponse> requestAddKraft(
            @PartMap HashMap<String, RequestBody> paramsMap,
            @Part MultipartBody.Part galleryFile,
            @Part MultipartBody.Part imageFullFile
    );
    /**
     * Home and home-new kraft feeds both convert into KraftsResponse.
     */
    @GET("/news/api/krafts/view/home")
    Observable<KraftsResponse> requestKrafts(
            @QueryMap HashMap<String, String> paramsMap
    );
    /**
     * Same response type as requestKrafts, under the home-new path.
     */
    @GET("/news/api/krafts/view/home-new")
    Observable<KraftsResponse> requestNewKrafts(
            @QueryMap HashMap<String, String> paramsMap
    );
    @FormUrlEncoded
    @PUT(".....")
    Observable<ReactResponse> requestAddKraftReact(
            @FieldMap HashMap<String, String> paramsMap
    );
    @GET(".....")
    Observable<ReactsResponse> requestKraftReacts(
            @QueryMap HashMap<String, String> paramsMap
    );
    @FormUrlEncoded
    @PUT(".....")
    Observable<CommentResponse> requestAddKraftComment(
            @FieldMap HashMap<String, String> paramsMap
    );
    @GET(".....")
    Observable<CommentsResponse> requestKraftComments(
            @QueryMap HashMap<String, String> paramsMap
    );
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = ".......")
    Observable<BaseResponse> requestDeleteKraftComment(
            @FieldMap HashMap<String, String> paramsMap
    );
    @FormUrlEncoded
    @PUT(".....")
    Observable<ReactResponse> requestAddKraftCommentReact(
            @FieldMap HashMap<String, String> paramsMap
    );

    //Security
    @PUT("/api/settings/security/deactivate")
    Observable<BaseResponse> requestDeactivateAccount();
    /**
     * No body parameter with hasBody = true, so the DELETE is sent with an empty body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/api/settings/security/delete-account")
    Observable<BaseResponse> requestDeleteAccount();
    /**
     * Password change as a form PUT. The map supplies all fields.
     */
    @FormUrlEncoded
    @PUT("/api/settings/security/change-pass")
    Observable<BaseResponse> requestChangePassword(@FieldMap HashMap<String, String> fieldMap);
    /**
     * A GET that converts only into BaseResponse, so whatever the body holds beyond that type is
     * dropped.
     */
    @GET("/api/profile/info/view-notifications")
    Observable<BaseResponse> requestNotificationSeeAll(@QueryMap HashMap<String, String> queryMap);
    /**
     * Same path as requestShopsBlocks. Only the Java method name differs; both convert into
     * BlocksResponse, so identical maps send identical requests.
     */
    @GET("/api/settings/security/block-list/all")
    Observable<BlocksResponse> requestUsersBlocks(@QueryMap HashMap<String, String> queryMap);
    /**
     * Identical on the wire to requestUsersBlocks for the same query map.
     */
    @GET("/api/settings/security/block-list/all")
    Observable<BlocksResponse> requestShopsBlocks(@QueryMap HashMap<String, String> queryMap);
    /**
     * Contacts listing, converted into ContactsResponse.
     */
    @GET("/api/settings/security/all-contacts")
    Observable<ContactsResponse> requestContacts(@QueryMap HashMap<String, String> queryMap);
    /**
     * Empty-bodied DELETE, like requestDeleteAccount.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/api/settings/security/delete-contacts")
    Observable<BaseResponse> requestDeleteContacts();
    /**
     * The request object is serialised by the converter as the PUT body. A null argument throws
     * before sending.
     */
    @PUT("/api/find/add-user-contacts")
    Observable<BaseResponse> requestSendUserContacts(@Body SendUserContactsRequest userContactsRequest);
    /**
     * A PUT with no parameters, sent with an empty body.
     */
    @PUT("/api/settings/security/devices/sign-out-all")
    Observable<BaseResponse> requestOtherDevicesSignOut();
    /**
     * Signs out one device, identified by the map's fields.
     */
    @FormUrlEncoded
    @PUT("/api/settings/security/devices/sign-out-single")
    Observable<BaseResponse> requestDeviceSignOut(@FieldMap HashMap<String, String> fieldMap);
    /**
     * No parameters, so the GET has no query string.
     */
    @GET("/api/settings/security/devices/all")
    Observable<DevicesResponse> requestDevices();
    /**
     * Pinning lives under /api/sell, while unpinning below lives under /api/profile/info.
     */
    @FormUrlEncoded
    @PUT("/api/sell/pin-shop")
    Observable<BaseResponse> requestPinShop(@FieldMap HashMap<String, String> fieldMap);
    /**
     * The reverse of requestPinShop, on a different path prefix.
     */
    @FormUrlEncoded
    @PUT("/api/profile/info/delete-pin-shop")
    Observable<BaseResponse> requestUnPinShop(@FieldMap HashMap<String, String> fieldMap);

    //emails
    @FormUrlEncoded
    @PUT("/api/settings/emails/re-send-code")
    Observable<VerificationCodeResponse> requestSendEmailVerificationCode(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Creating an email returns AddEmailResponse.
     */
    @FormUrlEncoded
    @POST("/api/settings/emails/create")
    Observable<AddEmailResponse> requestAddEmail(
            @FieldMap HashMap<String, String> fieldsMap
    );
    /**
     * Email listing through a query map.
     */
    @GET("/api/settings/emails/all")
    Observable<EmailsResponse> requestEmails(
            @QueryMap HashMap<String, String> queryMap
    );
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/settings/emails/delete")
    Observable<BaseResponse> requestDeleteEmail(
            @FieldMap HashMap<String, String> fieldsMap
    );
    /**
     * The conversion path is used to make the chosen email primary.
     */
    @FormUrlEncoded
    @PUT("/api/settings/emails/conversion")
    Observable<BaseResponse> requestMakeEmailPrimary(@FieldMap HashMap<String, String> fieldsMap);

    //phones
    @FormUrlEncoded
    @PUT("/api/settings/mobiles/re-send-code")
    Observable<VerificationCodeResponse> requestSendPhoneVerificationCode(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Phone verification, a form PUT returning BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/settings/mobiles/verified")
    Observable<BaseResponse> requestPhoneVerification(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Creating a phone returns AddPhoneResponse.
     */
    @FormUrlEncoded
    @POST("/api/settings/mobiles/create")
    Observable<AddPhoneResponse> requestAddPhone(
            @FieldMap HashMap<String, String> fieldsMap
    );
    /**
     * Phone listing through a query map.
     */
    @GET("/api/settings/mobiles/all")
    Observable<PhonesResponse> requestPhones(
            @QueryMap HashMap<String, String> queryMap
    );
    /**
     * A DELETE with a form body, like requestDeleteEmail.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/settings/mobiles/delete")
    Observable<BaseResponse> requestDeletePhone(
            @FieldMap HashMap<String, String> fieldsMap
    );
    /**
     * Makes a phone primary through the conversion path, as for emails.
     */
    @FormUrlEncoded
    @PUT("/api/settings/mobiles/conversion")
    Observable<BaseResponse> requestMakePhonePrimary(@FieldMap HashMap<String, String> fieldsMap);

    //Addresses
    @GET("/api/settings/addresses/quick-check")
    Observable<QuickCheckAddressResponse> requestQuickCheck(@QueryMap HashMap<String, String> fieldMap);
    @GET("/api/settings/addresses/view")
    Observable<AddressDetailsResponse> requestAddressDetails(@QueryMap HashMap<String, String> fieldMap);
    /**
     * Address update as a form PUT.
     */
    @FormUrlEncoded
    @PUT("/api/settings/addresses/update")
    Observable<BaseResponse> requestEditAddress(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Creating an address returns only BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/settings/addresses/create")
    Observable<BaseResponse> requestAddAddress(
            @FieldMap HashMap<String, String> fieldsMap
    );
    /**
     * The path ends with a slash, and that slash stays in the request URL before any query string.
     */
    @GET("/api/settings/addresses/")
    Observable<AddressesResponse> requestAddresses(
            @QueryMap HashMap<String, String> queryMap
    );
    /**
     * Setting the default address, a form PUT.
     */
    @FormUrlEncoded
    @PUT("/api/settings/addresses/set-default")
    Observable<BaseResponse> requestMakeAddressPrimary(@FieldMap HashMap<String, String> fieldsMap);

    //branches
    @GET("/api/profile/shop/branches-review")
    Observable<BranchesResponse> requestBranches(
            @QueryMap HashMap<String, String> queryMap
    );
    /**
     * Branch details through a query map.
     */
    @GET("/api/profile/shop/branches/open")
    Observable<BranchDetailsResponse> requestBranchDetails(
            @QueryMap HashMap<String, String> queryMap
    );

    //user/shop profile
    @GET("/api/sell/shops-my")
    Observable<MyShopsResponse> requestMyShops();

    /**
     * User shops share MyShopsResponse with requestMyShops, which takes no parameters.
     */
    @GET("/api/profile/info/user-shops")
    Observable<MyShopsResponse> requestUserShops(@QueryMap HashMap<String, String> queryMap);

    /**
     * The same two paths serve both user and shop lists. Only the declared response type decides
     * whether the body becomes UsersResponse or ShopsResponse.
     */
    @GET("/api/profile/info/followers")
    Observable<UsersResponse> requestUsersFollowers(@QueryMap HashMap<String, String> queryMap);
    /**
     * Following list, converted into UsersResponse.
     */
    @GET("/api/profile/info/following")
    Observable<UsersResponse> requestUsersFollowings(@QueryMap HashMap<String, String> queryMap);
    /**
     * Same followers path as requestUsersFollowers, converted into ShopsResponse.
     */
    @GET("/api/profile/info/followers")
    Observable<ShopsResponse> requestShopsFollowers(@QueryMap HashMap<String, String> queryMap);
    /**
     * Same following path as requestUsersFollowings, converted into ShopsResponse.
     */
    @GET("/api/profile/info/following")
    Observable<ShopsResponse> requestShopsFollowings(@QueryMap HashMap<String, String> queryMap);
    /**
     * Shop products convert into ProductsResponse.
     */
    @GET("/api/profile/shop/products")
    Observable<ProductsResponse> requestShopProducts(@QueryMap HashMap<String, String> queryMap);
    /**
     * Shop about page converts into ShopAboutResponse.
     */
    @GET("/api/profile/shop/about")
    Observable<ShopAboutResponse> requestShopAbout(@QueryMap HashMap<String, String> queryMap);

    //all about shop profile
    @FormUrlEncoded
    @POST("/api/report/shop-account")
    Observable<BaseResponse> requestProfileReport(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The shop review routes below are mirrored under /api/products/reviews for products, with the
     * same verbs and response types.
     */
    @GET("/api/profile/shop/reviews/all")
    Observable<RatingsResponse> requestShopRatings(@QueryMap HashMap<String, String> queryMap);

    /**
     * A single review converts into RatingDetailsResponse.
     */
    @GET("/api/profile/shop/reviews/single-review")
    Observable<RatingDetailsResponse> requestShopRatingDetails(@QueryMap HashMap<String, String> queryMap);

    /**
     * Review reacts convert into ReactsResponse.
     */
    @GET("/api/profile/shop/reviews/reacts/all")
    Observable<ReactsResponse> requestShopRatingReacts(@QueryMap HashMap<String, String> queryMap);

    /**
     * Review replies convert into CommentsResponse.
     */
    @GET("/api/profile/shop/reviews/replies/all")
    Observable<CommentsResponse> requestShopRatingComments(@QueryMap HashMap<String, String> queryMap);

    @FormUrlEncoded
    @POST("/api/profile/shop/reviews/replies/create")
    Observable<CommentResponse> requestAddShopRatingComment(@FieldMap HashMap<String, String> queryMap);

    /**
     * Deleting a reply is a DELETE with a form body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/profile/shop/reviews/replies/delete")
    Observable<BaseResponse> requestDeleteShopRatingComment(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Form POST; the parameter named queryMap is still a form field map.
     */
    @FormUrlEncoded
    @POST("/api/profile/shop/reviews/reacts/add")
    Observable<ReactResponse> requestAddShopRatingReact(@FieldMap HashMap<String, String> queryMap);

    /**
     * Reacting to a reply returns ReactResponse.
     */
    @FormUrlEncoded
    @POST("/api/profile/shop/reviews/reacts/react-comment")
    Observable<ReactResponse> requestAddShopRatingCommentReact(@FieldMap HashMap<String, String> queryMap);

    /**
     * The overview shares RatingsResponse with the review listing.
     */
    @GET("/api/profile/shop/reviews/overview")
    Observable<RatingsResponse> requestShopRatingOverView(@QueryMap HashMap<String, String> queryMap);

    /**
     * Creating a review returns RatingDetailsResponse, while updating returns BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/profile/shop/reviews/create")
    Observable<RatingDetailsResponse> requestAddShopRating(@FieldMap HashMap<String, String> queryMap);

    /**
     * Review update as a form PUT.
     */
    @FormUrlEncoded
    @PUT("/api/profile/shop/reviews/update")
    Observable<BaseResponse> requestEditShopRating(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Review deletion, a DELETE with a form body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/profile/shop/reviews/delete")
    Observable<BaseResponse> requestDeleteShopRating(@FieldMap HashMap<String, String> fieldMap);

    //story
    @GET("/news/api/story/all")
    Observable<StoriesResponse> requestStories(@QueryMap HashMap<String, String> queryMap);
    /**
     * Opening a profile's stories converts into ProfileStoriesResponse.
     */
    @GET("/news/api/story/open")
    Observable<ProfileStoriesResponse> requestProfileStories(@QueryMap HashMap<String, String> queryMap);
    @PUT("/news/api/story/mute")
    @FormUrlEncoded
    Observable<BaseResponse> requestMuteProfileStories(@FieldMap HashMap<String, String> fieldMap);
    /**
     * A single story converts into StoryResponse.
     */
    @GET("/news/api/story/open-single")
    Observable<StoryResponse> requestSingleStory(@QueryMap HashMap<String, String> queryMap);
    /**
     * A form PUT whose parameter is named queryMap; its entries still go into the body.
     */
    @PUT("/news/api/story/add-seeing")
    @FormUrlEncoded
    Observable<BaseResponse> requestStorySeeing(@FieldMap HashMap<String, String> queryMap);
    /**
     * Text fields come from the PartMap and one file part follows. A null file is skipped, and
     * with an empty map that leaves no parts to send.
     */
    @Multipart
    @POST("/news/api/story/create")
    Observable<BaseResponse> requestAddStory(@PartMap HashMap<String, RequestBody> params,
                                             @Part MultipartBody.Part file);
    /**
     * Story report goes to the story path, unlike the post report under /api/report.
     */
    @PUT("/news/api/story/report")
    @FormUrlEncoded
    Observable<BaseResponse> requestStoryReport(@FieldMap HashMap<String, String> params);
    @HTTP(hasBody = true, method = "DELETE", path = "/news/api/story/delete-story")
    @FormUrlEncoded
    Observable<BaseResponse> requestDeleteStory(@FieldMap HashMap<String, String> params);
    /**
     * A react on a story returns BaseResponse, not ReactResponse.
     */
    @FormUrlEncoded
    @PUT("/news/api/story/add-react")
    Observable<BaseResponse> requestAddStoryReact(@FieldMap HashMap<String, String> paramsMap);
    /**
     * Converted into the plural CommentsResponse, the type requestStoryComments uses, not the
     * single CommentResponse the post and rating comment creators use.
     */
    @FormUrlEncoded
    @POST("/news/api/story/add-comment")
    Observable<CommentsResponse> requestAddStoryComment(@FieldMap HashMap<String, String> paramsMap);
    /**
     * Story comments listing.
     */
    @GET("/news/api/story/all-comments")
    Observable<CommentsResponse> requestStoryComments(@QueryMap HashMap<String, String> queryMap);
    /**
     * Story reacts listing.
     */
    @GET("/news/api/story/all-reacts")
    Observable<ReactsResponse> requestStoryReacts(@QueryMap HashMap<String, String> queryMap);

    //products
    @GET("/api/stores/v2/main/home-screen/")
    Observable<HomeResponse> requestHome(
            @QueryMap HashMap<String, String> queryMap
    );

    /**
     * Category listing under /api/store, outside the stores/v2 family.
     */
    @GET("/api/store/categories/all")
    Observable<CategoriesResponse> requestCategories(
            @QueryMap HashMap<String, String> queryMap
    );

    /**
     * Main categories convert into AllCategoriesResponse.
     */
    @GET("/api/stores/v2/main/categories/main?")
    Observable<AllCategoriesResponse> requestMainCategories(
            @QueryMap HashMap<String, String> queryMap
    );

    @GET
    Observable<CategoriesResponse> requestSeeMoreCategories(@Url String url, @QueryMap HashMap<String, String> queryMap);

    @GET
    Observable<AllProductsResponse> requestSeeMoreProducts(@Url String url, @QueryMap HashMap<String, String> queryMap);

    /**
     * Category products on the home screen, converted into AllProductsResponse.
     */
    @GET("/api/stores/v2/main/home-screen/category")
    Observable<AllProductsResponse> requestProducts(
            @QueryMap HashMap<String, String> queryMap
    );

    /**
     * Product details convert into ProductDetailsResponse.
     */
    @GET("/api/stores/v2/main/details/view")
    Observable<ProductDetailsResponse> requestProductDetails(@QueryMap HashMap<String, String> queryMap);
    /**
     * Product specs convert into SpecsResponse.
     */
    @GET("/api/stores/v2/main/details/details")
    Observable<SpecsResponse> requestProductSpecs(@QueryMap HashMap<String, String> queryMap);
    /**
     * Suggestions and recommendations share ProductDetailsSuggestionsResponse.
     */
    @GET("/api/stores/v2/main/home-screen/suggestions")
    Observable<ProductDetailsSuggestionsResponse> requestProductSuggestions(@QueryMap HashMap<String, String> queryMap);
    /**
     * Recommended products, same response type as the suggestions.
     */
    @GET("/api/stores/v2/main/home-screen/recommended")
    Observable<ProductDetailsSuggestionsResponse> requestProductRecommended(@QueryMap HashMap<String, String> queryMap);
    /**
     * Product review overview, converted into RatingsResponse.
     */
    @GET("/api/products/reviews/overview")
    Observable<RatingsResponse> requestProductRatingOverView(@QueryMap HashMap<String, String> queryMap);
    /**
     * Product review listing, same type as the overview.
     */
    @GET("/api/products/reviews/all")
    Observable<RatingsResponse> requestProductRatings(@QueryMap HashMap<String, String> queryMap);
    /**
     * Single product review.
     */
    @GET("/api/products/reviews/single-review")
    Observable<RatingDetailsResponse> requestProductRatingDetails(@QueryMap HashMap<String, String> queryMap);
    /**
     * Product review reacts.
     */
    @GET("/api/products/reviews/reacts/all")
    Observable<ReactsResponse> requestProductRatingReacts(@QueryMap HashMap<String, String> queryMap);
    /**
     * Product review replies.
     */
    @GET("/api/products/reviews/replies/all")
    Observable<CommentsResponse> requestProductRatingComments(@QueryMap HashMap<String, String> queryMap);
    /**
     * A form POST whose queryMap parameter is a field map, as in the shop counterpart.
     */
    @FormUrlEncoded
    @POST("/api/products/reviews/replies/create")
    Observable<CommentResponse> requestAddProductRatingComment(@FieldMap HashMap<String, String> queryMap);
    /**
     * Reply deletion with a form body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/products/reviews/replies/delete")
    Observable<BaseResponse> requestDeleteProductRatingComment(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Review react, returning ReactResponse.
     */
    @FormUrlEncoded
    @POST("/api/products/reviews/reacts/add")
    Observable<ReactResponse> requestAddProductRatingReact(@FieldMap HashMap<String, String> queryMap);
    /**
     * Reply react, returning ReactResponse.
     */
    @FormUrlEncoded
    @POST("/api/products/reviews/reacts/react-comment")
    Observable<ReactResponse> requestAddProductRatingCommentReact(@FieldMap HashMap<String, String> queryMap);
    /**
     * Review creation returns RatingDetailsResponse.
     */
    @FormUrlEncoded
    @POST("/api/products/reviews/create")
    Observable<RatingDetailsResponse> requestAddProductRating(@FieldMap HashMap<String, String> queryMap);
    /**
     * Review update returns BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/products/reviews/update")
    Observable<BaseResponse> requestEditProductRating(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Review deletion with a form body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/products/reviews/delete")
    Observable<BaseResponse> requestDeleteProductRating(@FieldMap HashMap<String, String> fieldMap);


    //Cart
    @GET("api/stores/v2/main/cart/items")
    Observable<CartResponse> requestCart(@QueryMap HashMap<String, String> fieldMap);
    /**
     * Deleting an item converts into CartResponse, the same type the cart read returns.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/stores/v2/main/cart/delete")
    Observable<CartResponse> requestDeleteCartItem(@FieldMap HashMap<String, String> fieldMap);
    /**
     * Checkout data is read with GET and converted into CartResponse.
     */
    @GET("/api/stores/v2/main/cart/checkout")
    Observable<CartResponse> requestCheckoutData(@QueryMap HashMap<String, String> fieldMap);
    /**
     * Quantity update also converts into CartResponse.
     */
    @FormUrlEncoded
    @PUT("/api/stores/v2/main/cart/update-quantity")
    Observable<CartResponse> requestUpdateQuantity(@FieldMap HashMap<String, String> fieldMap);
    /**
     * There is no leading slash, so the path is resolved under the base URL's own path. With a
     * base path of /v1/, this goes to /v1/api/stores/...; a slash-prefixed path would replace /v1/
     * and go to /api/stores/....
     */
    @GET("api/stores/v2/main/cart/shipping-details")
    Observable<CartResponse> requestShippingDetails(@QueryMap HashMap<String, String> fieldMap);
    /**
     * Relative path like requestShippingDetails, so it follows the base URL's path.
     */
    @GET("api/stores/v2/main/cart/payment-methods")
    Observable<CartResponse> requestPaymentMethods(@QueryMap HashMap<String, String> fieldMap);
    /**
     * Confirming the order posts a CheckoutRequest body to /api/store/cart, a different prefix
     * from the stores/v2 cart reads.
     */
    @POST("/api/store/cart/confirm-order")
    Observable<CheckoutResponse> requestCheckout(@Body CheckoutRequest checkoutRequest);
    /**
     * The AddToCartRequest is serialised as the body. The response is converted into
     * AccountStatusResponse, the type requestAccountStatus also uses.
     */
    @PUT("/api/stores/v2/main/cart/add-new")
    Observable<AccountStatusResponse> requestAddToCart(@Body AddToCartRequest request);
    /**
     * Same request and response types as requestAddToCart, under the add-new-relation path.
     */
    @PUT("/api/stores/v2/main/cart/add-new-relation")
    Observable<AccountStatusResponse> requestAddToCartWithRelation(@Body AddToCartRequest request);
    /**
     * Adds several favourites at once from a serialised request object.
     */
    @POST("/api/products/favorites/add-all")
    Observable<BaseResponse> requestProductAllFavorite(@Body ProductsAllFavoriteRequest request);
    /**
     * Form POST to continue-order.
     */
    @FormUrlEncoded
    @POST("/api/store/cart/continue-order")
    Observable<BaseResponse> requestContinueOrder(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Cancels one item with a form PUT.
     */
    @FormUrlEncoded
    @PUT("/api/store/cart/cancel-order-item")
    Observable<BaseResponse> requestCancelOrderItem(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Cancels a whole order. requestCancelOrder2 further down posts to a different path under
     * orders.
     */
    @FormUrlEncoded
    @PUT("/api/store/cart/cancel-order-full")
    Observable<BaseResponse> requestCancelOrder(@FieldMap HashMap<String, String> fieldsMap);



    //Orders
    @GET("/api/stores/v2/main/orders/all")
    Observable<OrdersResponse> requestOrders(
            @QueryMap HashMap<String, String> fieldMap
    );
    /**
     * Order details and order item details both convert into OrderDetailsResponse.
     */
    @GET("/api/stores/v2/main/orders/open")
    Observable<OrderDetailsResponse> requestOrderDetails(
            @QueryMap HashMap<String, String> fieldMap
    );
    /**
     * Tracking converts into OrderTrackingResponse.
     */
    @GET("/api/stores/v2/main/orders/order-track")
    Observable<OrderTrackingResponse> requestOrderTracking(
            @QueryMap HashMap<String, String> fieldMap
    );
    /**
     * Item details reuse OrderDetailsResponse.
     */
    @GET("/api/stores/v2/main/orders/order-item-details")
    Observable<OrderDetailsResponse> requestOrderItemDetails(
            @QueryMap HashMap<String, String> fieldMap
    );



    //Wallet
    @FormUrlEncoded
    @POST
    Observable<WalletResponse> requestCampaignWallet(
            @Url String url,
            @FieldMap HashMap<String, String> queryMap
    );

    /**
     * The wallet routes use form POST even for reads, so their fields travel in the body, not the
     * URL.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/get-wallet")
    Observable<WalletResponse> requestFindWallet(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Transfer returns WalletResponse, the same type as the wallet reads.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/transfer")
    Observable<WalletResponse> requestTransfer(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Overloaded by requestWallet(Map) below. Java picks this one for an argument whose static
     * type is HashMap and the other for an argument typed only as Map, which changes both the path
     * and the response type.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/available")
    Observable<WalletResponse> requestWallet(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same path and types as requestResetNationalId, so for the same map the two send identical
     * requests.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/resat-check-id")
    Observable<AddNationalIdResponse> requestForgetNationalId(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same path and types as requestResetNationalIdVerification.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/resat-verified-code")
    Observable<NationalIdVerificationResponse> requestForgetNationalIdVerification(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Verification of the national ID outside the reset flow.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/verified-code")
    Observable<NationalIdVerificationResponse> requestNationalIdVerification(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Setting the ID returns AddNationalIdResponse.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/set-id")
    Observable<AddNationalIdResponse> requestAddNationalId(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Creates the PIN with a form POST.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/create-pin")
    Observable<BaseResponse> requestSetPinCode(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Transactions, deposit transactions and withdraw transactions post to the same path. Only the
     * fields the caller supplies can tell them apart.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/transactions")
    Observable<TransactionsResponse> requestTransactions(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same path as requestForgetPinCode.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/resat-pin")
    Observable<BaseResponse> requestResetPinCode(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same wire request as requestForgetNationalIdVerification.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/resat-verified-code")
    Observable<NationalIdVerificationResponse> requestResetNationalIdVerification(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same wire request as requestForgetNationalId.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/resat-check-id")
    Observable<AddNationalIdResponse> requestResetNationalId(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same wire request as requestResetPinCode.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/resat-pin")
    Observable<BaseResponse> requestForgetPinCode(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same path as requestTransactions.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/transactions")
    Observable<TransactionsResponse> requestDepositTransactions(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Same path as requestTransactions.
     */
    @FormUrlEncoded
    @POST("/api/profile/wallet/transactions")
    Observable<TransactionsResponse> requestWithdrawTransactions(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Takes any Map, so it is the overload chosen when the argument's static type is Map and not
     * HashMap. It posts to the cart create-wallet path and converts into CheckoutResponse.
     */
    @FormUrlEncoded
    @POST("/api/stores/v2/main/cart/create-wallet")
    Observable<CheckoutResponse> requestWallet(
            @FieldMap Map<String, String> fieldMap
    );
    @FormUrlEncoded
    @POST(".....")
    Observable<TransactionDetailsResponse> requestTransactionDetails(
            @FieldMap HashMap<String, String> fieldMap
    );


    //payment
    @FormUrlEncoded
    @POST("/api/store/cart/pay-order-full")
    Observable<PaymentKeyResponse> requestPaymentKey(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * A token request, converted into the same PaymentKeyResponse as requestPaymentKey.
     */
    @FormUrlEncoded
    @POST("/api/stores/v2/main/cart/token-pay-online")
    Observable<PaymentKeyResponse> requestPaymentToken(
            @FieldMap HashMap<String, String> fieldMap
    );

    /**
     * Overloaded with the multipart requestEditNote below on the same path. This form version
     * takes one argument and returns BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/store/cart/update-notes")
    Observable<BaseResponse> requestEditNote(@FieldMap HashMap<String, String> fieldMap);
    /**
     * The two-argument overload sends parts and a file, and converts into EditNoteResponse. A null
     * file is skipped.
     */
    @Multipart
    @PUT("/api/store/cart/update-notes")
    Observable<EditNoteResponse> requestEditNote(@PartMap HashMap<String, RequestBody> paramsMap, @Part MultipartBody.Part file);

    /**
     * Cancellation through the orders path, separate from the cart cancel routes.
     */
    @FormUrlEncoded
    @POST("/api/stores/v2/main/orders/cancel-order")
    Observable<BaseResponse> requestCancelOrder2(
            @FieldMap HashMap<String, String> fieldMap
    );
    /**
     * Takes any Map, like requestWallet(Map), and converts into CheckoutResponse.
     */
    @FormUrlEncoded
    @POST("/api/stores/v2/main/cart/create-COD")
    Observable<CheckoutResponse> requestCOD(
            @FieldMap Map<String, String> fieldMap
    );

}
