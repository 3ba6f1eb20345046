/*
 * Manages the app's local SQLite database file. The static helpers check whether the file exists,
 * delete it, or reset it through the app's content provider, and the SQLiteOpenHelper subclass
 * builds the schema on first open. onCreate runs each model class's create statement, then seeds
 * the tables table with one row per listed name and a null last_id, so the Table create must run
 * before those inserts. A stored schema version below 22 sends opening through onUpgrade, which
 * hands off to AppUtils.clearAllData instead of altering tables.
 */
package com.calbebex.sales.database;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.Terms;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.account.AccountNotes;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.activity.TaskType;
import com.calbebex.sales.model.expense.Expense;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.model.firstsync.Area;
import com.calbebex.sales.model.firstsync.Staff;
import com.calbebex.sales.model.firstsync.StaffArea;
import com.calbebex.sales.model.firstsync.Table;
import com.calbebex.sales.model.firstsync.Transport;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.news.News;
import com.calbebex.sales.model.news.NewsAttachment;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.model.order.OrderLog;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.payment.PaymentType;
import com.calbebex.sales.model.pricegroup.AccountGroup;
import com.calbebex.sales.model.pricegroup.AccountGroupToProductRate;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.model.product.ProductCategory;
import com.calbebex.sales.model.product.ProductImage;
import com.calbebex.sales.model.product.ProductToCategory;
import com.calbebex.sales.model.quotation.Quotation;
import com.calbebex.sales.model.quotation.QuotationLog;
import com.calbebex.sales.model.quotation.QuotationProduct;
import com.calbebex.sales.model.tracking.StaffTrack;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.model.visit.VisitFeedbackType;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;

import java.io.File;

public class SalesDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Single file name shared by the constructor, databaseExists and deleteDatabase; it is
     * resolved inside the app's database directory, not used as a full path.
     */
    private static String databaseName = "kgm_sal.db";
    /**
     * Kept so onUpgrade can pass it to AppUtils.clearAllData, since onUpgrade receives no Context
     * of its own.
     */
    private Context context;
    
    /**
     * Checks for the file without opening it, so neither onCreate nor onUpgrade runs; any
     * exception from the path lookup is logged and reported as false.
     */
    public static boolean databaseExists(Context context)
    {
        try
        {
            final File dbFile = context.getDatabasePath(databaseName);
            return dbFile.exists();
        }
        catch (Exception e)
        {
            Logger.logError("Not Exists : " + e.getLocalizedMessage());
        }
        return false;
    }
    
    /**
     * Resets through the content provider rather than touching the file here, so the provider's
     * own reset logic does the work. The code expects the provider for this authority to run in
     * the caller's process, because getLocalContentProvider only returns an object for a provider
     * in the same process.
     */
    public static void recreateDatabase(Context c)
    {
        ContentProviderClient contentProviderClient = c.getContentResolver().acquireContentProviderClient("com.kgm.sales.provider");
        CALBEBEXContentProvider contentProvider = (CALBEBEXContentProvider) contentProviderClient.getLocalContentProvider();
        contentProvider.resetDatabase();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            // Gives back the client acquired above; each acquireContentProviderClient needs a
            // matching release.
            contentProviderClient.release();
        }
        else
        {
            contentProviderClient.release();
        }
        
        Logger.logDebug("Database ReCreated...");
    }
    
    /**
     * Context.deleteDatabase removes the named file along with its SQLite side files; exceptions
     * are logged and swallowed, so callers get no failure signal.
     */
    void deleteDatabase(Context c)
    {
        try
        {
            c.deleteDatabase(databaseName);
            Logger.logDebug("Database Deleted...");
        }
        catch (Exception e)
        {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    
    SalesDatabaseHelper(Context context)
    {
        // A null cursor factory means SQLite's default cursors. 22 is the schema version compared
        // with the one stored in the file, and a lower stored value triggers onUpgrade on the next
        // open. Nothing is opened here; SQLiteOpenHelper opens lazily on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, databaseName, null, 22);
        this.context = context;
    }
    
    /**
     * Runs only when the file has no schema yet, inside the transaction SQLiteOpenHelper wraps
     * around it, so an exception from any statement rolls back the whole schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(Account.getCreateQuery());
        db.execSQL(Expense.getCreateQuery());
        db.execSQL(ExpenseToStaff.getCreateQuery());
        db.execSQL(Company.getCreateQuery());
        db.execSQL(Product.getCreateQuery());
        db.execSQL(ProductCategory.getCreateQuery());
        db.execSQL(ProductImage.getCreateQuery());
        db.execSQL(Table.getCreateQuery());
        db.execSQL(Staff.getCreateQuery());
        db.execSQL(News.getCreateQuery());
        db.execSQL(NewsAttachment.getCreateQuery());
        db.execSQL(Order.getCreateQuery());
        db.execSQL(OrderDelivery.getCreateQuery());
        db.execSQL(OrderDeliveryProduct.getCreateQuery());
        db.execSQL(OrderLog.getCreateQuery());
        db.execSQL(OrderProduct.getCreateQuery());
        db.execSQL(AccountGroup.getCreateQuery());
        db.execSQL(AccountGroupToProductRate.getCreateQuery());
        db.execSQL(Area.getCreateQuery());
        db.execSQL(StaffArea.getCreateQuery());
        db.execSQL(PaymentType.getCreateQuery());
        db.execSQL(PaymentCollection.getCreateQuery());
        db.execSQL(StaffVisit.getCreateQuery());
        db.execSQL(VisitFeedbackType.getCreateQuery());
        db.execSQL(StaffTrack.getCreateQuery());
        db.execSQL(Transport.getCreateQuery());
        db.execSQL(TaskType.getCreateQuery());
        db.execSQL(Task.getCreateQuery());
        db.execSQL(Quotation.getCreateQuery());
        db.execSQL(QuotationProduct.getCreateQuery());
        db.execSQL(QuotationLog.getCreateQuery());
        db.execSQL(Log.getCreateQuery());
        db.execSQL(AccountContacts.getCreateQuery());
        db.execSQL(StaffVisitToContact.getCreateQuery());
        db.execSQL(ProductToCategory.getCreateQuery());
        db.execSQL(Terms.getCreateQuery());
        db.execSQL(AccountNotes.getCreateQuery());
        
        // This list is kept by hand apart from the create calls above, so a table added there gets
        // no seed row unless its name is also added here.
        String[] tables = {"account", "account_contacts", "expense", "expense_to_staff", "company", "product",
            "product_category", "product_image", "tables", "staff", "news", "news_attachment", "ordertab", "order_delivery",
            "order_delivery_product", "order_product", "account_group", "account_group_to_product_rate", "area", "staff_area",
            "payment_type", "payment_collection", "staff_visit",
            "visit_feedback_type", "staff_track", "transport", "task_type", "task", "quotation", "quotation_product", "log", "company_settings",
            "staff_visit_to_contact"};
        
        // Register every table with an empty last_id
        for (String table : tables)
        {
            ContentValues values = new ContentValues();
            values.put("name", table);
            values.putNull("last_id");
            
            // Writes into the table built by Table.getCreateQuery() earlier in this method;
            // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be
            // inserted.
            db.insert("tables", null, values);
            Logger.logInfo(table + " table created ...");
        }
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // android.util.Log is fully qualified because the model class Log is imported in this
        // file.
        android.util.Log.w(SalesDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        
        // No statement runs on db here; whatever reset happens is left to AppUtils.clearAllData. A
        // stored version above 22 does not reach this method, because SQLiteOpenHelper's default
        // onDowngrade throws.
        AppUtils.clearAllData(context);
    }
}
