/*
 * Holds the table lists of a first sync response, one typed list per table. Gson fills them from
 * the JSON object found under the "data" key of FirstSync. Gson matches each JSON key to a field
 * by the name in SerializedName and writes the field directly, so the getters and setters serve
 * only code that reads or replaces lists afterwards. The only shared state is the list references,
 * which getters hand out and setters replace without copying. The Expose marks take effect only
 * when the Gson instance is built to exclude fields that lack Expose.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.CompanySettings;
import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.activity.TaskType;
import com.calbebex.sales.model.expense.Expense;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.login.Profile;
import com.calbebex.sales.model.news.News;
import com.calbebex.sales.model.news.NewsAttachment;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.payment.PaymentType;
import com.calbebex.sales.model.pricegroup.AccountGroup;
import com.calbebex.sales.model.pricegroup.AccountGroupToProductRate;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.model.product.ProductCategory;
import com.calbebex.sales.model.product.ProductImage;
import com.calbebex.sales.model.quotation.Quotation;
import com.calbebex.sales.model.quotation.QuotationProduct;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.model.visit.VisitFeedbackType;

import java.util.ArrayList;
import java.util.List;

/**
 * One list per table, each named in SerializedName. Every list starts as an empty ArrayList except
 * serviceProductErrorList, so the other getters return a list even when nothing was set. They can
 * still return null after a setter is passed null.
 */
public class Data {

    /**
     * Gson matches the key in SerializedName, not the Java field name. A field can be renamed
     * without changing parsing, but editing the key breaks it. When a key is missing from the
     * JSON, the list keeps this empty initial value, because Gson builds the object through its
     * no-argument constructor, which runs these initializers.
     */
    @Expose
    @SerializedName("company")
    private ArrayList<Company> company = new ArrayList<>();

    /**
     * Staff, like Area, StaffArea and Transport, is in this package, which is why it has no
     * import.
     */
    @Expose
    @SerializedName("staff")
    private ArrayList<Staff> staff = new ArrayList<>();

    /**
     * The key is the singular "expense", while the field and its getExpenses and setExpenses are
     * plural, so search by the key when matching this list to the JSON.
     */
    @Expose
    @SerializedName("expense")
    private ArrayList<Expense> expenses = new ArrayList<>();

    @Expose
    @SerializedName("expense_to_staff")
    private ArrayList<ExpenseToStaff> expenseToStaff = new ArrayList<>();

    @Expose
    @SerializedName("product_category")
    private ArrayList<ProductCategory> productCategory = new ArrayList<>();

    @Expose
    @SerializedName("product")
    private ArrayList<Product> product = new ArrayList<>();

    @Expose
    @SerializedName("product_image")
    private ArrayList<ProductImage> productImage = new ArrayList<>();

    @Expose
    @SerializedName("news")
    private ArrayList<News> news = new ArrayList<>();

    @Expose
    @SerializedName("news_attachment")
    private ArrayList<NewsAttachment> newsAttachment = new ArrayList<>();

    @Expose
    @SerializedName("account")
    private ArrayList<Account> account = new ArrayList<>();

    /**
     * Field order has no effect on parsing, since Gson matches by key, so new lists can be added
     * anywhere in the class.
     */
    @Expose
    @SerializedName("account_group")
    private ArrayList<AccountGroup> accountGroup = new ArrayList<>();

    /**
     * The field and its accessors are named priceGroups..., but the name given in SerializedName is
     * "account_group_to_product_rate". Search by either name when tracing this list.
     */
    @Expose
    @SerializedName("account_group_to_product_rate")
    private ArrayList<AccountGroupToProductRate> priceGroupsToProductRate = new ArrayList<>();

    @Expose
    @SerializedName("area")
    private ArrayList<Area> area = new ArrayList<>();

    /**
     * Each StaffArea here maps to one staff_area row through its getContentValues or
     * getBulkInsertQuery.
     */
    @Expose
    @SerializedName("staff_area")
    private ArrayList<StaffArea> staffArea = new ArrayList<>();

    /**
     * The name in SerializedName is "ordertab", not "order". Renaming it to match the field would break the
     * link.
     */
    @Expose
    @SerializedName("ordertab")
    private ArrayList<Order> order = new ArrayList<>();

    @Expose
    @SerializedName("order_product")
    private ArrayList<OrderProduct> orderProduct = new ArrayList<>();

    @Expose
    @SerializedName("order_delivery")
    private ArrayList<OrderDelivery> orderDelivery = new ArrayList<>();

    @Expose
    @SerializedName("order_delivery_product")
    private ArrayList<OrderDeliveryProduct> orderDeliveryProduct = new ArrayList<>();

    @Expose
    @SerializedName("payment_type")
    private ArrayList<PaymentType> paymentType = new ArrayList<>();

    @Expose
    @SerializedName("payment_collection")
    private ArrayList<PaymentCollection> paymentCollection = new ArrayList<>();

    @Expose
    @SerializedName("visit_feedback_type")
    private ArrayList<VisitFeedbackType> visitFeedbackType = new ArrayList<>();

    @Expose
    @SerializedName("staff_visit")
    private ArrayList<StaffVisit> staffVisit = new ArrayList<>();

    @Expose
    @SerializedName("profile")
    private ArrayList<Profile> profile = new ArrayList<>();

    /**
     * Each Transport here maps to one transport row the same way, through getContentValues or
     * getBulkInsertQuery.
     */
    @Expose
    @SerializedName("transport")
    private ArrayList<Transport> transport = new ArrayList<>();

    @Expose
    @SerializedName("task")
    private ArrayList<Task> task = new ArrayList<>();

    @Expose
    @SerializedName("task_type")
    private ArrayList<TaskType> taskType = new ArrayList<>();

    /**
     * This is the only list declared as List rather than ArrayList, so its getter and setter use
     * List. After setAccountContacts, the stored object can be any List implementation rather than
     * an ArrayList.
     */
    @Expose
    @SerializedName("account_contacts")
    private List<AccountContacts> accountContacts = new ArrayList<>();

    @Expose
    @SerializedName("quotation")
    private ArrayList<Quotation> quotation = new ArrayList<>();

    @Expose
    @SerializedName("quotation_product")
    private ArrayList<QuotationProduct> quotationProduct = new ArrayList<>();

    @Expose
    @SerializedName("log")
    private ArrayList<Log> log = new ArrayList<>();

    @Expose
    @SerializedName("company_settings")
    private ArrayList<CompanySettings> companySettings = new ArrayList<>();

    /**
     * The only list with no initial value. It stays null until setServiceProductErrorList is
     * called, so check it before iterating. It holds plain strings under the SerializedName name
     * "service_product".
     */
    @Expose
    @SerializedName("service_product")
    private ArrayList<String> serviceProductErrorList;

    /**
     * Typed with GeneralModel rather than a class of its own, unlike the other object lists, so
     * its elements carry only the fields GeneralModel declares.
     */
    @Expose
    @SerializedName("product_group")
    private ArrayList<GeneralModel> productGroup = new ArrayList<>();

    @Expose
    @SerializedName("staff_visit_to_contact")
    private ArrayList<StaffVisitToContact> staffVisitToContact = new ArrayList<>();


    /**
     * Each getter returns the stored list itself, not a copy. Adding to, removing from or clearing
     * the result changes this Data, and two callers see each other's edits.
     */
    public ArrayList<Account> getAccount() {
        return account;
    }

    /**
     * Callers get a List and cannot call ArrayList-only methods such as ensureCapacity without a
     * cast.
     */
    public List<AccountContacts> getAccountContacts() {
        return accountContacts;
    }

    public ArrayList<AccountGroup> getAccountGroup() {
        return accountGroup;
    }

    public ArrayList<Area> getArea() {
        return area;
    }

    /**
     * A missing "company" key gives an empty list here, so an empty result does not tell whether
     * the key was sent.
     */
    public ArrayList<Company> getCompany() {
        return company;
    }

    public ArrayList<CompanySettings> getCompanySettings() {
        return companySettings;
    }

    public ArrayList<ExpenseToStaff> getExpenseToStaff() {
        return expenseToStaff;
    }

    public ArrayList<Expense> getExpenses() {
        return expenses;
    }

    public ArrayList<Log> getLog() {
        return log;
    }

    public ArrayList<News> getNews() {
        return news;
    }

    public ArrayList<NewsAttachment> getNewsAttachment() {
        return newsAttachment;
    }

    public ArrayList<Order> getOrder() {
        return order;
    }

    public ArrayList<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public ArrayList<OrderDeliveryProduct> getOrderDeliveryProduct() {
        return orderDeliveryProduct;
    }

    public ArrayList<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public ArrayList<PaymentCollection> getPaymentCollection() {
        return paymentCollection;
    }

    public ArrayList<PaymentType> getPaymentType() {
        return paymentType;
    }

    public ArrayList<AccountGroupToProductRate> getPriceGroupsToProductRate() {
        return priceGroupsToProductRate;
    }

    public ArrayList<Product> getProduct() {
        return product;
    }

    public ArrayList<ProductCategory> getProductCategory() {
        return productCategory;
    }

    public ArrayList<GeneralModel> getProductGroup() {
        return productGroup;
    }

    public ArrayList<ProductImage> getProductImage() {
        return productImage;
    }

    public ArrayList<Profile> getProfile() {
        return profile;
    }

    public ArrayList<Quotation> getQuotation() {
        return quotation;
    }

    public ArrayList<QuotationProduct> getQuotationProduct() {
        return quotationProduct;
    }

    /**
     * An empty list here means the key was present with no entries, while null means the key was
     * absent or null was set. The two cases can be told apart only by testing the result for null.
     */
    public ArrayList<String> getServiceProductErrorList() {
        return serviceProductErrorList;
    }

    public ArrayList<Staff> getStaff() {
        return staff;
    }

    public ArrayList<StaffArea> getStaffArea() {
        return staffArea;
    }

    public ArrayList<StaffVisit> getStaffVisit() {
        return staffVisit;
    }

    public ArrayList<StaffVisitToContact> getStaffVisitToContact() {
        return staffVisitToContact;
    }

    public ArrayList<Task> getTask() {
        return task;
    }

    public ArrayList<TaskType> getTaskType() {
        return taskType;
    }

    public ArrayList<Transport> getTransport() {
        return transport;
    }

    public ArrayList<VisitFeedbackType> getVisitFeedbackType() {
        return visitFeedbackType;
    }


    /**
     * Setters store the reference they are given without copying, so later changes to the caller's
     * list show here too. Passing null replaces the empty default, and the matching getter then
     * returns null.
     */
    public void setAccount(ArrayList<Account> account) {
        this.account = account;
    }

    /**
     * Accepts any List, so an unmodifiable list passed here makes later edits through
     * getAccountContacts throw UnsupportedOperationException.
     */
    public void setAccountContacts(List<AccountContacts> accountContacts) {
        this.accountContacts = accountContacts;
    }

    public void setAccountGroup(ArrayList<AccountGroup> accountGroup) {
        this.accountGroup = accountGroup;
    }

    public void setArea(ArrayList<Area> area) {
        this.area = area;
    }

    public void setCompany(ArrayList<Company> company) {
        this.company = company;
    }

    public void setCompanySettings(ArrayList<CompanySettings> companySettings) {
        this.companySettings = companySettings;
    }

    public void setExpenseToStaff(ArrayList<ExpenseToStaff> expenseToStaff) {
        this.expenseToStaff = expenseToStaff;
    }

    public void setExpenses(ArrayList<Expense> expenses) {
        this.expenses = expenses;
    }

    public void setLog(ArrayList<Log> log) {
        this.log = log;
    }

    public void setNews(ArrayList<News> news) {
        this.news = news;
    }

    public void setNewsAttachment(ArrayList<NewsAttachment> newsAttachment) {
        this.newsAttachment = newsAttachment;
    }

    public void setOrder(ArrayList<Order> order) {
        this.order = order;
    }

    public void setOrderDelivery(ArrayList<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderDeliveryProduct(ArrayList<OrderDeliveryProduct> orderDeliveryProduct) {
        this.orderDeliveryProduct = orderDeliveryProduct;
    }

    public void setOrderProduct(ArrayList<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setPaymentCollection(ArrayList<PaymentCollection> paymentCollection) {
        this.paymentCollection = paymentCollection;
    }

    public void setPaymentType(ArrayList<PaymentType> paymentType) {
        this.paymentType = paymentType;
    }

    public void setPriceGroupsToProductRate(ArrayList<AccountGroupToProductRate> priceGroupsToProductRate) {
        this.priceGroupsToProductRate = priceGroupsToProductRate;
    }

    public void setProduct(ArrayList<Product> product) {
        this.product = product;
    }

    public void setProductCategory(ArrayList<ProductCategory> productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductGroup(ArrayList<GeneralModel> productGroup) {
        this.productGroup = productGroup;
    }

    public void setProductImage(ArrayList<ProductImage> productImage) {
        this.productImage = productImage;
    }

    public void setProfile(ArrayList<Profile> profile) {
        this.profile = profile;
    }

    public void setQuotation(ArrayList<Quotation> quotation) {
        this.quotation = quotation;
    }

    public void setQuotationProduct(ArrayList<QuotationProduct> quotationProduct) {
        this.quotationProduct = quotationProduct;
    }

    /**
     * Passing null returns the field to its initial state, while passing an empty list makes
     * getServiceProductErrorList return an empty list rather than null.
     */
    public void setServiceProductErrorList(ArrayList<String> serviceProductErrorList) {
        this.serviceProductErrorList = serviceProductErrorList;
    }

    public void setStaff(ArrayList<Staff> staff) {
        this.staff = staff;
    }

    public void setStaffArea(ArrayList<StaffArea> staffArea) {
        this.staffArea = staffArea;
    }

    public void setStaffVisit(ArrayList<StaffVisit> staffVisit) {
        this.staffVisit = staffVisit;
    }

    public void setStaffVisitToContact(ArrayList<StaffVisitToContact> staffVisitToContact) {
        this.staffVisitToContact = staffVisitToContact;
    }

    public void setTask(ArrayList<Task> task) {
        this.task = task;
    }

    public void setTaskType(ArrayList<TaskType> taskType) {
        this.taskType = taskType;
    }

    public void setTransport(ArrayList<Transport> transport) {
        this.transport = transport;
    }

    /**
     * Like every setter here, it does no checking, so a list holding null elements is stored as
     * given.
     */
    public void setVisitFeedbackType(ArrayList<VisitFeedbackType> visitFeedbackType) {
        this.visitFeedbackType = visitFeedbackType;
    }
}
