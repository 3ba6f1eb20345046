/*
 * Models a reply made of a result string and a nested Data object that holds one list per record
 * type, under the keys "expense_to_staff", "account", "account_contacts", "order",
 * "payment_collection", "staff_visit", "staff_track" and "task". Data here is the nested class
 * below, not the firstsync Data used by CommonResponse and TableResponse.
 */
package com.calbebex.sales.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.tracking.StaffTrack;
import com.calbebex.sales.model.visit.StaffVisit;

import java.util.ArrayList;

public class InsertedServerResponse {
    /**
     * result is only stored here; callers interpret its value.
     */
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * data has no initializer, so a reply without "data" leaves it null, even though the lists
     * inside Data start empty.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Data is a non-static inner class, so each instance belongs to an enclosing
     * InsertedServerResponse; creating one from outside needs an outer instance, e.g. response.new
     * Data().
     */
    public class Data {
        @SerializedName("expense_to_staff")
        @Expose
        private ArrayList<ExpenseToStaff> expenseToStaffs = new ArrayList<>();
        @SerializedName("account")
        @Expose
        private ArrayList<Account> accounts = new ArrayList<>();
        @SerializedName("account_contacts")
        @Expose
        private ArrayList<AccountContacts> accountContacts = new ArrayList<>();
        @SerializedName("order")
        @Expose
        private ArrayList<Order> orders = new ArrayList<>();
        @SerializedName("payment_collection")
        @Expose
        private ArrayList<PaymentCollection> paymentCollections = new ArrayList<>();
        @SerializedName("staff_visit")
        @Expose
        private ArrayList<StaffVisit> staffVisits = new ArrayList<>();
        @SerializedName("staff_track")
        @Expose
        private ArrayList<StaffTrack> staffTracks = new ArrayList<>();
        /**
         * task keeps a singular name, as do getTask and setTask, though it holds a list like the
         * other fields.
         */
        @SerializedName("task")
        @Expose
        private ArrayList<Task> task = new ArrayList<>();

        /**
         * Getters return the live lists, so a caller that adds or removes entries changes this
         * object.
         */
        public ArrayList<AccountContacts> getAccountContacts() {
            return accountContacts;
        }

        public ArrayList<Account> getAccounts() {
            return accounts;
        }

        public ArrayList<ExpenseToStaff> getExpenseToStaffs() {
            return expenseToStaffs;
        }

        public ArrayList<Order> getOrders() {
            return orders;
        }

        public ArrayList<PaymentCollection> getPaymentCollections() {
            return paymentCollections;
        }

        public ArrayList<StaffTrack> getStaffTracks() {
            return staffTracks;
        }

        public ArrayList<StaffVisit> getStaffVisits() {
            return staffVisits;
        }

        public ArrayList<Task> getTask() {
            return task;
        }

        public void setAccountContacts(ArrayList<AccountContacts> accountContacts) {
            this.accountContacts = accountContacts;
        }

        public void setAccounts(ArrayList<Account> accounts) {
            this.accounts = accounts;
        }

        public void setExpenseToStaffs(ArrayList<ExpenseToStaff> expenseToStaffs) {
            this.expenseToStaffs = expenseToStaffs;
        }

        public void setOrders(ArrayList<Order> orders) {
            this.orders = orders;
        }

        public void setPaymentCollections(ArrayList<PaymentCollection> paymentCollections) {
            this.paymentCollections = paymentCollections;
        }

        public void setStaffTracks(ArrayList<StaffTrack> staffTracks) {
            this.staffTracks = staffTracks;
        }

        public void setStaffVisits(ArrayList<StaffVisit> staffVisits) {
            this.staffVisits = staffVisits;
        }

        public void setTask(ArrayList<Task> task) {
            this.task = task;
        }
    }
}
