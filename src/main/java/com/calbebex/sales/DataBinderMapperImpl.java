/*
 * Turns a layout resource id plus its root view into the binding object for that layout, and turns
 * a layout tag string back into a resource id. The viewIdToIndex table maps each LayoutIds value
 * to a local index from 1 to 124. getDataBinder reads the root view's tag and uses that index to
 * pick one of three factory methods, which checks the tag against one exact string before building
 * the binding. getLayoutId does the reverse lookup through the tagToId map in LayoutTagLookup. The
 * index constants, both tables and the three switches must be changed together whenever a layout
 * is added or removed.
 */
package com.calbebex.sales;

import app.resources.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbebex.sales.databinding.MainScaffoldBindingImpl;
import com.calbebex.sales.databinding.RecyclerToolbarBinding;
import com.calbebex.sales.databinding.ContactAddBinding;
import com.calbebex.sales.databinding.AccountAddBinding;
import com.calbebex.sales.databinding.ToolbarFormBinding;
import com.calbebex.sales.databinding.ToolbarFormBinding2;
import com.calbebex.sales.databinding.SalesFormBinding;
import com.calbebex.sales.databinding.ProfileFormBinding;
import com.calbebex.sales.databinding.ProfileFormBinding2;
import com.calbebex.sales.databinding.ButtonPanelImplBinding;
import com.calbebex.sales.databinding.ListScreenBinding5;
import com.calbebex.sales.databinding.FrameToolbarBinding;
import com.calbebex.sales.databinding.SalesListBinding3;
import com.calbebex.sales.databinding.ContentWithToolbarBinding;
import com.calbebex.sales.databinding.ProgressStateBinding;
import com.calbebex.sales.databinding.ToolbarFabBinding;
import com.calbebex.sales.databinding.SignInFormBindingImpl;
import com.calbebex.sales.databinding.NavigationDrawerBinding;
import com.calbebex.sales.databinding.SyncTabbedPagerBinding;
import com.calbebex.sales.databinding.DashboardBindingImpl;
import com.calbebex.sales.databinding.MainScreenBinding;
import com.calbebex.sales.databinding.SalesListFragmentBinding;
import com.calbebex.sales.databinding.ProgressToolbarBinding;
import com.calbebex.sales.databinding.ActionButtonsBinding;
import com.calbebex.sales.databinding.MainScreenBindingImpl;
import com.calbebex.sales.databinding.ListScreenBindingImpl;
import com.calbebex.sales.databinding.SalesCardBindingImpl;
import com.calbebex.sales.databinding.TabbedPagerBinding2;
import com.calbebex.sales.databinding.FormWithToolbarBinding;
import com.calbebex.sales.databinding.SyncStatusBinding2;
import com.calbebex.sales.databinding.SyncTabsBinding;
import com.calbebex.sales.databinding.PagerWithStatusBinding;
import com.calbebex.sales.databinding.ImageCardBinding;
import com.calbebex.sales.databinding.ToolbarActionBinding;
import com.calbebex.sales.databinding.CoordinatorFormBinding;
import com.calbebex.sales.databinding.DetailToolbarBinding;
import com.calbebex.sales.databinding.SplitFrameBinding;
import com.calbebex.sales.databinding.FormBinding;
import com.calbebex.sales.databinding.FormBindingImpl;
import com.calbebex.sales.databinding.HeaderItemBinding;
import com.calbebex.sales.databinding.DetailScreenBinding;
import com.calbebex.sales.databinding.EmptyStateBindingImpl;
import com.calbebex.sales.databinding.SalesSummaryBinding;
import com.calbebex.sales.databinding.EmptyListBinding;
import com.calbebex.sales.databinding.ListScreenBinding;
import com.calbebex.sales.databinding.SalesListBinding;
import com.calbebex.sales.databinding.FormInputBinding;
import com.calbebex.sales.databinding.TextListBinding;
import com.calbebex.sales.databinding.ListWithFabBinding;
import com.calbebex.sales.databinding.SwipeListBinding;
import com.calbebex.sales.databinding.ListContentBindingImpl;
import com.calbebex.sales.databinding.RecyclerContentBindingImpl;
import com.calbebex.sales.databinding.RecyclerPageBindingImpl;
import com.calbebex.sales.databinding.CoordinatorRecyclerBinding;
import com.calbebex.sales.databinding.SwipeListWithStatesBinding;
import com.calbebex.sales.databinding.DetailScrollBinding2;
import com.calbebex.sales.databinding.RecyclerScreenBinding2;
import com.calbebex.sales.databinding.RecyclerSimpleBinding;
import com.calbebex.sales.databinding.ListScreenBinding4;
import com.calbebex.sales.databinding.RefreshableListBinding;
import com.calbebex.sales.databinding.CoordinatorListBinding;
import com.calbebex.sales.databinding.ListCoordinatorBinding;
import com.calbebex.sales.databinding.EmptyStateListBinding;
import com.calbebex.sales.databinding.RecyclerScreenBinding3;
import com.calbebex.sales.databinding.ListRefreshBindingImpl;
import com.calbebex.sales.databinding.EmptyStateSyncBinding;
import com.calbebex.sales.databinding.ListStateBinding;
import com.calbebex.sales.databinding.FormContentBindingImpl;
import com.calbebex.sales.databinding.ImageTextBinding;
import com.calbebex.sales.databinding.LoginFormBinding;
import com.calbebex.sales.databinding.LoginFormBindingImpl;
import com.calbebex.sales.databinding.EditFormBinding;
import com.calbebex.sales.databinding.RadioGroupBinding;
import com.calbebex.sales.databinding.ConstraintListBinding;
import com.calbebex.sales.databinding.EmptyStateItemBinding;
import com.calbebex.sales.databinding.ButtonRowBinding;
import com.calbebex.sales.databinding.SearchFormBindingImpl;
import com.calbebex.sales.databinding.SyncStatusBindingImpl;
import com.calbebex.sales.databinding.SettingsRowBindingImpl;
import com.calbebex.sales.databinding.ImageTextRowBinding;
import com.calbebex.sales.databinding.StatsWithLineBinding;
import com.calbebex.sales.databinding.CheckableRowEditBinding;
import com.calbebex.sales.databinding.HorizontalLineSummaryBinding;
import com.calbebex.sales.databinding.SummaryBinding;
import com.calbebex.sales.databinding.SummaryCardBinding2;
import com.calbebex.sales.databinding.HorizontalLineFormBinding;
import com.calbebex.sales.databinding.TextInputFormBinding;
import com.calbebex.sales.databinding.HeaderRowLineBinding;
import com.calbebex.sales.databinding.SaleItemBinding;
import com.calbebex.sales.databinding.CheckBinding;
import com.calbebex.sales.databinding.ButtonsBindingImpl;
import com.calbebex.sales.databinding.ProgressItemBinding2;
import com.calbebex.sales.databinding.ScrollSummaryBinding;
import com.calbebex.sales.databinding.ItemSummaryBindingImpl;
import com.calbebex.sales.databinding.IconRowBinding;
import com.calbebex.sales.databinding.SalesSummaryBinding2;
import com.calbebex.sales.databinding.ItemDetailBindingImpl;
import com.calbebex.sales.databinding.SummaryCardBinding;
import com.calbebex.sales.databinding.DetailCardBinding;
import com.calbebex.sales.databinding.SalesReportItemBinding;
import com.calbebex.sales.databinding.TwoTextItemBinding;
import com.calbebex.sales.databinding.ImageTextBinding2;
import com.calbebex.sales.databinding.ItemHeaderBindingImpl;
import com.calbebex.sales.databinding.SalesItemBindingImpl;
import com.calbebex.sales.databinding.PairTextBindingImpl;
import com.calbebex.sales.databinding.LinearDetailBinding;
import com.calbebex.sales.databinding.SingleTextLinearBinding;
import com.calbebex.sales.databinding.CheckableFrameBinding;
import com.calbebex.sales.databinding.SearchableFormBinding;
import com.calbebex.sales.databinding.TextCellBinding;
import com.calbebex.sales.databinding.BarrierLayoutBinding;
import com.calbebex.sales.databinding.ScrollableTextBinding;
import com.calbebex.sales.databinding.SpinnerFormBinding;
import com.calbebex.sales.databinding.FilterFormImplBinding;
import com.calbebex.sales.databinding.SummaryBinding2;
import com.calbebex.sales.databinding.BarrierBinding;
import com.calbebex.sales.databinding.ItemBindingImpl;
import com.calbebex.sales.databinding.FormFieldsBinding2;
import com.calbebex.sales.databinding.FormScreenBinding;
import com.calbebex.sales.databinding.CheckableItemBindingImpl;
import com.calbebex.sales.databinding.TimelineBinding;
import com.calbebex.sales.databinding.SalesItemBinding;
import com.calbebex.sales.databinding.AppBarBindingImpl;
import com.calbebex.sales.databinding.SingleViewBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when the class is initialized, so
 * all instances behave the same and no setup call is needed before getDataBinder or getLayoutId.
 * It answers only for the 124 layouts listed here. For any other layout id, both getDataBinder
 * overloads return null, and collectDependencies names one further mapper that the data binding
 * runtime can consult as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 124 with no gaps. Zero is never used as an index, which matters
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not
   * above 0 as an unknown layout. The index also picks the factory method through (index - 1) /
   * 50, so renumbering can move a layout into a different switch. These values must stay constants
   * declared with literal values, because the factory switches use them as case labels.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLEADMENU = 1;

  /**
   * The numbering follows the alphabetical order of the layout names inside the tag strings. For
   * example, activity_account_lead_menu is 1, activity_account_report is 2 and
   * activity_add_account_contact is 3. Inserting a new layout in that order shifts every later
   * index by one. That shift can carry the layouts at 50 and 100 across a factory boundary, so
   * their cases would have to move as well.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTREPORT = 2;

  private static final int LAYOUT_ACTIVITYADDACCOUNTCONTACT = 3;

  private static final int LAYOUT_ACTIVITYADDACCOUNTNEW = 4;

  private static final int LAYOUT_ACTIVITYADDEXPENSE = 5;

  private static final int LAYOUT_ACTIVITYADDPAYMENTCOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYADDTASK = 7;

  private static final int LAYOUT_ACTIVITYCONFIRMSERVICE = 8;

  private static final int LAYOUT_ACTIVITYCONFIRMSERVICEREQUEST = 9;

  private static final int LAYOUT_ACTIVITYDEVICEERROR = 10;

  private static final int LAYOUT_ACTIVITYDISPATCHPRODUCTLIST = 11;

  private static final int LAYOUT_ACTIVITYFILEPICKER = 12;

  private static final int LAYOUT_ACTIVITYFILTERPRODUCT = 13;

  private static final int LAYOUT_ACTIVITYFILTERTASK = 14;

  private static final int LAYOUT_ACTIVITYFIRSTSYNC = 15;

  private static final int LAYOUT_ACTIVITYGEOTAG = 16;

  /**
   * Worked routing for index 17: getDataBinder computes (17 - 1) / 50 = 0 and calls
   * createBindingGroupOne. That method's case for this constant accepts only the tag
   * "layout/activity_login_0" and returns a SignInFormBindingImpl built from the given component
   * and view.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 18;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 19;

  private static final int LAYOUT_ACTIVITYORDERREPORT = 20;

  private static final int LAYOUT_ACTIVITYOUTSTANDINGREPORT = 21;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONDETAIL = 22;

  private static final int LAYOUT_ACTIVITYPENDINGREPORT = 23;

  private static final int LAYOUT_ACTIVITYPERMISSIONDETAIL = 24;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 25;

  private static final int LAYOUT_ACTIVITYPRODUCTSLIST = 26;

  private static final int LAYOUT_ACTIVITYPUNCHIN = 27;

  private static final int LAYOUT_ACTIVITYQUOTATIONALLDETAILS = 28;

  private static final int LAYOUT_ACTIVITYREPORTGENERATE = 29;

  private static final int LAYOUT_ACTIVITYSALESREPORT = 30;

  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSERVICEREQUESTDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 33;

  private static final int LAYOUT_ACTIVITYTRACKINGDIALOG = 34;

  private static final int LAYOUT_ACTIVITYUPDATETASK = 35;

  private static final int LAYOUT_ACTIVITYVISITDETAIL = 36;

  private static final int LAYOUT_APPBARNAVIGATION = 37;

  private static final int LAYOUT_CONTENTACCCONTACTADDUPDATE = 38;

  private static final int LAYOUT_CONTENTACCOUNTADDNEW = 39;

  private static final int LAYOUT_EMPTYLAYOUT = 40;

  private static final int LAYOUT_FRAGMENTACCOUNTACTION = 41;

  private static final int LAYOUT_FRAGMENTACCOUNTCONTACT = 42;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 43;

  private static final int LAYOUT_FRAGMENTACCOUNTLIST = 44;

  private static final int LAYOUT_FRAGMENTACTIVITY = 45;

  private static final int LAYOUT_FRAGMENTCATALOG = 46;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 47;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 48;

  private static final int LAYOUT_FRAGMENTEXPENSE = 49;

  /**
   * Index 50 is the highest value routed to createBindingGroupOne, since (50 - 1) / 50 = 0 in
   * integer division. The next constant, 51, gives 1 and goes to createBindingGroupTwo. If a
   * constant crosses this boundary but its case stays in the old factory, the lookup falls through
   * that factory's switch and getDataBinder returns null for a layout it should handle.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 50;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 51;

  private static final int LAYOUT_FRAGMENTORDERDISPATCH = 52;

  private static final int LAYOUT_FRAGMENTORDERLIST = 53;

  private static final int LAYOUT_FRAGMENTORDERLOG = 54;

  private static final int LAYOUT_FRAGMENTPAYMENTCOLLECTION = 55;

  private static final int LAYOUT_FRAGMENTPAYMENTCOLLECTIONDETAIL = 56;

  private static final int LAYOUT_FRAGMENTQUOTATIONDETAIL = 57;

  private static final int LAYOUT_FRAGMENTQUOTATIONLOG = 58;

  private static final int LAYOUT_FRAGMENTSERVICEDETAIL = 59;

  private static final int LAYOUT_FRAGMENTSERVICELIST = 60;

  private static final int LAYOUT_FRAGMENTSERVICELOG = 61;

  private static final int LAYOUT_FRAGMENTSERVICEREQUESTDETAIL = 62;

  private static final int LAYOUT_FRAGMENTSERVICEREQUESTLIST = 63;

  private static final int LAYOUT_FRAGMENTSERVICEREQUESTLOG = 64;

  /**
   * Index 65 in the middle of the second range: (65 - 1) / 50 = 1, so createBindingGroupTwo
   * handles it. That method accepts only "layout/fragment_task_0" and builds a
   * ListRefreshBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTTASK = 65;

  private static final int LAYOUT_FRAGMENTVIEWQUOTATION = 66;

  private static final int LAYOUT_FRAGMENTVISITLIST = 67;

  /**
   * Indices 68 to 77 cover the layouts whose names start with layout_. They fall inside the second
   * range only because of their alphabetical position between the fragment_ layouts and log_list.
   */
  private static final int LAYOUT_LAYOUTCONVERTTOCUSTOMER = 68;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 69;

  private static final int LAYOUT_LAYOUTFILTEREXPECTEDCLOSINGDATEVIEW = 70;

  private static final int LAYOUT_LAYOUTFILTERFROMTODATEVIEW = 71;

  private static final int LAYOUT_LAYOUTFILTERPRICEVIEW = 72;

  private static final int LAYOUT_LAYOUTFILTERSALESTYPEVIEW = 73;

  private static final int LAYOUT_LAYOUTPRODUCTCOMPANYWISESTOCKDIALOG = 74;

  private static final int LAYOUT_LAYOUTSOMETHINGWENTWRONG = 75;

  private static final int LAYOUT_LAYOUTSYNCNOWVIEW = 76;

  private static final int LAYOUT_LAYOUTVISITFEEDBACKTYPE = 77;

  private static final int LAYOUT_LOGLIST = 78;

  private static final int LAYOUT_NAVHEADERMAIN = 79;

  private static final int LAYOUT_PRODUCTDETAILIMAGEVIEW = 80;

  private static final int LAYOUT_ROWACCOUNTCONTACT = 81;

  private static final int LAYOUT_ROWACTIVITYLAYOUT = 82;

  private static final int LAYOUT_ROWCONTACTUSLAYOUT = 83;

  private static final int LAYOUT_ROWCUSTOMER = 84;

  private static final int LAYOUT_ROWDISPATCHFRAGMENT = 85;

  private static final int LAYOUT_ROWEXPENSELAYOUT = 86;

  private static final int LAYOUT_ROWFILTERACTIVITYPERIOD = 87;

  private static final int LAYOUT_ROWFILTERLEFTLAYOUT = 88;

  private static final int LAYOUT_ROWFILTERMYACTIVITYLAYOUT = 89;

  private static final int LAYOUT_ROWFILTERRIGHTLAYOUT = 90;

  private static final int LAYOUT_ROWLOGOUTDIALOGS = 91;

  private static final int LAYOUT_ROWNEWSATTACHMENTLAYOUT = 92;

  private static final int LAYOUT_ROWNEWSLAYOUT = 93;

  private static final int LAYOUT_ROWORDERLISTLAYOUT = 94;

  private static final int LAYOUT_ROWORDERLOG = 95;

  private static final int LAYOUT_ROWORDERPRODUCTDETAIL = 96;

  private static final int LAYOUT_ROWORDERSALESREPORT = 97;

  private static final int LAYOUT_ROWOUTSTANDINGREPORT = 98;

  private static final int LAYOUT_ROWPAYMENTCOLLECTION = 99;

  /**
   * Index 100 closes the second range: (100 - 1) / 50 = 1 still selects createBindingGroupTwo.
   * Index 101 on the next line gives 100 / 50 = 2 and selects createBindingGroupThree.
   */
  private static final int LAYOUT_ROWPENDINGREPORT = 100;

  private static final int LAYOUT_ROWPRODUCTCOMPANYWISESTOCKLAYOUT = 101;

  private static final int LAYOUT_ROWPRODUCTLAYOUTGRID = 102;

  private static final int LAYOUT_ROWPRODUCTLAYOUTLIST = 103;

  private static final int LAYOUT_ROWQUOTATIONLISTLAYOUT = 104;

  private static final int LAYOUT_ROWQUOTATIONLOG = 105;

  private static final int LAYOUT_ROWQUOTATIONPRODUCTDETAIL = 106;

  private static final int LAYOUT_ROWREPORTLISTVIEW = 107;

  private static final int LAYOUT_ROWSEARCHABLESPINNER = 108;

  private static final int LAYOUT_ROWSERVICEBLASERPRODUCTLAYOUT = 109;

  private static final int LAYOUT_ROWSERVICELISTLAYOUT = 110;

  private static final int LAYOUT_ROWSERVICELOG = 111;

  private static final int LAYOUT_ROWSERVICEPRODUCTLAYOUT = 112;

  private static final int LAYOUT_ROWSERVICEREGOFIXLAYOUT = 113;

  private static final int LAYOUT_ROWSERVICERENISHAWLAYOUT = 114;

  private static final int LAYOUT_ROWSERVICEREQUESTDETAILPRODUCTLAYOUT = 115;

  private static final int LAYOUT_ROWSERVICEREQUESTLISTLAYOUT = 116;

  private static final int LAYOUT_ROWSERVICEREQUESTLOG = 117;

  private static final int LAYOUT_ROWSERVICEREQUESTPRODUCTLAYOUT = 118;

  private static final int LAYOUT_ROWSERVICEZOLLERLAYOUT = 119;

  private static final int LAYOUT_ROWTASKLAYOUT = 120;

  private static final int LAYOUT_ROWVISITDETAILSLOG = 121;

  private static final int LAYOUT_ROWVISITLISTLAYOUT = 122;

  /**
   * Worked routing for index 123: (123 - 1) / 50 = 2, so createBindingGroupThree runs. A view
   * tagged "layout/toolbar_0" gets an AppBarBindingImpl, and any other tag on that view raises an
   * IllegalArgumentException.
   */
  private static final int LAYOUT_TOOLBAR = 123;

  /**
   * Highest index; group three therefore holds 24 layouts, 101 to 124. An index of 125 would still
   * give (125 - 1) / 50 = 2 and land in createBindingGroupThree. An index of 151 would give 3, a
   * value getDataBinder's switch has no case for, so that layout would get null.
   */
  private static final int LAYOUT_VIEWHORIZONTALLINE = 124;

  /**
   * Keyed by the resource id from LayoutIds and valued by the local index above. The initial
   * capacity of 124 matches the number of puts in the static block below. Ids that were never put
   * read back as 0, which getDataBinder relies on to turn away layouts this mapper does not
   * handle.
   */
  private static final SparseIntArray viewIdToIndex = new SparseIntArray(124);

  static {
    // Each put ties one resource id to one index, and the order of the puts has no effect on
    // lookups. SparseIntArray.put replaces the value for a key already present. If two LayoutIds
    // constants held the same value, only the later index would survive, and the earlier layout
    // would be routed to the wrong factory case.
    viewIdToIndex.put(LayoutIds.ACTIVITY_ACCOUNT_LEAD_MENU, LAYOUT_ACTIVITYACCOUNTLEADMENU);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ACCOUNT_REPORT, LAYOUT_ACTIVITYACCOUNTREPORT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ADD_ACCOUNT_CONTACT, LAYOUT_ACTIVITYADDACCOUNTCONTACT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ADD_ACCOUNT_NEW, LAYOUT_ACTIVITYADDACCOUNTNEW);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ADD_EXPENSE, LAYOUT_ACTIVITYADDEXPENSE);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ADD_PAYMENT_COLLECTION, LAYOUT_ACTIVITYADDPAYMENTCOLLECTION);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ADD_TASK, LAYOUT_ACTIVITYADDTASK);
    viewIdToIndex.put(LayoutIds.ACTIVITY_CONFIRM_SERVICE, LAYOUT_ACTIVITYCONFIRMSERVICE);
    viewIdToIndex.put(LayoutIds.ACTIVITY_CONFIRM_SERVICE_REQUEST, LAYOUT_ACTIVITYCONFIRMSERVICEREQUEST);
    viewIdToIndex.put(LayoutIds.ACTIVITY_DEVICE_ERROR, LAYOUT_ACTIVITYDEVICEERROR);
    viewIdToIndex.put(LayoutIds.ACTIVITY_DISPATCH_PRODUCT_LIST, LAYOUT_ACTIVITYDISPATCHPRODUCTLIST);
    viewIdToIndex.put(LayoutIds.ACTIVITY_FILE_PICKER, LAYOUT_ACTIVITYFILEPICKER);
    viewIdToIndex.put(LayoutIds.ACTIVITY_FILTER_PRODUCT, LAYOUT_ACTIVITYFILTERPRODUCT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_FILTER_TASK, LAYOUT_ACTIVITYFILTERTASK);
    viewIdToIndex.put(LayoutIds.ACTIVITY_FIRST_SYNC, LAYOUT_ACTIVITYFIRSTSYNC);
    viewIdToIndex.put(LayoutIds.ACTIVITY_GEO_TAG, LAYOUT_ACTIVITYGEOTAG);
    viewIdToIndex.put(LayoutIds.ACTIVITY_LOGIN, LAYOUT_ACTIVITYLOGIN);
    viewIdToIndex.put(LayoutIds.ACTIVITY_NAVIGATION, LAYOUT_ACTIVITYNAVIGATION);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ORDER_DETAILS, LAYOUT_ACTIVITYORDERDETAILS);
    viewIdToIndex.put(LayoutIds.ACTIVITY_ORDER_REPORT, LAYOUT_ACTIVITYORDERREPORT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_OUTSTANDING_REPORT, LAYOUT_ACTIVITYOUTSTANDINGREPORT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_PAYMENT_COLLECTION_DETAIL, LAYOUT_ACTIVITYPAYMENTCOLLECTIONDETAIL);
    viewIdToIndex.put(LayoutIds.ACTIVITY_PENDING_REPORT, LAYOUT_ACTIVITYPENDINGREPORT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_PERMISSION_DETAIL, LAYOUT_ACTIVITYPERMISSIONDETAIL);
    viewIdToIndex.put(LayoutIds.ACTIVITY_PRODUCT_DETAIL, LAYOUT_ACTIVITYPRODUCTDETAIL);
    viewIdToIndex.put(LayoutIds.ACTIVITY_PRODUCTS_LIST, LAYOUT_ACTIVITYPRODUCTSLIST);
    viewIdToIndex.put(LayoutIds.ACTIVITY_PUNCH_IN, LAYOUT_ACTIVITYPUNCHIN);
    viewIdToIndex.put(LayoutIds.ACTIVITY_QUOTATION_ALL_DETAILS, LAYOUT_ACTIVITYQUOTATIONALLDETAILS);
    viewIdToIndex.put(LayoutIds.ACTIVITY_REPORT_GENERATE, LAYOUT_ACTIVITYREPORTGENERATE);
    viewIdToIndex.put(LayoutIds.ACTIVITY_SALES_REPORT, LAYOUT_ACTIVITYSALESREPORT);
    viewIdToIndex.put(LayoutIds.ACTIVITY_SERVICE_DETAIL, LAYOUT_ACTIVITYSERVICEDETAIL);
    viewIdToIndex.put(LayoutIds.ACTIVITY_SERVICE_REQUEST_DETAIL, LAYOUT_ACTIVITYSERVICEREQUESTDETAIL);
    viewIdToIndex.put(LayoutIds.ACTIVITY_SPLASH_SCREEN, LAYOUT_ACTIVITYSPLASHSCREEN);
    viewIdToIndex.put(LayoutIds.ACTIVITY_TRACKING_DIALOG, LAYOUT_ACTIVITYTRACKINGDIALOG);
    viewIdToIndex.put(LayoutIds.ACTIVITY_UPDATE_TASK, LAYOUT_ACTIVITYUPDATETASK);
    viewIdToIndex.put(LayoutIds.ACTIVITY_VISIT_DETAIL, LAYOUT_ACTIVITYVISITDETAIL);
    viewIdToIndex.put(LayoutIds.APP_BAR_NAVIGATION, LAYOUT_APPBARNAVIGATION);
    viewIdToIndex.put(LayoutIds.CONTENT_ACC_CONTACT_ADD_UPDATE, LAYOUT_CONTENTACCCONTACTADDUPDATE);
    viewIdToIndex.put(LayoutIds.CONTENT_ACCOUNT_ADD_NEW, LAYOUT_CONTENTACCOUNTADDNEW);
    viewIdToIndex.put(LayoutIds.EMPTY_LAYOUT, LAYOUT_EMPTYLAYOUT);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ACCOUNT_ACTION, LAYOUT_FRAGMENTACCOUNTACTION);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ACCOUNT_CONTACT, LAYOUT_FRAGMENTACCOUNTCONTACT);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ACCOUNT_DETAIL, LAYOUT_FRAGMENTACCOUNTDETAIL);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ACCOUNT_LIST, LAYOUT_FRAGMENTACCOUNTLIST);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ACTIVITY, LAYOUT_FRAGMENTACTIVITY);
    viewIdToIndex.put(LayoutIds.FRAGMENT_CATALOG, LAYOUT_FRAGMENTCATALOG);
    viewIdToIndex.put(LayoutIds.FRAGMENT_CHANGE_PASSWORD, LAYOUT_FRAGMENTCHANGEPASSWORD);
    viewIdToIndex.put(LayoutIds.FRAGMENT_CONTACT_US, LAYOUT_FRAGMENTCONTACTUS);
    viewIdToIndex.put(LayoutIds.FRAGMENT_EXPENSE, LAYOUT_FRAGMENTEXPENSE);
    // Last put whose index lies in the first factory's range. Every put above it maps to an index
    // from 1 to 50, and every put below maps to 51 or higher.
    viewIdToIndex.put(LayoutIds.FRAGMENT_NEWS, LAYOUT_FRAGMENTNEWS);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ORDER_DETAIL, LAYOUT_FRAGMENTORDERDETAIL);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ORDER_DISPATCH, LAYOUT_FRAGMENTORDERDISPATCH);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ORDER_LIST, LAYOUT_FRAGMENTORDERLIST);
    viewIdToIndex.put(LayoutIds.FRAGMENT_ORDER_LOG, LAYOUT_FRAGMENTORDERLOG);
    viewIdToIndex.put(LayoutIds.FRAGMENT_PAYMENT_COLLECTION, LAYOUT_FRAGMENTPAYMENTCOLLECTION);
    viewIdToIndex.put(LayoutIds.FRAGMENT_PAYMENT_COLLECTION_DETAIL, LAYOUT_FRAGMENTPAYMENTCOLLECTIONDETAIL);
    viewIdToIndex.put(LayoutIds.FRAGMENT_QUOTATION_DETAIL, LAYOUT_FRAGMENTQUOTATIONDETAIL);
    viewIdToIndex.put(LayoutIds.FRAGMENT_QUOTATION_LOG, LAYOUT_FRAGMENTQUOTATIONLOG);
    viewIdToIndex.put(LayoutIds.FRAGMENT_SERVICE_DETAIL, LAYOUT_FRAGMENTSERVICEDETAIL);
    viewIdToIndex.put(LayoutIds.FRAGMENT_SERVICE_LIST, LAYOUT_FRAGMENTSERVICELIST);
    viewIdToIndex.put(LayoutIds.FRAGMENT_SERVICE_LOG, LAYOUT_FRAGMENTSERVICELOG);
    viewIdToIndex.put(LayoutIds.FRAGMENT_SERVICE_REQUEST_DETAIL, LAYOUT_FRAGMENTSERVICEREQUESTDETAIL);
    viewIdToIndex.put(LayoutIds.FRAGMENT_SERVICE_REQUEST_LIST, LAYOUT_FRAGMENTSERVICEREQUESTLIST);
    viewIdToIndex.put(LayoutIds.FRAGMENT_SERVICE_REQUEST_LOG, LAYOUT_FRAGMENTSERVICEREQUESTLOG);
    viewIdToIndex.put(LayoutIds.FRAGMENT_TASK, LAYOUT_FRAGMENTTASK);
    viewIdToIndex.put(LayoutIds.FRAGMENT_VIEW_QUOTATION, LAYOUT_FRAGMENTVIEWQUOTATION);
    viewIdToIndex.put(LayoutIds.FRAGMENT_VISIT_LIST, LAYOUT_FRAGMENTVISITLIST);
    viewIdToIndex.put(LayoutIds.LAYOUT_CONVERT_TO_CUSTOMER, LAYOUT_LAYOUTCONVERTTOCUSTOMER);
    viewIdToIndex.put(LayoutIds.LAYOUT_EMPTY_VIEW, LAYOUT_LAYOUTEMPTYVIEW);
    viewIdToIndex.put(LayoutIds.LAYOUT_FILTER_EXPECTED_CLOSING_DATE_VIEW, LAYOUT_LAYOUTFILTEREXPECTEDCLOSINGDATEVIEW);
    viewIdToIndex.put(LayoutIds.LAYOUT_FILTER_FROM_TO_DATE_VIEW, LAYOUT_LAYOUTFILTERFROMTODATEVIEW);
    viewIdToIndex.put(LayoutIds.LAYOUT_FILTER_PRICE_VIEW, LAYOUT_LAYOUTFILTERPRICEVIEW);
    viewIdToIndex.put(LayoutIds.LAYOUT_FILTER_SALES_TYPE_VIEW, LAYOUT_LAYOUTFILTERSALESTYPEVIEW);
    viewIdToIndex.put(LayoutIds.LAYOUT_PRODUCT_COMPANY_WISE_STOCK_DIALOG, LAYOUT_LAYOUTPRODUCTCOMPANYWISESTOCKDIALOG);
    viewIdToIndex.put(LayoutIds.LAYOUT_SOMETHING_WENT_WRONG, LAYOUT_LAYOUTSOMETHINGWENTWRONG);
    viewIdToIndex.put(LayoutIds.LAYOUT_SYNC_NOW_VIEW, LAYOUT_LAYOUTSYNCNOWVIEW);
    viewIdToIndex.put(LayoutIds.LAYOUT_VISIT_FEEDBACK_TYPE, LAYOUT_LAYOUTVISITFEEDBACKTYPE);
    viewIdToIndex.put(LayoutIds.LOG_LIST, LAYOUT_LOGLIST);
    viewIdToIndex.put(LayoutIds.NAV_HEADER_MAIN, LAYOUT_NAVHEADERMAIN);
    viewIdToIndex.put(LayoutIds.PRODUCT_DETAIL_IMAGEVIEW, LAYOUT_PRODUCTDETAILIMAGEVIEW);
    viewIdToIndex.put(LayoutIds.ROW_ACCOUNT_CONTACT, LAYOUT_ROWACCOUNTCONTACT);
    viewIdToIndex.put(LayoutIds.ROW_ACTIVITY_LAYOUT, LAYOUT_ROWACTIVITYLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_CONTACT_US_LAYOUT, LAYOUT_ROWCONTACTUSLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_CUSTOMER, LAYOUT_ROWCUSTOMER);
    viewIdToIndex.put(LayoutIds.ROW_DISPATCH_FRAGMENT, LAYOUT_ROWDISPATCHFRAGMENT);
    viewIdToIndex.put(LayoutIds.ROW_EXPENSE_LAYOUT, LAYOUT_ROWEXPENSELAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_FILTER_ACTIVITY_PERIOD, LAYOUT_ROWFILTERACTIVITYPERIOD);
    viewIdToIndex.put(LayoutIds.ROW_FILTER_LEFT_LAYOUT, LAYOUT_ROWFILTERLEFTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_FILTER_MY_ACTIVITY_LAYOUT, LAYOUT_ROWFILTERMYACTIVITYLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_FILTER_RIGHT_LAYOUT, LAYOUT_ROWFILTERRIGHTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_LOGOUT_DIALOGS, LAYOUT_ROWLOGOUTDIALOGS);
    viewIdToIndex.put(LayoutIds.ROW_NEWS_ATTACHMENT_LAYOUT, LAYOUT_ROWNEWSATTACHMENTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_NEWS_LAYOUT, LAYOUT_ROWNEWSLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_ORDER_LIST_LAYOUT, LAYOUT_ROWORDERLISTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_ORDER_LOG, LAYOUT_ROWORDERLOG);
    viewIdToIndex.put(LayoutIds.ROW_ORDER_PRODUCT_DETAIL, LAYOUT_ROWORDERPRODUCTDETAIL);
    viewIdToIndex.put(LayoutIds.ROW_ORDER_SALES_REPORT, LAYOUT_ROWORDERSALESREPORT);
    viewIdToIndex.put(LayoutIds.ROW_OUTSTANDING_REPORT, LAYOUT_ROWOUTSTANDINGREPORT);
    viewIdToIndex.put(LayoutIds.ROW_PAYMENT_COLLECTION, LAYOUT_ROWPAYMENTCOLLECTION);
    viewIdToIndex.put(LayoutIds.ROW_PENDING_REPORT, LAYOUT_ROWPENDINGREPORT);
    viewIdToIndex.put(LayoutIds.ROW_PRODUCT_COMPANY_WISE_STOCK_LAYOUT, LAYOUT_ROWPRODUCTCOMPANYWISESTOCKLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_PRODUCT_LAYOUT_GRID, LAYOUT_ROWPRODUCTLAYOUTGRID);
    viewIdToIndex.put(LayoutIds.ROW_PRODUCT_LAYOUT_LIST, LAYOUT_ROWPRODUCTLAYOUTLIST);
    viewIdToIndex.put(LayoutIds.ROW_QUOTATION_LIST_LAYOUT, LAYOUT_ROWQUOTATIONLISTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_QUOTATION_LOG, LAYOUT_ROWQUOTATIONLOG);
    viewIdToIndex.put(LayoutIds.ROW_QUOTATION_PRODUCT_DETAIL, LAYOUT_ROWQUOTATIONPRODUCTDETAIL);
    viewIdToIndex.put(LayoutIds.ROW_REPORT_LIST_VIEW, LAYOUT_ROWREPORTLISTVIEW);
    viewIdToIndex.put(LayoutIds.ROW_SEARCHABLE_SPINNER, LAYOUT_ROWSEARCHABLESPINNER);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_BLASER_PRODUCT_LAYOUT, LAYOUT_ROWSERVICEBLASERPRODUCTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_LIST_LAYOUT, LAYOUT_ROWSERVICELISTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_LOG, LAYOUT_ROWSERVICELOG);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_PRODUCT_LAYOUT, LAYOUT_ROWSERVICEPRODUCTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_REGOFIX_LAYOUT, LAYOUT_ROWSERVICEREGOFIXLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_RENISHAW_LAYOUT, LAYOUT_ROWSERVICERENISHAWLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_REQUEST_DETAIL_PRODUCT_LAYOUT, LAYOUT_ROWSERVICEREQUESTDETAILPRODUCTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_REQUEST_LIST_LAYOUT, LAYOUT_ROWSERVICEREQUESTLISTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_REQUEST_LOG, LAYOUT_ROWSERVICEREQUESTLOG);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_REQUEST_PRODUCT_LAYOUT, LAYOUT_ROWSERVICEREQUESTPRODUCTLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_SERVICE_ZOLLER_LAYOUT, LAYOUT_ROWSERVICEZOLLERLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_TASK_LAYOUT, LAYOUT_ROWTASKLAYOUT);
    viewIdToIndex.put(LayoutIds.ROW_VISIT_DETAILS_LOG, LAYOUT_ROWVISITDETAILSLOG);
    viewIdToIndex.put(LayoutIds.ROW_VISIT_LIST_LAYOUT, LAYOUT_ROWVISITLISTLAYOUT);
    viewIdToIndex.put(LayoutIds.TOOLBAR, LAYOUT_TOOLBAR);
    // Final entry of the table. The layout named here must also have a case in
    // createBindingGroupThree and a tag entry in LayoutTagLookup, or the two lookup directions
    // disagree.
    viewIdToIndex.put(LayoutIds.VIEW_HORIZONTAL_LINE, LAYOUT_VIEWHORIZONTALLINE);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case compares the root view's tag with one exact
   * string and constructs its binding class from the component and view it was given. Any other
   * tag stops with an IllegalArgumentException that names the layout and echoes the tag received.
   * Only these cases fix which class a layout gets; no rule ties class names to layout names.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int viewId,
      Object tag) {
    // Switching on the local index keeps every case label a constant declared in this class. It
    // also keeps each of the three methods limited to its own range of cases.
    switch(viewId) {
      // Index 1: a view tagged "layout/activity_account_lead_menu_0" yields a
      // MainScaffoldBindingImpl. A view here carrying any other tag throws instead of getting the
      // wrong binding, for example "layout/activity_account_report_0", which belongs to index 2.
      case LAYOUT_ACTIVITYACCOUNTLEADMENU: {
        // The literal is the receiver of equals, so the comparison works for a tag of any Object
        // type. A non-String tag, or a String with different content, simply compares false and
        // leads to the exception below.
        if ("layout/activity_account_lead_menu_0".equals(tag)) {
          return new MainScaffoldBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates two cases. Here the layout is known
        // but its view carries an unexpected tag; a layout this mapper does not know at all is
        // reported by getDataBinder with null. String concatenation renders the tag through
        // String.valueOf, so any tag object can appear in the message.
        throw new IllegalArgumentException("The tag for activity_account_lead_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACCOUNTREPORT: {
        if ("layout/activity_account_report_0".equals(tag)) {
          return new RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDACCOUNTCONTACT: {
        if ("layout/activity_add_account_contact_0".equals(tag)) {
          return new ContactAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_account_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDACCOUNTNEW: {
        if ("layout/activity_add_account_new_0".equals(tag)) {
          return new AccountAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_account_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDEXPENSE: {
        if ("layout/activity_add_expense_0".equals(tag)) {
          return new ToolbarFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_expense is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDPAYMENTCOLLECTION: {
        if ("layout/activity_add_payment_collection_0".equals(tag)) {
          return new ToolbarFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_payment_collection is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDTASK: {
        if ("layout/activity_add_task_0".equals(tag)) {
          return new SalesFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_task is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCONFIRMSERVICE: {
        if ("layout/activity_confirm_service_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_service is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCONFIRMSERVICEREQUEST: {
        if ("layout/activity_confirm_service_request_0".equals(tag)) {
          return new ProfileFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_service_request is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDEVICEERROR: {
        if ("layout/activity_device_error_0".equals(tag)) {
          return new ButtonPanelImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_error is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDISPATCHPRODUCTLIST: {
        if ("layout/activity_dispatch_product_list_0".equals(tag)) {
          return new ListScreenBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch_product_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFILEPICKER: {
        if ("layout/activity_file_picker_0".equals(tag)) {
          return new FrameToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_picker is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFILTERPRODUCT: {
        if ("layout/activity_filter_product_0".equals(tag)) {
          return new SalesListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_product is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFILTERTASK: {
        if ("layout/activity_filter_task_0".equals(tag)) {
          return new ContentWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_task is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFIRSTSYNC: {
        if ("layout/activity_first_sync_0".equals(tag)) {
          return new ProgressStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_sync is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGEOTAG: {
        if ("layout/activity_geo_tag_0".equals(tag)) {
          return new ToolbarFabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_geo_tag is invalid. Received: " + tag);
      }
      // Some cases build classes whose names end in Impl and their neighbours build classes
      // without it, as here next to index 16. The suffix plays no part in routing, which depends
      // only on the index and the tag.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new SignInFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new NavigationDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new SyncTabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYORDERREPORT: {
        if ("layout/activity_order_report_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_report is invalid. Received: " + tag);
      }
      // Index 21 builds MainScreenBinding, while index 25 further down builds
      // MainScreenBindingImpl. They are distinct classes tied to distinct layouts, so a change to
      // one of these cases does not carry over to the other just because the names look alike.
      case LAYOUT_ACTIVITYOUTSTANDINGREPORT: {
        if ("layout/activity_outstanding_report_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_outstanding_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPAYMENTCOLLECTIONDETAIL: {
        if ("layout/activity_payment_collection_detail_0".equals(tag)) {
          return new SalesListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_collection_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPENDINGREPORT: {
        if ("layout/activity_pending_report_0".equals(tag)) {
          return new ProgressToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPERMISSIONDETAIL: {
        if ("layout/activity_permission_detail_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new MainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPRODUCTSLIST: {
        if ("layout/activity_products_list_0".equals(tag)) {
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_products_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUNCHIN: {
        if ("layout/activity_punch_in_0".equals(tag)) {
          return new SalesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_punch_in is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQUOTATIONALLDETAILS: {
        if ("layout/activity_quotation_all_details_0".equals(tag)) {
          return new TabbedPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotation_all_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREPORTGENERATE: {
        if ("layout/activity_report_generate_0".equals(tag)) {
          return new FormWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_generate is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSALESREPORT: {
        if ("layout/activity_sales_report_0".equals(tag)) {
          return new SyncStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSERVICEDETAIL: {
        if ("layout/activity_service_detail_0".equals(tag)) {
          return new SyncTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSERVICEREQUESTDETAIL: {
        if ("layout/activity_service_request_detail_0".equals(tag)) {
          return new PagerWithStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_request_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTRACKINGDIALOG: {
        if ("layout/activity_tracking_dialog_0".equals(tag)) {
          return new ToolbarActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tracking_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUPDATETASK: {
        if ("layout/activity_update_task_0".equals(tag)) {
          return new CoordinatorFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_task is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVISITDETAIL: {
        if ("layout/activity_visit_detail_0".equals(tag)) {
          return new DetailToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visit_detail is invalid. Received: " + tag);
      }
      case LAYOUT_APPBARNAVIGATION: {
        if ("layout/app_bar_navigation_0".equals(tag)) {
          return new SplitFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_navigation is invalid. Received: " + tag);
      }
      // Indices 38 and 39 build FormBinding and FormBindingImpl respectively. As with the other
      // near-identical class names in these switches, the tag string in each case decides which
      // class is built.
      case LAYOUT_CONTENTACCCONTACTADDUPDATE: {
        if ("layout/content_acc_contact_add_update_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_acc_contact_add_update is invalid. Received: " + tag);
      }
      case LAYOUT_CONTENTACCOUNTADDNEW: {
        if ("layout/content_account_add_new_0".equals(tag)) {
          return new FormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_account_add_new is invalid. Received: " + tag);
      }
      // The layout named empty_layout maps to HeaderItemBinding. Nothing in this method derives
      // the class from the layout name, so swapping or renaming a binding class means editing its
      // case directly.
      case LAYOUT_EMPTYLAYOUT: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new HeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTACTION: {
        if ("layout/fragment_account_action_0".equals(tag)) {
          return new DetailScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_action is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTCONTACT: {
        if ("layout/fragment_account_contact_0".equals(tag)) {
          return new EmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_contact is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTDETAIL: {
        if ("layout/fragment_account_detail_0".equals(tag)) {
          return new SalesSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTLIST: {
        if ("layout/fragment_account_list_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new SalesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FormInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new TextListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEXPENSE: {
        if ("layout/fragment_expense_0".equals(tag)) {
          return new ListWithFabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expense is invalid. Received: " + tag);
      }
      // Last case of the first range, index 50. Through getDataBinder, a layout whose index is 51
      // or higher never reaches this switch, because the group index computed there is at least 1.
      case LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
    }
    // Reached only when viewId matches no case here, meaning an index outside 1 to 50.
    // getDataBinder's grouping prevents that, but a direct caller passing another index gets null
    // rather than an exception.
    return null;
  }

  /**
   * Builds the binding for indices 51 to 100 under the same rule as createBindingGroupOne. Each
   * case accepts one exact tag, any other tag raises an IllegalArgumentException naming the
   * layout, and an index this switch does not list gives null. getDataBinder has already rejected
   * a null tag before calling, so the comparisons see only real tag objects on that path.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int viewId,
      Object tag) {
    switch(viewId) {
      // Index 51, the first in this range: (51 - 1) / 50 = 1 in getDataBinder selects this method.
      // A view tagged "layout/fragment_order_detail_0" then yields a ListContentBindingImpl.
      case LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new ListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERDISPATCH: {
        if ("layout/fragment_order_dispatch_0".equals(tag)) {
          return new RecyclerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_dispatch is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new RecyclerPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERLOG: {
        if ("layout/fragment_order_log_0".equals(tag)) {
          return new CoordinatorRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_log is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPAYMENTCOLLECTION: {
        if ("layout/fragment_payment_collection_0".equals(tag)) {
          return new SwipeListWithStatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_collection is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPAYMENTCOLLECTIONDETAIL: {
        if ("layout/fragment_payment_collection_detail_0".equals(tag)) {
          return new DetailScrollBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_collection_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTQUOTATIONDETAIL: {
        if ("layout/fragment_quotation_detail_0".equals(tag)) {
          return new RecyclerScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotation_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTQUOTATIONLOG: {
        if ("layout/fragment_quotation_log_0".equals(tag)) {
          return new RecyclerSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotation_log is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSERVICEDETAIL: {
        if ("layout/fragment_service_detail_0".equals(tag)) {
          return new ListScreenBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSERVICELIST: {
        if ("layout/fragment_service_list_0".equals(tag)) {
          return new RefreshableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSERVICELOG: {
        if ("layout/fragment_service_log_0".equals(tag)) {
          return new CoordinatorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_log is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSERVICEREQUESTDETAIL: {
        if ("layout/fragment_service_request_detail_0".equals(tag)) {
          return new ListCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_request_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSERVICEREQUESTLIST: {
        if ("layout/fragment_service_request_list_0".equals(tag)) {
          return new EmptyStateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_request_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSERVICEREQUESTLOG: {
        if ("layout/fragment_service_request_log_0".equals(tag)) {
          return new RecyclerScreenBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_request_log is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new ListRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIEWQUOTATION: {
        if ("layout/fragment_view_quotation_0".equals(tag)) {
          return new EmptyStateSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_quotation is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVISITLIST: {
        if ("layout/fragment_visit_list_0".equals(tag)) {
          return new ListStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_list is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCONVERTTOCUSTOMER: {
        if ("layout/layout_convert_to_customer_0".equals(tag)) {
          return new FormContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_convert_to_customer is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTEMPTYVIEW: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      // Indices 70 and 71, two filter layouts, build LoginFormBinding and LoginFormBindingImpl.
      // The class names say nothing about which layout they serve, so the tag string is the only
      // dependable guide when editing either case.
      case LAYOUT_LAYOUTFILTEREXPECTEDCLOSINGDATEVIEW: {
        if ("layout/layout_filter_expected_closing_date_view_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_expected_closing_date_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFILTERFROMTODATEVIEW: {
        if ("layout/layout_filter_from_to_date_view_0".equals(tag)) {
          return new LoginFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_from_to_date_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFILTERPRICEVIEW: {
        if ("layout/layout_filter_price_view_0".equals(tag)) {
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_price_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFILTERSALESTYPEVIEW: {
        if ("layout/layout_filter_sales_type_view_0".equals(tag)) {
          return new RadioGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_sales_type_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPRODUCTCOMPANYWISESTOCKDIALOG: {
        if ("layout/layout_product_company_wise_stock_dialog_0".equals(tag)) {
          return new ConstraintListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_company_wise_stock_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSOMETHINGWENTWRONG: {
        if ("layout/layout_something_went_wrong_0".equals(tag)) {
          return new EmptyStateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_something_went_wrong is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSYNCNOWVIEW: {
        if ("layout/layout_sync_now_view_0".equals(tag)) {
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sync_now_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTVISITFEEDBACKTYPE: {
        if ("layout/layout_visit_feedback_type_0".equals(tag)) {
          return new SearchFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit_feedback_type is invalid. Received: " + tag);
      }
      // Index 78 builds SyncStatusBindingImpl. That is a different class from the
      // SyncStatusBinding2 built for index 30 in createBindingGroupOne, and the two cases do not
      // share any code path.
      case LAYOUT_LOGLIST: {
        if ("layout/log_list_0".equals(tag)) {
          return new SyncStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_list is invalid. Received: " + tag);
      }
      case LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new SettingsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTDETAILIMAGEVIEW: {
        if ("layout/product_detail_imageview_0".equals(tag)) {
          return new ImageTextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_imageview is invalid. Received: " + tag);
      }
      case LAYOUT_ROWACCOUNTCONTACT: {
        if ("layout/row_account_contact_0".equals(tag)) {
          return new StatsWithLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_account_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ROWACTIVITYLAYOUT: {
        if ("layout/row_activity_layout_0".equals(tag)) {
          return new CheckableRowEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWCONTACTUSLAYOUT: {
        if ("layout/row_contact_us_layout_0".equals(tag)) {
          return new HorizontalLineSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_contact_us_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWCUSTOMER: {
        if ("layout/row_customer_0".equals(tag)) {
          return new SummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_customer is invalid. Received: " + tag);
      }
      case LAYOUT_ROWDISPATCHFRAGMENT: {
        if ("layout/row_dispatch_fragment_0".equals(tag)) {
          return new SummaryCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dispatch_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ROWEXPENSELAYOUT: {
        if ("layout/row_expense_layout_0".equals(tag)) {
          return new HorizontalLineFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_expense_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWFILTERACTIVITYPERIOD: {
        if ("layout/row_filter_activity_period_0".equals(tag)) {
          return new TextInputFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_activity_period is invalid. Received: " + tag);
      }
      case LAYOUT_ROWFILTERLEFTLAYOUT: {
        if ("layout/row_filter_left_layout_0".equals(tag)) {
          return new HeaderRowLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_left_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWFILTERMYACTIVITYLAYOUT: {
        if ("layout/row_filter_my_activity_layout_0".equals(tag)) {
          return new SaleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_my_activity_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWFILTERRIGHTLAYOUT: {
        if ("layout/row_filter_right_layout_0".equals(tag)) {
          return new CheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_right_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWLOGOUTDIALOGS: {
        if ("layout/row_logout_dialogs_0".equals(tag)) {
          return new ButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_logout_dialogs is invalid. Received: " + tag);
      }
      case LAYOUT_ROWNEWSATTACHMENTLAYOUT: {
        if ("layout/row_news_attachment_layout_0".equals(tag)) {
          return new ProgressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_attachment_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWNEWSLAYOUT: {
        if ("layout/row_news_layout_0".equals(tag)) {
          return new ScrollSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWORDERLISTLAYOUT: {
        if ("layout/row_order_list_layout_0".equals(tag)) {
          return new ItemSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWORDERLOG: {
        if ("layout/row_order_log_0".equals(tag)) {
          return new IconRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_log is invalid. Received: " + tag);
      }
      case LAYOUT_ROWORDERPRODUCTDETAIL: {
        if ("layout/row_order_product_detail_0".equals(tag)) {
          return new SalesSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_product_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ROWORDERSALESREPORT: {
        if ("layout/row_order_sales_report_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_sales_report is invalid. Received: " + tag);
      }
      case LAYOUT_ROWOUTSTANDINGREPORT: {
        if ("layout/row_outstanding_report_0".equals(tag)) {
          return new SummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_outstanding_report is invalid. Received: " + tag);
      }
      case LAYOUT_ROWPAYMENTCOLLECTION: {
        if ("layout/row_payment_collection_0".equals(tag)) {
          return new DetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_collection is invalid. Received: " + tag);
      }
      // Index 100, the last case this method holds. Index 101 gives (101 - 1) / 50 = 2 in
      // getDataBinder and is served by createBindingGroupThree instead.
      case LAYOUT_ROWPENDINGREPORT: {
        if ("layout/row_pending_report_0".equals(tag)) {
          return new SalesReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pending_report is invalid. Received: " + tag);
      }
    }
    // Returns null for any index outside 51 to 100, the same contract as the first factory method.
    return null;
  }

  /**
   * Builds the binding for indices 101 to 124, the remaining 24 layouts, with the same per-case
   * tag check as the other two factories. getDataBinder would also route indices 125 to 150 here,
   * so cases for new layouts numbered in that span belong in this switch.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int viewId,
      Object tag) {
    switch(viewId) {
      // Index 101: (101 - 1) / 50 = 2 routes here, and the tag
      // "layout/row_product_company_wise_stock_layout_0" yields a TwoTextItemBinding.
      case LAYOUT_ROWPRODUCTCOMPANYWISESTOCKLAYOUT: {
        if ("layout/row_product_company_wise_stock_layout_0".equals(tag)) {
          return new TwoTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_company_wise_stock_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWPRODUCTLAYOUTGRID: {
        if ("layout/row_product_layout_grid_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_layout_grid is invalid. Received: " + tag);
      }
      case LAYOUT_ROWPRODUCTLAYOUTLIST: {
        if ("layout/row_product_layout_list_0".equals(tag)) {
          return new ItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_layout_list is invalid. Received: " + tag);
      }
      case LAYOUT_ROWQUOTATIONLISTLAYOUT: {
        if ("layout/row_quotation_list_layout_0".equals(tag)) {
          return new SalesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quotation_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWQUOTATIONLOG: {
        if ("layout/row_quotation_log_0".equals(tag)) {
          return new PairTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quotation_log is invalid. Received: " + tag);
      }
      case LAYOUT_ROWQUOTATIONPRODUCTDETAIL: {
        if ("layout/row_quotation_product_detail_0".equals(tag)) {
          return new LinearDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quotation_product_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ROWREPORTLISTVIEW: {
        if ("layout/row_report_list_view_0".equals(tag)) {
          return new SingleTextLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSEARCHABLESPINNER: {
        if ("layout/row_searchable_spinner_0".equals(tag)) {
          return new CheckableFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_searchable_spinner is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEBLASERPRODUCTLAYOUT: {
        if ("layout/row_service_blaser_product_layout_0".equals(tag)) {
          return new SearchableFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_blaser_product_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICELISTLAYOUT: {
        if ("layout/row_service_list_layout_0".equals(tag)) {
          return new TextCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICELOG: {
        if ("layout/row_service_log_0".equals(tag)) {
          return new BarrierLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_log is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEPRODUCTLAYOUT: {
        if ("layout/row_service_product_layout_0".equals(tag)) {
          return new ScrollableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_product_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEREGOFIXLAYOUT: {
        if ("layout/row_service_regofix_layout_0".equals(tag)) {
          return new SpinnerFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_regofix_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICERENISHAWLAYOUT: {
        if ("layout/row_service_renishaw_layout_0".equals(tag)) {
          return new FilterFormImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_renishaw_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEREQUESTDETAILPRODUCTLAYOUT: {
        if ("layout/row_service_request_detail_product_layout_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_request_detail_product_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEREQUESTLISTLAYOUT: {
        if ("layout/row_service_request_list_layout_0".equals(tag)) {
          return new BarrierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_request_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEREQUESTLOG: {
        if ("layout/row_service_request_log_0".equals(tag)) {
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_request_log is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEREQUESTPRODUCTLAYOUT: {
        if ("layout/row_service_request_product_layout_0".equals(tag)) {
          return new FormFieldsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_request_product_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSERVICEZOLLERLAYOUT: {
        if ("layout/row_service_zoller_layout_0".equals(tag)) {
          return new FormScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_service_zoller_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWTASKLAYOUT: {
        if ("layout/row_task_layout_0".equals(tag)) {
          return new CheckableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_task_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWVISITDETAILSLOG: {
        if ("layout/row_visit_details_log_0".equals(tag)) {
          return new TimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visit_details_log is invalid. Received: " + tag);
      }
      case LAYOUT_ROWVISITLISTLAYOUT: {
        if ("layout/row_visit_list_layout_0".equals(tag)) {
          return new SalesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visit_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new AppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Index 124, the highest defined, closes the last of the three ranges. Its tag string must
      // match the final entry in LayoutTagLookup for getLayoutId and getDataBinder to agree on
      // this layout.
      case LAYOUT_VIEWHORIZONTALLINE: {
        if ("layout/view_horizontal_line_0".equals(tag)) {
          return new SingleViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_line is invalid. Received: " + tag);
      }
    }
    // Null for any index this switch does not list, including the unused 0 and anything below 101.
    return null;
  }

  /**
   * Supplies the other mappers to consult besides this one. The list holds a single new instance
   * of the library's baseAdapters DataBinderMapperImpl, so layouts handled there need no case in
   * this class. A fresh list is built on every call, so nothing a caller does to the returned list
   * reaches later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view in three steps. The resource id becomes a local index, the view's tag
   * is read, and the index picks the factory method, which either returns the binding or throws on
   * a tag mismatch. Trace for LayoutIds.ACTIVITY_GEO_TAG: the table gives 16, (16 - 1) / 50 = 0,
   * createBindingGroupOne runs, and the tag "layout/activity_geo_tag_0" produces a
   * ToolbarFabBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // Ids that are not in the table, including every layout this mapper does not handle, come back
    // as 0 from SparseIntArray.get.
    int localizedLayoutId = viewIdToIndex.get(layoutId);
    // Because stored indices start at 1, a positive value means the id was found. An unknown
    // layout skips the tag check and falls through to the null return, so an untagged view of such
    // a layout does not throw here.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is consulted; tags on child views play no part in choosing
      // the binding.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is a hard error, since every factory case decides only
      // from this tag whether it may build its binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per factory method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Integer division splits the indices into 1–50, 51–100 and 101–124 for groups 0, 1 and 2.
      // Any group value above 2 has no case, so control leaves the switch and reaches the null
      // return below.
      switch(groupIndex) {
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means no binding came out of this mapper for the layout id. Either the id is not in
    // viewIdToIndex, or its group has no case, or the chosen factory's switch did not list the
    // index.
    return null;
  }

  /**
   * Overload that receives the layout's root as several views. It returns null for a missing or
   * empty array and for layout ids not in viewIdToIndex. It throws when the layout is known but
   * the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Checked before anything else so the views[0] read below can neither dereference a null array
    // nor index past the end of an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 standing for an id this mapper does not
    // list.
    int localizedLayoutId = viewIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are never read by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string to its resource id from LayoutIds, returning 0 when the tag is null
   * or not one of the 124 known strings. Example: "layout/row_task_layout_0" gives
   * LayoutIds.ROW_TASK_LAYOUT, while "layout/row_task_layout_1" gives 0 because only exact keys
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching LayoutTagLookup. HashMap would accept a null key,
    // but none is ever stored, so the result would be 0 either way.
    if(tag == null) {
      return 0;
    }
    // The first read of tagToId initializes LayoutTagLookup. The 124-entry map is therefore built
    // only when a tag lookup is first needed, not when this outer class is loaded.
    Integer tmpVal = LayoutTagLookup.tagToId.get(tag);
    // A missing key is turned into 0 before the Integer is unboxed into the int return, since
    // unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class for the tag map. Java initializes a nested class on its first active use, so only
   * getLayoutId pays for filling this map; getDataBinder never touches it.
   */
  private static class LayoutTagLookup {
    /**
     * Keyed by the exact tag string a root view carries and valued by the resource id. It is the
     * reverse of the pairing that viewIdToIndex and the factory cases encode, and its 124 entries
     * match the 124 layouts there.
     */
    static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(124);
    static {
      // Each tag here must match, character for character, the string the corresponding factory
      // case compares against. If the two drift apart, getLayoutId would still resolve the tag
      // while getDataBinder would throw for a view carrying that same tag.
      tagToId.put("layout/activity_account_lead_menu_0", LayoutIds.ACTIVITY_ACCOUNT_LEAD_MENU);
      tagToId.put("layout/activity_account_report_0", LayoutIds.ACTIVITY_ACCOUNT_REPORT);
      tagToId.put("layout/activity_add_account_contact_0", LayoutIds.ACTIVITY_ADD_ACCOUNT_CONTACT);
      tagToId.put("layout/activity_add_account_new_0", LayoutIds.ACTIVITY_ADD_ACCOUNT_NEW);
      tagToId.put("layout/activity_add_expense_0", LayoutIds.ACTIVITY_ADD_EXPENSE);
      tagToId.put("layout/activity_add_payment_collection_0", LayoutIds.ACTIVITY_ADD_PAYMENT_COLLECTION);
      tagToId.put("layout/activity_add_task_0", LayoutIds.ACTIVITY_ADD_TASK);
      tagToId.put("layout/activity_confirm_service_0", LayoutIds.ACTIVITY_CONFIRM_SERVICE);
      tagToId.put("layout/activity_confirm_service_request_0", LayoutIds.ACTIVITY_CONFIRM_SERVICE_REQUEST);
      tagToId.put("layout/activity_device_error_0", LayoutIds.ACTIVITY_DEVICE_ERROR);
      tagToId.put("layout/activity_dispatch_product_list_0", LayoutIds.ACTIVITY_DISPATCH_PRODUCT_LIST);
      tagToId.put("layout/activity_file_picker_0", LayoutIds.ACTIVITY_FILE_PICKER);
      tagToId.put("layout/activity_filter_product_0", LayoutIds.ACTIVITY_FILTER_PRODUCT);
      tagToId.put("layout/activity_filter_task_0", LayoutIds.ACTIVITY_FILTER_TASK);
      tagToId.put("layout/activity_first_sync_0", LayoutIds.ACTIVITY_FIRST_SYNC);
      tagToId.put("layout/activity_geo_tag_0", LayoutIds.ACTIVITY_GEO_TAG);
      tagToId.put("layout/activity_login_0", LayoutIds.ACTIVITY_LOGIN);
      tagToId.put("layout/activity_navigation_0", LayoutIds.ACTIVITY_NAVIGATION);
      tagToId.put("layout/activity_order_details_0", LayoutIds.ACTIVITY_ORDER_DETAILS);
      tagToId.put("layout/activity_order_report_0", LayoutIds.ACTIVITY_ORDER_REPORT);
      tagToId.put("layout/activity_outstanding_report_0", LayoutIds.ACTIVITY_OUTSTANDING_REPORT);
      tagToId.put("layout/activity_payment_collection_detail_0", LayoutIds.ACTIVITY_PAYMENT_COLLECTION_DETAIL);
      tagToId.put("layout/activity_pending_report_0", LayoutIds.ACTIVITY_PENDING_REPORT);
      tagToId.put("layout/activity_permission_detail_0", LayoutIds.ACTIVITY_PERMISSION_DETAIL);
      tagToId.put("layout/activity_product_detail_0", LayoutIds.ACTIVITY_PRODUCT_DETAIL);
      tagToId.put("layout/activity_products_list_0", LayoutIds.ACTIVITY_PRODUCTS_LIST);
      tagToId.put("layout/activity_punch_in_0", LayoutIds.ACTIVITY_PUNCH_IN);
      tagToId.put("layout/activity_quotation_all_details_0", LayoutIds.ACTIVITY_QUOTATION_ALL_DETAILS);
      tagToId.put("layout/activity_report_generate_0", LayoutIds.ACTIVITY_REPORT_GENERATE);
      tagToId.put("layout/activity_sales_report_0", LayoutIds.ACTIVITY_SALES_REPORT);
      tagToId.put("layout/activity_service_detail_0", LayoutIds.ACTIVITY_SERVICE_DETAIL);
      tagToId.put("layout/activity_service_request_detail_0", LayoutIds.ACTIVITY_SERVICE_REQUEST_DETAIL);
      tagToId.put("layout/activity_splash_screen_0", LayoutIds.ACTIVITY_SPLASH_SCREEN);
      tagToId.put("layout/activity_tracking_dialog_0", LayoutIds.ACTIVITY_TRACKING_DIALOG);
      tagToId.put("layout/activity_update_task_0", LayoutIds.ACTIVITY_UPDATE_TASK);
      tagToId.put("layout/activity_visit_detail_0", LayoutIds.ACTIVITY_VISIT_DETAIL);
      tagToId.put("layout/app_bar_navigation_0", LayoutIds.APP_BAR_NAVIGATION);
      tagToId.put("layout/content_acc_contact_add_update_0", LayoutIds.CONTENT_ACC_CONTACT_ADD_UPDATE);
      tagToId.put("layout/content_account_add_new_0", LayoutIds.CONTENT_ACCOUNT_ADD_NEW);
      tagToId.put("layout/empty_layout_0", LayoutIds.EMPTY_LAYOUT);
      tagToId.put("layout/fragment_account_action_0", LayoutIds.FRAGMENT_ACCOUNT_ACTION);
      tagToId.put("layout/fragment_account_contact_0", LayoutIds.FRAGMENT_ACCOUNT_CONTACT);
      tagToId.put("layout/fragment_account_detail_0", LayoutIds.FRAGMENT_ACCOUNT_DETAIL);
      tagToId.put("layout/fragment_account_list_0", LayoutIds.FRAGMENT_ACCOUNT_LIST);
      tagToId.put("layout/fragment_activity_0", LayoutIds.FRAGMENT_ACTIVITY);
      tagToId.put("layout/fragment_catalog_0", LayoutIds.FRAGMENT_CATALOG);
      tagToId.put("layout/fragment_change_password_0", LayoutIds.FRAGMENT_CHANGE_PASSWORD);
      tagToId.put("layout/fragment_contact_us_0", LayoutIds.FRAGMENT_CONTACT_US);
      tagToId.put("layout/fragment_expense_0", LayoutIds.FRAGMENT_EXPENSE);
      tagToId.put("layout/fragment_news_0", LayoutIds.FRAGMENT_NEWS);
      tagToId.put("layout/fragment_order_detail_0", LayoutIds.FRAGMENT_ORDER_DETAIL);
      tagToId.put("layout/fragment_order_dispatch_0", LayoutIds.FRAGMENT_ORDER_DISPATCH);
      tagToId.put("layout/fragment_order_list_0", LayoutIds.FRAGMENT_ORDER_LIST);
      tagToId.put("layout/fragment_order_log_0", LayoutIds.FRAGMENT_ORDER_LOG);
      tagToId.put("layout/fragment_payment_collection_0", LayoutIds.FRAGMENT_PAYMENT_COLLECTION);
      tagToId.put("layout/fragment_payment_collection_detail_0", LayoutIds.FRAGMENT_PAYMENT_COLLECTION_DETAIL);
      tagToId.put("layout/fragment_quotation_detail_0", LayoutIds.FRAGMENT_QUOTATION_DETAIL);
      tagToId.put("layout/fragment_quotation_log_0", LayoutIds.FRAGMENT_QUOTATION_LOG);
      tagToId.put("layout/fragment_service_detail_0", LayoutIds.FRAGMENT_SERVICE_DETAIL);
      tagToId.put("layout/fragment_service_list_0", LayoutIds.FRAGMENT_SERVICE_LIST);
      tagToId.put("layout/fragment_service_log_0", LayoutIds.FRAGMENT_SERVICE_LOG);
      tagToId.put("layout/fragment_service_request_detail_0", LayoutIds.FRAGMENT_SERVICE_REQUEST_DETAIL);
      tagToId.put("layout/fragment_service_request_list_0", LayoutIds.FRAGMENT_SERVICE_REQUEST_LIST);
      tagToId.put("layout/fragment_service_request_log_0", LayoutIds.FRAGMENT_SERVICE_REQUEST_LOG);
      tagToId.put("layout/fragment_task_0", LayoutIds.FRAGMENT_TASK);
      tagToId.put("layout/fragment_view_quotation_0", LayoutIds.FRAGMENT_VIEW_QUOTATION);
      tagToId.put("layout/fragment_visit_list_0", LayoutIds.FRAGMENT_VISIT_LIST);
      tagToId.put("layout/layout_convert_to_customer_0", LayoutIds.LAYOUT_CONVERT_TO_CUSTOMER);
      tagToId.put("layout/layout_empty_view_0", LayoutIds.LAYOUT_EMPTY_VIEW);
      tagToId.put("layout/layout_filter_expected_closing_date_view_0", LayoutIds.LAYOUT_FILTER_EXPECTED_CLOSING_DATE_VIEW);
      tagToId.put("layout/layout_filter_from_to_date_view_0", LayoutIds.LAYOUT_FILTER_FROM_TO_DATE_VIEW);
      tagToId.put("layout/layout_filter_price_view_0", LayoutIds.LAYOUT_FILTER_PRICE_VIEW);
      tagToId.put("layout/layout_filter_sales_type_view_0", LayoutIds.LAYOUT_FILTER_SALES_TYPE_VIEW);
      tagToId.put("layout/layout_product_company_wise_stock_dialog_0", LayoutIds.LAYOUT_PRODUCT_COMPANY_WISE_STOCK_DIALOG);
      tagToId.put("layout/layout_something_went_wrong_0", LayoutIds.LAYOUT_SOMETHING_WENT_WRONG);
      tagToId.put("layout/layout_sync_now_view_0", LayoutIds.LAYOUT_SYNC_NOW_VIEW);
      tagToId.put("layout/layout_visit_feedback_type_0", LayoutIds.LAYOUT_VISIT_FEEDBACK_TYPE);
      tagToId.put("layout/log_list_0", LayoutIds.LOG_LIST);
      tagToId.put("layout/nav_header_main_0", LayoutIds.NAV_HEADER_MAIN);
      tagToId.put("layout/product_detail_imageview_0", LayoutIds.PRODUCT_DETAIL_IMAGEVIEW);
      tagToId.put("layout/row_account_contact_0", LayoutIds.ROW_ACCOUNT_CONTACT);
      tagToId.put("layout/row_activity_layout_0", LayoutIds.ROW_ACTIVITY_LAYOUT);
      tagToId.put("layout/row_contact_us_layout_0", LayoutIds.ROW_CONTACT_US_LAYOUT);
      tagToId.put("layout/row_customer_0", LayoutIds.ROW_CUSTOMER);
      tagToId.put("layout/row_dispatch_fragment_0", LayoutIds.ROW_DISPATCH_FRAGMENT);
      tagToId.put("layout/row_expense_layout_0", LayoutIds.ROW_EXPENSE_LAYOUT);
      tagToId.put("layout/row_filter_activity_period_0", LayoutIds.ROW_FILTER_ACTIVITY_PERIOD);
      tagToId.put("layout/row_filter_left_layout_0", LayoutIds.ROW_FILTER_LEFT_LAYOUT);
      tagToId.put("layout/row_filter_my_activity_layout_0", LayoutIds.ROW_FILTER_MY_ACTIVITY_LAYOUT);
      tagToId.put("layout/row_filter_right_layout_0", LayoutIds.ROW_FILTER_RIGHT_LAYOUT);
      tagToId.put("layout/row_logout_dialogs_0", LayoutIds.ROW_LOGOUT_DIALOGS);
      tagToId.put("layout/row_news_attachment_layout_0", LayoutIds.ROW_NEWS_ATTACHMENT_LAYOUT);
      tagToId.put("layout/row_news_layout_0", LayoutIds.ROW_NEWS_LAYOUT);
      tagToId.put("layout/row_order_list_layout_0", LayoutIds.ROW_ORDER_LIST_LAYOUT);
      tagToId.put("layout/row_order_log_0", LayoutIds.ROW_ORDER_LOG);
      tagToId.put("layout/row_order_product_detail_0", LayoutIds.ROW_ORDER_PRODUCT_DETAIL);
      tagToId.put("layout/row_order_sales_report_0", LayoutIds.ROW_ORDER_SALES_REPORT);
      tagToId.put("layout/row_outstanding_report_0", LayoutIds.ROW_OUTSTANDING_REPORT);
      tagToId.put("layout/row_payment_collection_0", LayoutIds.ROW_PAYMENT_COLLECTION);
      tagToId.put("layout/row_pending_report_0", LayoutIds.ROW_PENDING_REPORT);
      tagToId.put("layout/row_product_company_wise_stock_layout_0", LayoutIds.ROW_PRODUCT_COMPANY_WISE_STOCK_LAYOUT);
      tagToId.put("layout/row_product_layout_grid_0", LayoutIds.ROW_PRODUCT_LAYOUT_GRID);
      tagToId.put("layout/row_product_layout_list_0", LayoutIds.ROW_PRODUCT_LAYOUT_LIST);
      tagToId.put("layout/row_quotation_list_layout_0", LayoutIds.ROW_QUOTATION_LIST_LAYOUT);
      tagToId.put("layout/row_quotation_log_0", LayoutIds.ROW_QUOTATION_LOG);
      tagToId.put("layout/row_quotation_product_detail_0", LayoutIds.ROW_QUOTATION_PRODUCT_DETAIL);
      tagToId.put("layout/row_report_list_view_0", LayoutIds.ROW_REPORT_LIST_VIEW);
      tagToId.put("layout/row_searchable_spinner_0", LayoutIds.ROW_SEARCHABLE_SPINNER);
      tagToId.put("layout/row_service_blaser_product_layout_0", LayoutIds.ROW_SERVICE_BLASER_PRODUCT_LAYOUT);
      tagToId.put("layout/row_service_list_layout_0", LayoutIds.ROW_SERVICE_LIST_LAYOUT);
      tagToId.put("layout/row_service_log_0", LayoutIds.ROW_SERVICE_LOG);
      tagToId.put("layout/row_service_product_layout_0", LayoutIds.ROW_SERVICE_PRODUCT_LAYOUT);
      tagToId.put("layout/row_service_regofix_layout_0", LayoutIds.ROW_SERVICE_REGOFIX_LAYOUT);
      tagToId.put("layout/row_service_renishaw_layout_0", LayoutIds.ROW_SERVICE_RENISHAW_LAYOUT);
      tagToId.put("layout/row_service_request_detail_product_layout_0", LayoutIds.ROW_SERVICE_REQUEST_DETAIL_PRODUCT_LAYOUT);
      tagToId.put("layout/row_service_request_list_layout_0", LayoutIds.ROW_SERVICE_REQUEST_LIST_LAYOUT);
      tagToId.put("layout/row_service_request_log_0", LayoutIds.ROW_SERVICE_REQUEST_LOG);
      tagToId.put("layout/row_service_request_product_layout_0", LayoutIds.ROW_SERVICE_REQUEST_PRODUCT_LAYOUT);
      tagToId.put("layout/row_service_zoller_layout_0", LayoutIds.ROW_SERVICE_ZOLLER_LAYOUT);
      tagToId.put("layout/row_task_layout_0", LayoutIds.ROW_TASK_LAYOUT);
      tagToId.put("layout/row_visit_details_log_0", LayoutIds.ROW_VISIT_DETAILS_LOG);
      tagToId.put("layout/row_visit_list_layout_0", LayoutIds.ROW_VISIT_LIST_LAYOUT);
      tagToId.put("layout/toolbar_0", LayoutIds.TOOLBAR);
      // Last of the 124 entries. HashMap.put replaces the value on a duplicate key, so a repeated
      // tag string would leave only its later resource id in the map.
      tagToId.put("layout/view_horizontal_line_0", LayoutIds.VIEW_HORIZONTAL_LINE);
    }
  }
}
