/*
 * Checks the app's content provider directly through a ContentResolver, one group of Uris per
 * test: insert and update by server id, bulk insert, the filtered queries, update and delete.
 * registerProvider runs before every test and registers the provider under its authority. row
 * builds the values each test inserts, and column reads one column of a query's result into a list
 * in cursor order.
 */
package com.calbebex.sales.database;

import static com.calbebex.sales.database.CALBEBEXContentProvider.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.calbebex.sales.model.activity.TaskType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android runtime that the provider and resolver need.
 */
@RunWith(RobolectricTestRunner.class)
public class CALBEBEXContentProviderTest {

    /**
     * Set before each test; every insert, query, update and delete goes through it.
     */
    private ContentResolver resolver;

    @Before
    public void registerProvider() {
        // The provider is registered before the resolver is taken, so the resolver finds it for
        // that authority.
        Robolectric.setupContentProvider(CALBEBEXContentProvider.class, "com.kgm.sales.provider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static ContentValues row(Object... pairs) {
        ContentValues values = new ContentValues();
        // Keys sit at even positions and values at odd ones, each value stored as its String form:
        // row("id", 7, "name", "Asha") puts id "7" and name "Asha". An odd count throws on the
        // last missing value.
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        return values;
    }

    private List<String> column(Uri uri, String column, String selection, String sortOrder) {
        List<String> out = new ArrayList<>();
        // The cursor is closed by try-with-resources; getColumnIndexOrThrow throws
        // IllegalArgumentException when the result lacks the column.
        try (Cursor cursor = resolver.query(uri, null, selection, null, sortOrder)) {
            while (cursor.moveToNext()) out.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        return out;
    }

    @Test
    public void insertAddsARowAndUpdatesTheRowThatHasTheSameServerId() {
        // The first row gets local id 1, which the returned Uri carries as its last segment.
        assertEquals("1", resolver.insert(staffUri, row("id", 7, "name", "Asha", "status", 0)).getLastPathSegment());
        // the server sends staff 7 again: the row is updated, and insert answers null
        assertNull(resolver.insert(staffUri, row("id", 7, "name", "Asha K", "status", 0)));
        assertEquals(List.of("Asha K"), column(staffUri, "name", null, null));
    }

    @Test
    public void bulkInsertWritesTheBatchInTheModelsColumnOrder() {
        // Gson reads the single-quoted JSON, and getContentValues lays each type out in the
        // model's column order.
        TaskType[] types = new Gson().fromJson("[{'id':1,'name':'Call','is_default':0,'status':0,'utp':'2024-01-02 10:00:00'},"
                + "{'id':2,'name':'Meeting','is_default':1,'status':0,'utp':'2024-01-02 10:00:00'}]", TaskType[].class);
        ContentValues[] batch = {types[0].getContentValues(), types[1].getContentValues()};
        // bulkInsert returns the number of rows written, here both.
        assertEquals(2, resolver.bulkInsert(taskTypeUri, batch));
        // the same ids again break the UNIQUE id: the batch is rolled back, and 0 says so
        assertEquals(0, resolver.bulkInsert(taskTypeUri, batch));
        // as AddTaskActivity lists them: active types, the default first
        assertEquals(List.of("Meeting", "Call"), column(taskTypeUri, "name", "status = 0", "is_default DESC"));
    }

    @Test
    public void queryServesFeedbackTypesTasksAndTheAccountSearch() {
        resolver.insert(visitFeedbackTypeUri, row("id", 1, "name", "Order", "status", 0));
        resolver.insert(visitFeedbackTypeUri, row("id", 2, "name", "Demo", "status", 0));
        resolver.insert(visitFeedbackTypeUri, row("id", 3, "name", "Closed", "status", 1));
        // Closed is left out by status=0, and sorting by name puts Demo before Order.
        assertEquals(List.of("Demo", "Order"), column(visitFeedbackTypeUri, "name", "status=0", "name"));

        resolver.insert(taskUri, row("id", 5, "task", "Visit Acme", "status", 0));
        resolver.insert(taskUri, row("id", 6, "task", "Call Bolt", "status", 0));
        // Only task 5 comes back, the id named in activity_id_in; task 6 shares its status but is
        // left out.
        Uri dueTasks = onlyTaskUri.buildUpon().appendQueryParameter("status", "0")
                .appendQueryParameter("last_date", "2000-01-01 00:00:00").appendQueryParameter("activity_id_in", "5").build();
        assertEquals(List.of("Visit Acme"), column(dueTasks, "task", null, null));

        // FilterActivity's account search
        resolver.insert(areaUri, row("id", 2, "name", "Pune", "status", 0));
        resolver.insert(accountUri, row("id", 11, "name", "Acme Tools", "area_id", 2, "status", 0));
        resolver.insert(accountUri, row("id", 12, "name", "Bolt Works", "area_id", 2, "status", 0));
        // The lower-case "acme" finds Acme Tools and not Bolt Works, and the row carries its
        // area's name, Pune.
        Uri search = accountWithCityUri.buildUpon().appendQueryParameter("search_string", "acme")
                .appendQueryParameter("offset", "0").appendQueryParameter("customer_where_in", "").build();
        // A single entry shows the search matched exactly one account.
        assertEquals(List.of("Pune"), column(search, "area_name", null, null));
    }

    @Test
    public void updateChangesTheMatchedRowsOnly() {
        resolver.insert(paymentTypeUri, row("id", 1, "name", "Cash", "status", 0));
        resolver.insert(paymentTypeUri, row("id", 2, "name", "Cheque", "status", 0));
        // update returns the number of rows changed, so only Cheque, with id 2, becomes NEFT.
        assertEquals(1, resolver.update(paymentTypeUri, row("name", "NEFT"), "id=?", new String[]{"2"}));
        assertEquals(List.of("Cash", "NEFT"), column(paymentTypeUri, "name", null, null));
        // the helper gives every table a registry row
        assertEquals(1, resolver.update(TABLES_URI, row("utp", "2024-01-02 10:00:00"), "name=?", new String[]{"task_type"}));
    }

    @Test
    public void deleteServesTheListUrisAndTheRateItemUri() {
        resolver.insert(staffVisitToContactUri, row("id", 1, "visit_id", 4, "contact_id", 9, "status", 0));
        resolver.insert(staffVisitToContactUri, row("id", 2, "visit_id", 4, "contact_id", 8, "status", 0));
        // VisitListFragment clears the table through the list Uri
        assertEquals(2, resolver.delete(staffVisitToContactUri, null, null));

        resolver.insert(accountGroupToProductRateUri, row("id", 1, "product_id", 3, "rate", 10));
        // The item Uri, with id 1 appended, deletes that single rate row.
        assertEquals(1, resolver.delete(Uri.withAppendedPath(accountGroupToProductRateUri, "1"), "id=?", new String[]{"1"}));
        resolver.insert(accountGroupToProductRateUri, row("id", 2, "product_id", 3, "rate", 12));
        // The list Uri with no selection deletes every row left, here only id 2.
        assertEquals(1, resolver.delete(accountGroupToProductRateUri, null, null));
    }
}
