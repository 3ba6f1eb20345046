/*
 * Declares the server endpoints as Retrofit methods, and ApiClient builds a working implementation
 * with Retrofit.create. Calls run through ApiClient's OkHttp client, so each request also carries
 * its query parameters and, for authenticated services, its header. Paths have no leading slash
 * and resolve under the base URL. Each method only builds a Call, which the caller executes or
 * enqueues once, for example with a BaseRetrofitCallback. In the form-encoded methods each @Field
 * becomes one form field; int and boolean fields are always sent, while a null String field is
 * left out.
 */
package com.calbebex.sales.network;

import com.calbebex.sales.model.PdfTemplate;
import com.calbebex.sales.model.ServiceById;
import com.calbebex.sales.model.ServiceRequestById;
import com.calbebex.sales.model.attendance.UserAttendanceResponse;
import com.calbebex.sales.model.expense.ExpenseResponse;
import com.calbebex.sales.model.firstsync.Data;
import com.calbebex.sales.model.firstsync.FirstSync;
import com.calbebex.sales.model.forgotpassword.ForgotPassword;
import com.calbebex.sales.model.login.Login;
import com.calbebex.sales.model.logout.Logout;
import com.calbebex.sales.model.order.OrderResponse;
import com.calbebex.sales.model.order.OrderResponseForId;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.payment.PaymentCollectionResponse;
import com.calbebex.sales.model.product.ProductResponse;
import com.calbebex.sales.model.quotation.QuotationResponse;
import com.calbebex.sales.model.quotation.QuotationResponseForId;
import com.calbebex.sales.model.report.OutstandingResponse;
import com.calbebex.sales.model.report.ReportResponse;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.model.response.InsertedServerResponse;
import com.calbebex.sales.model.response.TableResponse;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.VisitResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface RetrofitInterfaces {
  /**
   * Password sign-in under the oauth path. The grant type, client id and secret come from the
   * caller, and the returned Login carries the access and refresh tokens.
   */
  @FormUrlEncoded
  @POST("oauth/access_token")
  Call<Login> login(@Field("username") String username,
                    @Field("password") String password,
                    @Field("grant_type") String grantType,
                    @Field("client_id") String clientId,
                    @Field("client_secret") String clientSecret,
                    @Field("device_name") String deviceName, @Field("app_version") String appVersion, @Field("db_version") String dbVersion,
                    @Field("fcm_id") String fcmId);

  /**
   * BaseRetrofitCallback calls this on a 401 with grant_type refresh_token, then stores the access
   * and refresh tokens of the returned Login.
   */
  @FormUrlEncoded
  @POST("loginWithRefreshToken")
  Call<Login> loginWithRefreshToken(@Field("refresh_token") String refreshToken,
                                    @Field("username") String username,
                                    @Field("grant_type") String grantType,
                                    @Field("client_id") String clientId,
                                    @Field("client_secret") String clientSecret);

  /**
   * Sends both a username and an email field; either may be null and is then omitted.
   */
  @FormUrlEncoded
  @POST("forgotPassword")
  Call<ForgotPassword> forgotPassword(@Field("username") String userName, @Field("email") String email);

  @GET
  Call<ResponseBody> downloadAttachment(@Url String fileUrl);

  /**
   * With no parameters and no form encoding, the POST goes out with an empty body.
   */
  @POST("logout")
  Call<Logout> logout();

  /**
   * The boolean is sent as the text true or false.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/firstSync")
  Call<FirstSync> firstSync(@Field("tables") String tables, @Field("fcm_id") String fcmId, @Field("is_first_iteration") boolean isFirstIteration);

  /**
   * The attendance travels as one string field whose format is set by the caller.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/saveStaffAttendance")
  Call<UserAttendanceResponse> saveAttendance(@Field("staff_attendance") String attendanceObject);

  /**
   * Tables are named in one string field, as in firstSync.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getData")
  Call<TableResponse> getData(@Field("tables") String tables);

  /**
   * Same path as sendDataWithAttachment, but form-encoded with the data in one field.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/saveData")
  Call<InsertedServerResponse> sendData(@Field("data") String data);

  /**
   * Multipart form of saveData: data is one part, and each map entry becomes another part named by
   * its key, with the content type its RequestBody carries.
   */
  @Multipart
  @POST("common/sales/ws/1.1.0/saveData")
  Call<InsertedServerResponse> sendDataWithAttachment(@Part("data") RequestBody data, @PartMap Map<String, RequestBody> partMap);

  /**
   * Paged lookup: the page number is always sent, and a null search is omitted. The lookups below
   * follow the same search and page pattern.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getStaffData")
  Call<CommonResponse> getStaffData(@Field("search") String userName, @Field("page") int currentPage);

  /**
   * The path here is getProduct, while the method named getProduct below posts to
   * getCatelougeProduct.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getProduct")
  Call<CommonResponse> getProductName(@Field("product_group_id") int groupId, @Field("search") String search, @Field("page") int currentPage);

  /**
   * Besides search and page, the int staff_id is always sent, so 0 still goes to the server as 0.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getAccount")
  Call<CommonResponse> getAccount(@Field("search") String account, @Field("staff_id") int staffID, @Field("page") int currentPage);

  /**
   * The int account_id is always sent, even when 0.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getAccountContacts")
  Call<CommonResponse> getAccountContacts(@Field("search") String account_contact, @Field("account_id") int accountID, @Field("page") int currentPage);

  /**
   * The Java parameter service_type_id is sent under the field name search.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getServiceType")
  Call<CommonResponse> getServiceType(@Field("search") String service_type_id, @Field("company_id") int companyId, @Field("page") int currentPage);

  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getProductGroup")
  Call<CommonResponse> getProductGroup(@Field("search") String product_group, @Field("page") int currentPage);

  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getCompany")
  Call<CommonResponse> getCompany(@Field("search") String company, @Field("page") int currentPage);

  /**
   * Takes no input and posts an empty body.
   */
  @POST("common/sales/ws/1.1.0/getCompanyAndProductGroup")
  Call<CommonResponse> getCompanyAndProductGroup();

  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getProductCategory")
  Call<CommonResponse> getProductCategory(@Field("search") String category, @Field("page") int currentPage);

  /**
   * Catalogue search is paged by offset rather than page; category_id is a String and is left out
   * when null.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getCatelougeProduct")
  Call<ProductResponse> getProduct(@Field("search_string") String searchString, @Field("category_id") String categoryId,
                                   @Field("offset") int offset);

  /**
   * Report filters are Strings and may be null; only offset, an int, is always sent.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getSaleReport")
  Call<ReportResponse> getSalesReport(@Field("from_date") String fromDate, @Field("to_date") String toDate, @Field("account_id") String accountId,
                                      @Field("sort_by") String sortBy, @Field("product_name") String productName, @Field("offset") int offset);


  /**
   * The int fills {quotationId}, and no body fields are sent; Retrofit URL-encodes path values.
   */
  @POST("common/sales/ws/1.1.0/getQuotationById/{quotationId}")
  Call<QuotationResponseForId> getQuotationDetail(@Path("quotationId") int quotationId);

  /**
   * Every filter here, offset included, is a String, so any of them may be left out as null. The
   * Java parameter orderStatus is sent as quotation_status.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getQuotationFilter")
  Call<QuotationResponse> getQuotationFilter(@Field("search") String searchString, @Field("from_date") String fromDate, @Field("to_date") String toDate,
                                             @Field("from_amount") String fromAmount, @Field("to_amount") String toAmount, @Field("quotation_status") String orderStatus,
                                             @Field("owner") String owner, @Field("offset") String offset);

  /**
   * Order filters are Strings; attribute and sales_type are sent alongside the shared date,
   * amount, status, owner and offset fields.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getOrderFilter")
  Call<OrderResponse> getOrderFilter(@Field("search") String searchString, @Field("from_date") String fromDate, @Field("to_date") String toDate,
                                     @Field("from_amount") String fromAmount, @Field("to_amount") String toAmount, @Field("order_status") String orderStatus,
                                     @Field("attribute") String attribute, @Field("sales_type") String salesType, @Field("owner") String owner, @Field("offset") String offset);

  /**
   * Visit filters add account_id and visit_feedback_type_id to the same String filter set.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getVisitFilter")
  Call<VisitResponse> getVisitFilter(@Field("search") String searchString, @Field("account_id") String accountId, @Field("visit_feedback_type_id") String visitFeedbackTypeId,
                                     @Field("from_date") String fromDate, @Field("to_date") String toDate, @Field("sales_type") String salesType,
                                     @Field("owner") String owner, @Field("offset") String offset);

  /**
   * Payment filters use status and payment_type_id and have no owner field.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getPaymentCollectionFilter")
  Call<PaymentCollectionResponse> getPaymentCollectionFilter(@Field("search") String searchString, @Field("payment_type_id") String typeId, @Field("from_date") String fromDate,
                                                             @Field("to_date") String toDate, @Field("from_amount") String fromAmount, @Field("to_amount") String toAmount,
                                                             @Field("status") String status, @Field("attribute") String attribute, @Field("offset") String offset);

  /**
   * Expense filters have no search or owner field; expense_id is sent with the dates, amounts and
   * offset.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getExpenseToStaffFilter")
  Call<ExpenseResponse> getExpenseToStaffFilter(@Field("expense_id") String expenseId, @Field("from_date") String fromDate, @Field("to_date") String toDate,
                                                @Field("from_amount") String fromAmount, @Field("to_amount") String toAmount,
                                                @Field("offset") String offset);

  // OUTSTANDING REPORT
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getAccountOutstandingReport")
  Call<OutstandingResponse> getOutstandingReport(@Field("account_id") String accountId,
                                                 @Field("before_days") String beforeDays,
                                                 @Field("company_name") String companyName);

  // ORDER REPORT
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getOrderReport")
  Call<ReportResponse> getOrderReport(@Field("from_date") String fromDate, @Field("to_date") String toDate, @Field("account_id") String accountId,
                                      @Field("sort_by") String sortBy, @Field("product_name") String productName, @Field("offset") int offset, @Field("product_group_id") String productGroupId, @Field("company_id") String companyId);

  // PENDING REPORT
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getPendingReport")
  Call<ReportResponse> getPendingReport(@Field("account_id") String accountId, @Field("product_name") String productName, @Field("offset") int offset, @Field("product_group_id") String productGroupId, @Field("company_id") String companyId);

  // SERVICE REQUEST TICKET
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getAllServiceRequest")
  Call<CommonResponse> getAllServiceRequest(@Field("search") String search, @Field("service_request_status") String Status,
                                            @Field("from_date") String fromDate, @Field("to_date") String toDate,
                                            @Field("offset") int offset);

  /**
   * The int fills {id}, and nothing else is sent.
   */
  @POST("common/sales/ws/1.1.0/getServiceRequestById/{id}")
  Call<ServiceRequestById> getServiceRequestById(@Path("id") int requestId);

  /**
   * Paged lookup of service request numbers by search text.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getServiceRequestNo")
  Call<CommonResponse> getServiceRequestNo(@Field("search") String search,@Field("page") int currentPage);

  /**
   * Same path as saveServiceRequest plus an id segment; the request travels as one string field.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/saveServiceRequest/{id}")
  Call<CommonResponse> updateServiceRequest(@Path("id") int id, @Field("service_request") String data);

  /**
   * Has no id segment but sends the same service_request field.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/saveServiceRequest")
  Call<CommonResponse> saveServiceRequest(@Field("service_request") String data);



  /**
   * Sends only the new status for the request whose id fills the path.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/updateServiceRequestStatus/{id}")
  Call<CommonResponse> updateServiceRequestStatus(@Path("id") int id, @Field("service_request_status") String Status);

  // SERVICES
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getAllService")
  Call<CommonResponse> getAllService(@Field("search") String search, @Field("service_status") String Status,
                                     @Field("service_for") String serviceFor,
                                     @Field("offset") int offset);

  /**
   * Fetches one service by the int in {id}.
   */
  @POST("common/sales/ws/1.1.0/getServiceById/{id}")
  Call<ServiceById> getServiceById(@Path("id") int requestId);

  /**
   * Paged lookup of service numbers, like getServiceRequestNo.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getServiceNo")
  Call<CommonResponse> getServiceNo(@Field("search") String search,@Field("page") int currentPage);

  /**
   * Same path as saveService plus an id segment; the service string goes as one field.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/saveService/{id}")
  Call<CommonResponse> saveServiceById(@Path("id") int id, @Field("service") String data);

  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/saveService")
  Call<CommonResponse> saveService(@Field("service") String data);

  /**
   * Status update for the service whose id fills the path.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/updateServiceStatus/{id}")
  Call<CommonResponse> updateServiceStatus(@Path("id") int id, @Field("service_status") String Status);

  /**
   * Posts under the oauth path like login, and the reply is parsed with the ForgotPassword model.
   */
  @FormUrlEncoded
  @POST("oauth/changePassword")
  Call<ForgotPassword> changePassword(@Field("email") String email, @Field("old_password") String oldPassword, @Field("new_password") String newPassword,
                                      @Field("confirm_password") String confirmPassword);

  //machine parameter
    @FormUrlEncoded
    @POST("common/sales/ws/1.1.0/getMachineType")
    Call<CommonResponse> getMachineType(@Field("search") String search,@Field("page") int page);

    /**
     * The machine parameter lookups share the search and page fields of the other lookups.
     */
    @FormUrlEncoded
    @POST("common/sales/ws/1.1.0/getMachineMake")
    Call<CommonResponse> getMachineMake(@Field("search") String search,@Field("page") int page);

    @FormUrlEncoded
    @POST("common/sales/ws/1.1.0/getMachineModel")
    Call<CommonResponse> getMachineModel(@Field("search") String search,@Field("page") int page);


    @FormUrlEncoded
    @POST("common/sales/ws/1.1.0/getMachineController")
    Call<CommonResponse> getMachineController(@Field("search") String search,@Field("page") int page);

    @FormUrlEncoded
    @POST("common/sales/ws/1.1.0/getPhValue")
    Call<CommonResponse> getPhValue(@Field("search") String search,@Field("page") int page);

    /**
     * This is the last machine parameter lookup. The history calls after it send two String
     * fields, min_id and min_utp, with the second bound from a Java parameter named maxID.
     */
    @FormUrlEncoded
    @POST("common/sales/ws/1.1.0/getConcentration")
    Call<CommonResponse> getConcentration(@Field("search") String search,@Field("page") int page);
    // History Sync requests
  @POST("common/sales/ws/1.1.0/getNewsHistory")
  Call<Data> getNewsHistory();

  // ORDER SYNC
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getOrderHistory")
  Call<OrderResponse> getOrderHistory(@Field("min_id") String minID, @Field("min_utp") String maxID);

  /**
   * The int fills {orderId}, and the reply is parsed as OrderResponseForId, not OrderResponse.
   */
  @POST("common/sales/ws/1.1.0/getOrderById/{orderId}")
  Call<OrderResponseForId> getOrderDetail(@Path("orderId") int orderId);

  // QUOTATION SYNC
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getQuotationHistory")
  Call<QuotationResponse> getQuotationHistory(@Field("min_id") String minID, @Field("min_utp") String maxID);

  // VISIT SYNC
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getVisitHistory")
  Call<VisitResponse> getVisitHistory(@Field("min_id") String minID, @Field("min_utp") String maxID);

  /**
   * The id is a String path value. Retrofit throws an exception for a null path value and encodes
   * reserved characters such as a slash.
   */
  @POST("common/sales/ws/1.1.0/getVisitById/{visitId}")
  Call<StaffVisit> getVisitDetail(@Path("visitId") String visitId);

  // PAYMENT COLLECTION SYNC
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getPaymentCollectionHistory")
  Call<PaymentCollectionResponse> getPaymentCollectionHistory(@Field("min_id") String minID, @Field("min_utp") String maxID);

  /**
   * The same String path rules apply as in getVisitDetail.
   */
  @POST("common/sales/ws/1.1.0/getPaymentCollectionById/{paymentId}")
  Call<PaymentCollection> getPaymentCollectionDetail(@Path("paymentId") String paymentId);

  // EXPENSE SYNC
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/getExpenseToStaffHistory")
  Call<ExpenseResponse> getExpenseToStaffHistory(@Field("min_id") String minID, @Field("min_utp") String maxID);

  /**
   * This posts to resyncOrderById and parses the reply as OrderResponse, unlike getOrderDetail.
   */
  @POST("common/sales/ws/1.1.0/resyncOrderById/{orderId}")
  Call<OrderResponse> getReSyncOrderById(@Path("orderId") int orderId);

  /**
   * The int service_id is always sent, and the reply is parsed into a PdfTemplate.
   */
  @FormUrlEncoded
  @POST("common/sales/ws/1.1.0/generatePdf")
  Call<PdfTemplate> generatePdf(@Field("service_id") int service_id);

}
