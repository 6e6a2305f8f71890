/*
 * Declares the Retrofit contract for the app's gateway calls. Retrofit generates the
 * implementation. Each abstract method maps to one HTTP endpoint, and most return an RxJava Single
 * that emits the decoded BaseResponseModel envelope. Methods with a fixed path resolve it against
 * the client's base URL. Methods annotated with a bare verb take the whole endpoint from the
 * caller through @Url, and any query parameters are appended to it. A few pre-session calls carry
 * a No-Authentication header. Two static helpers replace omitted arguments according to a bit
 * mask, then delegate to the matching endpoint method.
 */
package api;

import com.norsavio.mobilx.model.AccountPhoneOtpResponse;
import com.norsavio.mobilx.model.AuthUpdateRequest;
import com.norsavio.mobilx.model.ClientCreditCard;
import com.norsavio.mobilx.model.ConfirmAddCartOtpRequest;
import com.norsavio.mobilx.model.ConfirmMailOtpRequest;
import com.norsavio.mobilx.model.ConfirmMailOtpResponse;
import com.norsavio.mobilx.model.ConfirmOtpRequest;
import com.norsavio.mobilx.model.ConfirmOtpResponse;
import com.norsavio.mobilx.model.ConfirmPhoneNumberOtpRequest;
import com.norsavio.mobilx.model.ConfirmUpdateMasterpassPhoneOtpRequest;
import com.norsavio.mobilx.model.ConfirmUpdateMasterpassPhoneOtpResponse;
import com.norsavio.mobilx.model.CreateCompanyRequest;
import com.norsavio.mobilx.model.CreateCompanyResponse;
import com.norsavio.mobilx.model.CreateCustomerCreditCardPhoneNumberInfoRequest;
import com.norsavio.mobilx.model.CreateFuelSalesRequest;
import com.norsavio.mobilx.model.CreateFuelSalesResponse;
import com.norsavio.mobilx.model.CreateMasterpassLogRequest;
import com.norsavio.mobilx.model.CreateRangeCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.CreateTokenByRefreshTokenRequest;
import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.model.DeleteCardRequest;
import com.norsavio.mobilx.model.GetArchiveReasonsResponse;
import com.norsavio.mobilx.model.GetCitiesResponseItem;
import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.GetContactUsInformationResponse;
import com.norsavio.mobilx.model.GetCustomerCreditCardPhoneNumberInfo;
import com.norsavio.mobilx.model.GetDistrictsResponseItem;
import com.norsavio.mobilx.model.GetFaqCategoriesResponse;
import com.norsavio.mobilx.model.GetFaqResponse;
import com.norsavio.mobilx.model.GetFuelPumpNumberbyStationIdResponse;
import com.norsavio.mobilx.model.GetInvoiceDetailsResponse;
import com.norsavio.mobilx.model.GetInvoicePeriodsResponse;
import com.norsavio.mobilx.model.GetInvoicesResponse;
import com.norsavio.mobilx.model.GetLocalizationResponse;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.model.GetPermissionResponse;
import com.norsavio.mobilx.model.GetSettingsResponse;
import com.norsavio.mobilx.model.GetSslResponse;
import com.norsavio.mobilx.model.GetTaxAdministrationsResponseItem;
import com.norsavio.mobilx.model.GetTransactionHistoryResponse;
import com.norsavio.mobilx.model.GetTransactionResponse;
import com.norsavio.mobilx.model.GetUserNotificationsResponse;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.model.GetVehicleBrandsResponse;
import com.norsavio.mobilx.model.GetVehicleModelResponse;
import com.norsavio.mobilx.model.GetVehicleTypesResponse;
import com.norsavio.mobilx.model.GetVehicleUserLimitInfo;
import com.norsavio.mobilx.model.GetWelcomeCampaignResponse;
import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.model.MarkNotificationAsOpenedResponse;
import com.norsavio.mobilx.model.PaymentTokenResponse;
import com.norsavio.mobilx.model.ReasonGuidRequest;
import com.norsavio.mobilx.model.RegisterUserRequest;
import com.norsavio.mobilx.model.RequestOtpAddCart;
import com.norsavio.mobilx.model.StationResponse;
import com.norsavio.mobilx.model.UpdateAndDeleteNumberPhoneOtpRequest;
import com.norsavio.mobilx.model.UpdateCreditCardCollectionRequest;
import com.norsavio.mobilx.model.UpdateNumberMailOtpRequest;
import com.norsavio.mobilx.model.UpdateNumberPhoneOtpResponse;
import com.norsavio.mobilx.model.UpdatePermissionRequest;
import com.norsavio.mobilx.model.UpdateRangeCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.model.UpdateVehicleUserRequest;
import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.List;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Retrofit proxies only the abstract methods. The static helpers below are ordinary Java static
 * interface methods, called as ApiService.getCompaniesWithDefaults(api, ...), and never go through
 * the generated proxy.
 */
public interface ApiService {

    // Default-argument bridge: bit 1 of the mask means customerId was omitted.
    static Single<BaseResponseModel<List<GetCompaniesResponse>>> getCompaniesWithDefaults(ApiService api, Integer customerId, int mask, Object superCall) {
        // Callers must pass null for superCall. Any other value throws before a request is built.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCompanies");
        }
        // With mask 1 the customerId argument is ignored and null is passed. Retrofit leaves null
        // @Query values out of the URL, so the request has no customerId parameter at all. With
        // mask 0, a customerId of 7 is sent as customerId=7.
        return api.getCompanies((mask & 1) != 0 ? null : customerId);
    }

    // Default-argument bridge: bit 2 omits vehicleId, bit 4 omits isArchive (defaults to false).
    static Single<BaseResponseModel<List<VehicleFleetItem>>> getVehiclesWithDefaults(ApiService api, String customerCode, Integer vehicleId, Boolean isArchive, int mask, Object superCall) {
        // Callers must pass null for superCall here too.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVehicles");
        }
        // customerCode is always passed through unchanged, and bit 1 has no effect in this helper.
        // For example, mask 6 sends null for vehicleId, so that parameter is left out, and sends
        // isArchive=false whatever was passed. Mask 4 keeps the given vehicleId but still forces
        // isArchive=false.
        return api.getVehicles(customerCode, (mask & 2) != 0 ? null : vehicleId, (mask & 4) != 0 ? Boolean.FALSE : isArchive);
    }

    /**
     * Retrofit adds this static header only to getLocalization's request. The blank line after the
     * annotation does not detach it from the method below.
     */
    @Headers("No-Authentication: true")

    @GET("/ExampleGateway/api/Localization/GetLocalization")
    Single<BaseResponseModel<GetLocalizationResponse>> getLocalization();

    /**
     * getSsl has no No-Authentication header, so it is sent like any other session call.
     */
    @GET("/ExampleGateway/api/Ssl/GetSsl")
    Single<BaseResponseModel<List<GetSslResponse>>> getSsl();

    /**
     * Either query value may be null, and Retrofit then leaves that parameter out instead of
     * sending an empty one.
     */
    @Headers("No-Authentication: true")

    @GET("/ExampleGateway/api/Consent/GetConsent")
    Single<BaseResponseModel<GetConsentResponse>> getConsent(@Query("culture") String culture, @Query("area") String area);

    /**
     * Unlike every other method here, this one returns BaseResponseModel directly instead of
     * wrapping it in Single. Callers get the model itself, and a change to either form must update
     * every call site.
     */
    @Headers("No-Authentication: true")

    @POST("/ExampleGateway/api/Auth/CreateTokenByRefreshToken")
    BaseResponseModel<ConfirmOtpResponse> createTokenByRefreshToken(@Body CreateTokenByRefreshTokenRequest request);

    /**
     * Takes no arguments, so the request carries no query string.
     */
    @GET("/ExampleGateway/api/User/GetLoggedInUser")
    Single<BaseResponseModel<GetLoggedInUserResponse>> getLoggedInUser();

    /**
     * Same path as getLoggedInUser, plus a customerId query parameter. Because it is a primitive
     * int, the parameter is always present, including customerId=0.
     */
    @GET("/ExampleGateway/api/User/GetLoggedInUser")
    Single<BaseResponseModel<GetLoggedInUserResponse>> getLoggedInUserById(@Query("customerId") int customerId);

    /**
     * The body is serialized by the configured converter. The data part of the envelope is typed
     * Object, so callers should look only at the envelope fields.
     */
    @Headers("No-Authentication: true")

    @POST("/ExampleGateway/api/Auth/Register")
    Single<BaseResponseModel<Object>> register(@Body RegisterUserRequest registerUserModel);

    /**
     * Starts the login OTP exchange. confirmOtp below completes it.
     */
    @Headers("No-Authentication: true")

    @POST("/ExampleGateway/api/Auth/RequestOtp")
    Single<BaseResponseModel<Object>> requestOtp(@Body LoginRequest loginRequest);

    /**
     * Returns ConfirmOtpResponse, the same payload type that createTokenByRefreshToken returns.
     */
    @Headers("No-Authentication: true")

    @POST("/ExampleGateway/api/Auth/ConfirmOtp")
    Single<BaseResponseModel<ConfirmOtpResponse>> confirmOtp(@Body ConfirmOtpRequest confirmOtpRequest);

    @POST("/ExampleGateway/api/Auth/UpdateMasterpassPhoneOtp")
    Single<BaseResponseModel<Object>> updateMasterpassPhoneOtp();

    /**
     * Confirms the OTP requested by updateMasterpassPhoneOtp.
     */
    @POST("/ExampleGateway/api/Auth/ConfirmUpdateMasterpassPhoneOtp")
    Single<BaseResponseModel<ConfirmUpdateMasterpassPhoneOtpResponse>> confirmUpdateMasterpassPhoneOtp(@Body ConfirmUpdateMasterpassPhoneOtpRequest request);

    /**
     * Shares its request type with deleteAccountPhoneOtp. The two calls differ only in the path
     * they post to.
     */
    @POST("/ExampleGateway/api/Auth/UpdateNumberPhoneOtp")
    Single<BaseResponseModel<UpdateNumberPhoneOtpResponse>> updateNumberPhoneOtp(@Body UpdateAndDeleteNumberPhoneOtpRequest request);

    /**
     * Confirms the code sent by updateNumberPhoneOtp. It shares ConfirmPhoneNumberOtpRequest with
     * confirmDeleteAccountPhoneOtp.
     */
    @POST("/ExampleGateway/api/Auth/ConfirmUpdateNumberPhoneOtp")
    Single<BaseResponseModel<AccountPhoneOtpResponse>> confirmUpdateNumberPhoneOtp(@Body ConfirmPhoneNumberOtpRequest request);

    /**
     * Returns the same AccountPhoneOtpResponse type as confirmUpdateNumberPhoneOtp.
     */
    @POST("/ExampleGateway/api/Auth/DeleteAccountPhoneOtp")
    Single<BaseResponseModel<AccountPhoneOtpResponse>> deleteAccountPhoneOtp(@Body UpdateAndDeleteNumberPhoneOtpRequest request);

    /**
     * Second step after deleteAccountPhoneOtp.
     */
    @POST("/ExampleGateway/api/Auth/ConfirmDeleteAccountPhoneOtp")
    Single<BaseResponseModel<Object>> confirmDeleteAccountPhoneOtp(@Body ConfirmPhoneNumberOtpRequest request);

    /**
     * First step of the mail change. confirmUpdateNumberMailOtp completes it.
     */
    @POST("/ExampleGateway/api/Auth/UpdateNumberMailOtp")
    Single<BaseResponseModel<Object>> updateNumberMailOtp(@Body UpdateNumberMailOtpRequest request);

    @POST("/ExampleGateway/api/Auth/ConfirmUpdateNumberMailOtp")
    Single<BaseResponseModel<ConfirmMailOtpResponse>> confirmUpdateNumberMailOtp(@Body ConfirmMailOtpRequest request);

    /**
     * Sent with an empty body, since no request object is declared.
     */
    @POST("/ExampleGateway/api/Auth/DeleteAccountMailOtp")
    Single<BaseResponseModel<Object>> deleteAccountMailOtp();

    /**
     * Uses the same request and response types as confirmUpdateNumberMailOtp. Only the path
     * differs.
     */
    @POST("/ExampleGateway/api/Auth/ConfirmDeleteAccountMailOtp")
    Single<BaseResponseModel<ConfirmMailOtpResponse>> confirmDeleteAccountMailOtp(@Body ConfirmMailOtpRequest request);

    /**
     * The envelope's data is a plain list of role strings.
     */
    @GET("/ExampleGateway/api/Auth/Roles")
    Single<BaseResponseModel<List<String>>> getRoles();

    /**
     * Starts the card-add OTP exchange. confirmAddCartOtp is the second step.
     */
    @POST("/ExampleGateway/api/Auth/RequestOtpAddCart")
    Single<BaseResponseModel<Object>> requestOtpAddCart(@Body RequestOtpAddCart requestOtpAddCart);

    /**
     * Sends customerCode in the URL query and the confirmation payload as the JSON body.
     */
    @POST("/ExampleGateway/api/Auth/ConfirmAddCartOtp")
    Single<BaseResponseModel<Object>> confirmAddCartOtp(@Query("customerCode") String customerCode, @Body ConfirmAddCartOtpRequest confirmAddCartOtpRequest);

    /**
     * The customer is chosen by the query parameter, not by a field in the body.
     */
    @PUT("/ExampleGateway/api/Auth/Update")
    Single<BaseResponseModel<Object>> updateAuth(@Query("customerId") int customerId, @Body AuthUpdateRequest request);

    @GET
    Single<BaseResponseModel<PaymentTokenResponse>> getPaymentToken(@Url String url, @Query("customerCode") String customerCode);

    @GET
    Single<BaseResponseModel<GetCustomerCreditCardPhoneNumberInfo>> getCustomerCreditCardPhoneNumberInfo(@Url String url, @Query("customerCode") String customerCode);

    /**
     * Takes no arguments and returns the notification list in the envelope's data.
     */
    @GET("/ExampleGateway/api/Notification/GetUserNotifications")
    Single<BaseResponseModel<List<GetUserNotificationsResponse>>> getUserNotifications();

    /**
     * The caller-supplied url selects the endpoint. customerCode goes in the query and the request
     * in the body.
     */
    @POST
    Single<BaseResponseModel<Object>> createCustomerCreditCardPhoneNumberInfo(@Url String url, @Query("customerCode") String customerCode, @Body CreateCustomerCreditCardPhoneNumberInfoRequest request);

    /**
     * The notification id is a primitive int, so it is always sent.
     */
    @POST("/ExampleGateway/api/Notification/MarkNotificationAsOpened")
    Single<BaseResponseModel<MarkNotificationAsOpenedResponse>> markNotificationAsOpened(@Query("notificationId") int notificationId);

    /**
     * The date strings are sent exactly as the caller formats them. A null date is left out of the
     * query.
     */
    @GET
    Single<BaseResponseModel<List<GetInvoicesResponse>>> getInvoices(@Url String url, @Query("customerCode") String customerCode, @Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * The query string comes only from the caller's url.
     */
    @GET
    Single<BaseResponseModel<List<GetInvoicePeriodsResponse>>> getInvoicePeriods(@Url String url);

    /**
     * periodNumber is a String and is passed through without any conversion.
     */
    @GET
    Single<BaseResponseModel<GetInvoiceDetailsResponse>> getInvoiceDetails(@Url String url, @Query("customerCode") String customerCode, @Query("periodNumber") String periodNumber);

    /**
     * Returns the card list from the caller-chosen endpoint.
     */
    @GET
    Single<BaseResponseModel<List<ClientCreditCard>>> getClientCreditCards(@Url String url, @Query("customerCode") String customerCode);

    /**
     * The dotted names Paging.Page and Paging.PageSize are sent literally. Both are ints, so every
     * request carries a page and a page size.
     */
    @GET("/ExampleGateway/api/LogInfos/GetVehicleUserLimitInfo")
    Single<BaseResponseModel<GetVehicleUserLimitInfo>> getVehicleUserLimitInfo(@Query("vehicleId") int vehicleId, @Query("Paging.Page") int page, @Query("Paging.PageSize") int pageSize);

    /**
     * The endpoint comes from the caller's url.
     */
    @POST
    Single<BaseResponseModel<Object>> deleteCreditCard(@Url String url, @Query("customerCode") String customerCode, @Body DeleteCardRequest request);

    /**
     * Same signature and body type as deleteCreditCard. Only the caller's url decides which
     * endpoint receives the DeleteCardRequest.
     */
    @POST
    Single<BaseResponseModel<Object>> postCardRequest(@Url String url, @Query("customerCode") String customerCode, @Body DeleteCardRequest request);

    /**
     * Carries no body. Both values travel in the query, for example customerCode=X&id=5 appended
     * to the given url.
     */
    @POST
    Single<BaseResponseModel<Object>> postByCustomerCodeAndId(@Url String url, @Query("customerCode") String customerCode, @Query("id") int id);

    /**
     * Endpoint from the caller's url, with customerCode in the query and the update in the body.
     */
    @POST
    Single<BaseResponseModel<Object>> updateCreditCardCollection(@Url String url, @Query("customerCode") String customerCode, @Body UpdateCreditCardCollectionRequest request);

    /**
     * The vehicle user to confirm is named only by the query parameter, and no body is sent.
     */
    @POST("/ExampleGateway/api/VehicleUser/Confirm")
    Single<BaseResponseModel<Object>> confirmVehicleUser(@Query("vehicleUserId") int vehicleUserId);

    /**
     * Same url, customerCode and body pattern as updateRangeCustomerCreditCardInfo, each with its
     * own request type.
     */
    @POST
    Single<BaseResponseModel<Object>> createRangeCustomerCreditCardInfo(@Url String url, @Query("customerCode") String customerCode, @Body CreateRangeCustomerCreditCardInfoRequest request);

    @POST
    Single<BaseResponseModel<Object>> updateRangeCustomerCreditCardInfo(@Url String url, @Query("customerCode") String customerCode, @Body UpdateRangeCustomerCreditCardInfoRequest request);

    /**
     * The caller's url selects the endpoint.
     */
    @POST
    Single<BaseResponseModel<Object>> createMasterpassLog(@Url String url, @Query("customerCode") String customerCode, @Body CreateMasterpassLogRequest request);

    @POST
    Single<BaseResponseModel<CreateFuelSalesResponse>> createFuelSales(@Url String url, @Body CreateFuelSalesRequest request);

    @Multipart
    @POST("/ExampleGateway/api/ContactUs/CreateContactUsForm")
    Single<BaseResponseModel<Object>> createContactUsForm(@Part List<MultipartBody.Part> base64Files, @Part("SubjectTypeId") int subjectTypeId, @Part("VehiclePlateId") Integer vehiclePlateId, @Part("Message") String message);

    /**
     * Returns the category list used by getFaq.
     */
    @GET("/ExampleGateway/api/FaqCategory/GetFaqCategories")
    Single<BaseResponseModel<List<GetFaqCategoriesResponse>>> getFaqCategories();

    /**
     * A null categoryId leaves the parameter out. A value of 3 sends categoryId=3.
     */
    @GET("/ExampleGateway/api/Faq/GetFaq")
    Single<BaseResponseModel<List<GetFaqResponse>>> getFaq(@Query("categoryId") Integer categoryId);

    /**
     * No arguments. The contact details come back in the envelope's data.
     */
    @GET("/ExampleGateway/api/ContactUs/GetContactUsInformation")
    Single<BaseResponseModel<GetContactUsInformationResponse>> getContactUsInformation();

    /**
     * transactionId is an int and is always sent.
     */
    @GET("/ExampleGateway/api/Sales/GetTransaction")
    Single<BaseResponseModel<GetTransactionResponse>> getTransaction(@Query("transactionId") int transactionId);

    /**
     * Returns the envelope with the settings in its data.
     */
    @GET("/ExampleGateway/api/Settings/GetSettings")
    Single<BaseResponseModel<GetSettingsResponse>> getSettings();

    /**
     * The Integer, Boolean and String filters are left out when null, while page and pageSize are
     * always sent. The parameter list matches getTransactionHistoryPdf, so changes must be made to
     * both.
     */
    @GET("/ExampleGateway/api/Sales/GetTransactionHistory")
    Single<BaseResponseModel<GetTransactionHistoryResponse>> getTransactionHistory(@Query("customerCode") String customerCode, @Query("selectedVehicleId") Integer selectedVehicleId, @Query("Paging.Page") int page, @Query("Paging.PageSize") int pageSize, @Query("isSuccess") Boolean isSuccess, @Query("dateStart") String dateStart, @Query("dateEnd") String dateEnd);

    @Streaming
    @GET("/ExampleGateway/api/Sales/GetTransactionHistoryPDF")
    Single<Response<ResponseBody>> getTransactionHistoryPdf(@Query("customerCode") String customerCode, @Query("selectedVehicleId") Integer selectedVehicleId, @Query("Paging.Page") int page, @Query("Paging.PageSize") int pageSize, @Query("isSuccess") Boolean isSuccess, @Query("dateStart") String dateStart, @Query("dateEnd") String dateEnd);

    /**
     * Either coordinate may be null, in which case it is left out of the query.
     */
    @GET("/ExampleGateway/api/Station/GetStationsbyLocation")
    Single<BaseResponseModel<List<StationResponse>>> getStationsByLocation(@Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Takes the same coordinate parameters as getStationsByLocation, but calls a different path.
     */
    @GET("/ExampleGateway/api/Station/GetAllStations")
    Single<BaseResponseModel<List<StationResponse>>> getAllStations(@Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Its response type is shared with updatePermission.
     */
    @GET("/ExampleGateway/api/User/GetPermission")
    Single<BaseResponseModel<GetPermissionResponse>> getPermission();

    /**
     * Returns the permission state in the same shape as getPermission.
     */
    @POST("/ExampleGateway/api/User/UpdatePermission")
    Single<BaseResponseModel<GetPermissionResponse>> updatePermission(@Body UpdatePermissionRequest request);

    /**
     * Null names or coordinates are left out of the query individually.
     */
    @GET("/ExampleGateway/api/Station/GetStationsbyDistrictandCityName")
    Single<BaseResponseModel<List<StationResponse>>> getStationsByDistrictAndCityName(@Query("districtName") String districtName, @Query("cityName") String cityName, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Returns a single station rather than a list.
     */
    @GET("/ExampleGateway/api/Station/GetNearestStationbyLocation")
    Single<BaseResponseModel<StationResponse>> getNearestStation(@Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Takes no arguments.
     */
    @GET("/ExampleGateway/api/Campaign/GetWelcomeCampaign")
    Single<BaseResponseModel<GetWelcomeCampaignResponse>> getWelcomeCampaign();

    /**
     * stationId is a primitive int and is always present in the query.
     */
    @GET("/ExampleGateway/api/Station/GetFuelPumpNumberbyStationId")
    Single<BaseResponseModel<GetFuelPumpNumberbyStationIdResponse>> getFuelPumpNumberByStationId(@Query("stationId") int stationId);

    /**
     * getVehiclesWithDefaults wraps this call to fill in the vehicleId and isArchive defaults.
     */
    @GET("/ExampleGateway/api/Fleets/GetVehicles")
    Single<BaseResponseModel<List<VehicleFleetItem>>> getVehicles(@Query("customerCode") String customerCode, @Query("vehicleId") Integer vehicleId, @Query("isArchive") Boolean isArchive);

    /**
     * getCompaniesWithDefaults calls this with a null customerId when bit 1 of its mask is set.
     */
    @GET("/ExampleGateway/api/Fleets/GetCompanies")
    Single<BaseResponseModel<List<GetCompaniesResponse>>> getCompanies(@Query("customerId") Integer customerId);

    /**
     * The body is the nested VehicleDriver type, not a full CreateVehicleRequest. The vehicle is
     * identified in the query.
     */
    @POST("/ExampleGateway/api/Fleets/AddVehicleUser")
    Single<BaseResponseModel<Object>> addVehicleUser(@Query("customerCode") String customerCode, @Query("vehicleId") int vehicleId, @Body CreateVehicleRequest.VehicleDriver vehicleDriver);

    /**
     * A DELETE that carries its identifiers only in the query string.
     */
    @DELETE("/ExampleGateway/api/Fleets/DeleteVehicleUser")
    Single<BaseResponseModel<Object>> deleteVehicleUser(@Query("customerCode") String customerCode, @Query("vehicleUserId") int vehicleUserId);

    /**
     * Returns the reasons offered when archiving a vehicle with setArchive.
     */
    @GET("/ExampleGateway/api/Fleets/GetArchiveReasons")
    Single<BaseResponseModel<List<GetArchiveReasonsResponse>>> getArchiveReasons();

    @GET("/ExampleGateway/api/VehicleUser/GetUserVehicles")
    Single<BaseResponseModel<List<GetUserVehiclesResponse>>> getUserVehicles();

    /**
     * id is an int and is always sent.
     */
    @GET("/ExampleGateway/api/VehicleInformations/GetTypes")
    Single<BaseResponseModel<List<GetVehicleTypesResponse>>> getVehicleTypes(@Query("id") int id);

    /**
     * id is an int and is always sent.
     */
    @GET("/ExampleGateway/api/VehicleInformations/GetBrands")
    Single<BaseResponseModel<List<GetVehicleBrandsResponse>>> getVehicleBrands(@Query("id") int id);

    /**
     * Both brandId and id are primitive ints, so both are always in the query.
     */
    @GET("/ExampleGateway/api/VehicleInformations/GetModels")
    Single<BaseResponseModel<List<GetVehicleModelResponse>>> getVehicleModels(@Query("brandId") int brandId, @Query("id") int id);

    /**
     * customerCode goes in the query and the vehicle data in the body.
     */
    @POST("/ExampleGateway/api/Fleets/CreateVehicle")
    Single<BaseResponseModel<Object>> createVehicle(@Query("customerCode") String customerCode, @Body CreateVehicleRequest createVehicleRequest);

    /**
     * The vehicle is chosen by vehicleId in the query.
     */
    @PUT("/ExampleGateway/api/Fleets/UpdateVehicle")
    Single<BaseResponseModel<Object>> updateVehicle(@Query("vehicleId") int vehicleId, @Body UpdateVehicleRequest updateVehicleRequest);

    /**
     * isActive is a primitive boolean, so the query always has isActive=true or isActive=false.
     */
    @PUT("/ExampleGateway/api/Fleets/SetVehicleActiveStatus")
    Single<BaseResponseModel<Object>> setVehicleActiveStatus(@Query("customerCode") String customerCode, @Query("vehicleId") int vehicleId,
                                                             @Query("isActive") boolean isActive);
    /**
     * The archive reason travels in the body.
     */
    @PUT("/ExampleGateway/api/Fleets/SetArchive")
    Single<BaseResponseModel<Object>> setArchive(@Query("customerCode") String customerCode, @Query("vehicleId") int vehicleId, @Body ReasonGuidRequest reasonGuidRequest);

    /**
     * SetUnArchive declares no body, so the PUT is sent with an empty one.
     */
    @PUT("/ExampleGateway/api/Fleets/SetUnArchive")
    Single<BaseResponseModel<Object>> setUnArchive(@Query("customerCode") String customerCode, @Query("vehicleId") int vehicleId);

    /**
     * The vehicle user is identified by the query and the changes travel in the body.
     */
    @PUT("/ExampleGateway/api/Fleets/UpdateVehicleUser")
    Single<BaseResponseModel<Object>> updateVehicleUser(@Query("customerCode") String customerCode, @Query("vehicleUserId") int vehicleUserId, @Body UpdateVehicleUserRequest updateVehicleUserRequest);

    /**
     * Uses the same request type as updateCompany. Only this call returns a typed
     * CreateCompanyResponse.
     */
    @POST("/ExampleGateway/api/Company/CreateCompany")
    Single<BaseResponseModel<CreateCompanyResponse>> createCompany(@Body CreateCompanyRequest createCompanyRequest);

    /**
     * Reuses CreateCompanyRequest as the body. The company to change is chosen by customerId in
     * the query.
     */
    @PUT("/ExampleGateway/api/Company/UpdateCompany")
    Single<BaseResponseModel<Object>> updateCompany(@Query("customerId") int customerId, @Body CreateCompanyRequest createCompanyRequest);

    /**
     * The company is identified only by the query parameter.
     */
    @DELETE("/ExampleGateway/api/Company/DeleteCompany")
    Single<BaseResponseModel<Object>> deleteCompany(@Query("customerId") int customerId);

    /**
     * A null cityName leaves the parameter out of the query.
     */
    @GET("/ExampleGateway/api/Company/GetTaxAdministrations")
    Single<BaseResponseModel<List<GetTaxAdministrationsResponseItem>>> getTaxAdministrations(@Query("cityName") String cityName);

    /**
     * The parameter name is sent exactly as written, with a capital C, unlike getConsent's
     * lowercase culture.
     */
    @GET("/ExampleGateway/api/Address/GetCities")
    Single<BaseResponseModel<List<GetCitiesResponseItem>>> getCities(@Query("Culture") String culture);

    /**
     * Districts are looked up by city name, not by a city id.
     */
    @GET("/ExampleGateway/api/Address/GetDistricts")
    Single<BaseResponseModel<List<GetDistrictsResponseItem>>> getDistricts(@Query("cityName") String cityName);

}
