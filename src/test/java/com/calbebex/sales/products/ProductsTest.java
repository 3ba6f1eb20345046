/*
 * Covers the online product catalogue page, the product detail and picture preview screens, and
 * the local product list activity, under Robolectric against the BackendServer. openCatalogue
 * signs in, opens the catalogue and keeps the main activity in a field that the search, filter and
 * detail steps reuse. The generic tree walkers find and findText pick views by class and text, and
 * toolbar, search and closeSearch are built on them. filter drives the shared filter screen and
 * passes its own result back to whichever screen opened it. touch builds multi-pointer touch
 * events so the preview's pinch, drag and tap handling can be driven directly.
 */
package com.calbebex.sales.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.calbebex.sales.R;
import com.calbebex.sales.adptder.ProductCursorAdapter;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.ui.product.ProductDetailActivity;
import com.calbebex.sales.ui.product.ProductImagePreviewActivity;
import com.calbebex.sales.ui.product.ProductsListActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The product catalogue, a product's detail, stock and pictures, and the local product list, against the backend stand-in. */
public class ProductsTest extends BackendTest {

    /**
     * Catalogue endpoint: every page, search and filter goes to it, so its request count marks
     * each reload.
     */
    private static final String CATALOGUE = "common/sales/ws/1.1.0/getCatelougeProduct";

    /**
     * Set by openCatalogue, or by a test that signs in itself, and read by the helpers that work
     * on the screen.
     */
    private NavigationActivity main;

    /** Signs in and opens the drawer's product catalogue; returns its list once the first page is in. */
    private RecyclerView openCatalogue() {
        main = (NavigationActivity) signInAndSync();
        drawer(main).performIdentifierAction(R.id.nav_products, 0);
        ShadowLooper.idleMainLooper();
        // The catalogue fragment sits in frame_container, and its list has the id R.id.frame.
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.frame);
        // Exactly one catalogue request and at least one laid-out row mean the first page is in
        // before any check runs.
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 1 && list.getChildCount() > 0);
        return list;
    }

    private static android.view.Menu drawer(Activity main) {
        return ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
    }

    /**
     * Depth-first walk, the view itself included, returning the first view of the type or null
     * when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends TextView> T findText(View view, Class<T> type, String text) {
        // As in find, but the view must also show exactly this text; contentEquals compares it
        // with the CharSequence as it stands.
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findText(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The first Toolbar met in a depth-first walk of the window.
     */
    private static Toolbar toolbar(Activity activity) {
        return find(activity.getWindow().getDecorView(), Toolbar.class);
    }

    private static SearchView search(Activity activity, int itemId) {
        return (SearchView) toolbar(activity).getMenu().findItem(itemId).getActionView();
    }

    /** The X clears the text, a second X closes the search view the toolbar shows. */
    private static void closeSearch(Activity activity, int itemId) {
        SearchView search = search(activity, itemId);
        assertTrue(search.isShown());
        search.findViewById(R.id.search_close_btn).performClick();
        search.findViewById(R.id.search_close_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The titles of the rows laid out, e.g. "[P0006] Drill 15". */
    private static List<String> titles(RecyclerView list, int titleId) {
        // Only laid-out children are read, so the list holds the rows on screen, not every adapter
        // item.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        return titles;
    }

    private BackendServer.Received lastCatalogueRequest() {
        List<BackendServer.Received> requests = backend.requests();
        // Walks backwards, so the newest catalogue request is returned, or null when none was
        // made.
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).path.equals(CATALOGUE)) return requests.get(i);
        return null;
    }

    /** Opens the filter screen from the screen's menu, picks the products named and applies; the result goes back to the screen. */
    private void filter(Activity screen, int filterItemId, String... products) {
        toolbar(screen).getMenu().performIdentifierAction(filterItemId, 0);
        // Peeking leaves the started intent queued for AppHost.next; it is kept so the result
        // comes back under the same request.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("product", request.getStringExtra("filter_type"));
        FilterActivity filter = (FilterActivity) AppHost.next(screen);
        RecyclerView options = filter.findViewById(R.id.details_recycler_view);
        for (String product : products) {
            ((SearchView) filter.findViewById(R.id.search_view)).setQuery(product, false);
            // the search narrows the options to the product's own row
            AppHost.waitFor(() -> options.getAdapter().getItemCount() == 1 && !options.hasPendingAdapterUpdates()
                    && options.getChildCount() == 1 && findText(options, CheckBox.class, product) != null);
            findText(options, CheckBox.class, product).performClick();
        }
        // The primary button applies the picks and must finish the filter screen.
        filter.findViewById(R.id.primary_button).performClick();
        assertTrue(filter.isFinishing());
        // The filter's own result code and intent are passed on, so the screen receives the ids of
        // the picked products.
        shadowOf(screen).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void theCatalogueBrowsesPagesOfTheServersProductsAndSearchesThem() {
        RecyclerView list = openCatalogue();
        // The first page is 30 rows, asked for at offset 0.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("[P0001] Solid Carbide End Mill 10", titles(list, R.id.product_title).get(0));
        assertEquals("0", lastCatalogueRequest().form.get("offset"));

        // the end of the list asks for the next page, which is empty
        list.scrollToPosition(29);
        // Scrolling to the last row asks for offset 30; that answer is empty, so the count stays
        // at 30.
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 2);
        assertEquals("30", lastCatalogueRequest().form.get("offset"));
        ShadowLooper.idleMainLooper();
        assertEquals(30, list.getAdapter().getItemCount());

        // the button switches between one and two columns
        main.findViewById(R.id.fab_new_order).performClick();
        // The span count is 2 after one press.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Typing without submitting still searches: a third request, with offset reset to 0 and
        // the text in search_string, returns six rows.
        search(main, R.id.action_search).setQuery("presetter", false);
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 3 && list.getAdapter().getItemCount() == 6);
        assertEquals("presetter", lastCatalogueRequest().form.get("search_string"));
        assertEquals("0", lastCatalogueRequest().form.get("offset"));
        ShadowLooper.idleMainLooper();
        for (String title : titles(list, R.id.product_title)) assertTrue(title, title.contains("Presetter"));
        // Closing the search reloads the unfiltered first page with a fourth request.
        closeSearch(main, R.id.action_search);
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 4 && list.getAdapter().getItemCount() == 30);

        // a search of special characters only is refused before it reaches the server
        search(main, R.id.action_search).setQuery("$!?", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Special Characters not Allowed", ShadowToast.getTextOfLatestToast());
        // The count stays at four requests and the list keeps its 30 rows.
        assertEquals(4, backend.count(CATALOGUE));
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void theCatalogueFilterSendsThePickedProductsAndAnEmptyFilteredPageSaysSo() {
        RecyclerView list = openCatalogue();
        // The two picked products go out as category_id [6,26], the ids of the products coded
        // P0006 and P0026.
        filter(main, R.id.action_filter, "Drill 15", "Drill 35");
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 2 && list.getAdapter().getItemCount() == 2);
        assertEquals("[6,26]", lastCatalogueRequest().form.get("category_id"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("[P0006] Drill 15", "[P0026] Drill 35"), titles(list, R.id.product_title));

        // nothing picked matches the search: the page tells of the filter, not of an empty catalogue
        search(main, R.id.action_search).setQuery("presetter", false);
        // The search keeps the product filter, so the third request finds nothing.
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 3);
        ShadowLooper.idleMainLooper();
        TextView message = main.findViewById(R.id.textView);
        // The empty message appears once the empty answer is handled, with the no_filter_results
        // text, and the list is hidden.
        AppHost.waitFor(message::isShown);
        assertEquals(main.getString(R.string.no_filter_results), message.getText().toString());
        assertFalse(list.isShown());
    }

    @Test
    public void aProductsDetailShowsItsCodeGroupAndDescriptionAndItsStockByCompany() {
        RecyclerView list = openCatalogue();
        // The first row, P0001, opens its detail.
        list.getChildAt(0).findViewById(R.id.product_container).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) AppHost.next(main);
        // The code is shown without brackets as the subtitle, then the name, the group and the
        // description.
        assertEquals("P0001", ((TextView) detail.findViewById(R.id.mainSubtitle)).getText().toString());
        assertEquals("Solid Carbide End Mill 10", ((TextView) detail.findViewById(R.id.mainFirstLabel)).getText().toString());
        assertEquals("Cutting Tools", ((TextView) detail.findViewById(R.id.mainSecondLabel)).getText().toString());
        assertEquals("Solid Carbide End Mill, size 7 mm", ((TextView) detail.findViewById(R.id.mainTitle)).getText().toString());
        // one page and one dot per picture
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.mainPager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.mainContentContainer)).getChildCount());

        TextView stock = detail.findViewById(R.id.mainThirdLabel);
        // Total stock is 18; clicking it opens a dialog listing stock by company, two rows with 3
        // in the first.
        assertEquals("18", stock.getText().toString());
        stock.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView companies = dialog.findViewById(R.id.info_list);
        assertEquals(2, companies.getAdapter().getItemCount());
        assertNotNull(findText(companies, TextView.class, "Example Tools Pvt Ltd"));
        assertNotNull(findText(companies, TextView.class, "Example Metrology LLP"));
        assertEquals("3", ((TextView) companies.getChildAt(0).findViewById(R.id.two_text_second)).getText().toString());
    }

    @Test
    public void aProductsPicturesOpenFullSizeFromTheServer() {
        RecyclerView list = openCatalogue();
        list.getChildAt(0).findViewById(R.id.product_container).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) AppHost.next(main);
        ViewPager gallery = detail.findViewById(R.id.mainPager);
        // The badge on the first gallery page opens the full-size preview, titled with the
        // product's name.
        gallery.getChildAt(0).findViewById(R.id.badge_icon).performClick();

        ProductImagePreviewActivity preview = (ProductImagePreviewActivity) AppHost.next(detail);
        assertEquals("Solid Carbide End Mill 10", ((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pages = preview.findViewById(R.id.image_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) preview.findViewById(R.id.dots_container)).getChildCount());
        // Both picture files must have been requested from the upload path before the images are
        // checked.
        AppHost.waitFor(() -> backend.requestPaths().contains(BackendServer.UPLOAD_PATH + "productImage/product-1.png")
                && backend.requestPaths().contains(BackendServer.UPLOAD_PATH + "productImage/product-1-back.png"));
        ImageView first = (ImageView) pages.getChildAt(0);
        // the server's 8 x 8 picture, not the 96 x 96 placeholder; Picasso hands pictures over in
        // batches 200 ms apart, which the paused clock only reaches when moved on
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return first.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 8;
        });

        // two fingers spread apart zoom the picture in; one finger then moves it
        float[] fitted = values(first.getImageMatrix());
        // Pinch: the first finger goes down at (80,200) and the second at (240,200), pointer index
        // 1 shifted into the action; four moves spread them 20 px each way per step to 0 and 320,
        // so the gap grows from 160 to 320 px before both fingers lift.
        touch(pages, MotionEvent.ACTION_DOWN, 80, 200);
        touch(pages, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 80, 200, 240, 200);
        for (int i = 1; i <= 4; i++) touch(pages, MotionEvent.ACTION_MOVE, 80 - 20 * i, 200, 240 + 20 * i, 200);
        touch(pages, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 200, 320, 200);
        touch(pages, MotionEvent.ACTION_UP, 0, 200);
        float[] zoomed = values(first.getImageMatrix());
        // The x scale after the pinch must be more than 1.5 times the fitted one.
        assertTrue(zoomed[Matrix.MSCALE_X] > 1.5f * fitted[Matrix.MSCALE_X]);
        // A one-finger drag of 60 px to the left lowers the picture's x translation while the
        // pager stays on page 0.
        touch(pages, MotionEvent.ACTION_DOWN, 160, 200);
        touch(pages, MotionEvent.ACTION_MOVE, 130, 200);
        touch(pages, MotionEvent.ACTION_MOVE, 100, 200);
        touch(pages, MotionEvent.ACTION_UP, 100, 200);
        assertTrue(values(first.getImageMatrix())[Matrix.MTRANS_X] < zoomed[Matrix.MTRANS_X]);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(preview.getSupportActionBar().isShowing());

        // a tap on a picture hides the bar for a full-screen look, the next one brings it back
        touch(pages, MotionEvent.ACTION_DOWN, 160, 200);
        // Down and up at one point with no move in between make a tap.
        touch(pages, MotionEvent.ACTION_UP, 160, 200);
        assertFalse(preview.getSupportActionBar().isShowing());
        touch(pages, MotionEvent.ACTION_DOWN, 160, 200);
        touch(pages, MotionEvent.ACTION_UP, 160, 200);
        assertTrue(preview.getSupportActionBar().isShowing());
    }

    /**
     * Copies the 3x3 matrix into nine floats, indexed by constants such as Matrix.MSCALE_X and
     * Matrix.MTRANS_X.
     */
    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** One touch event to the view, with each finger's x and y. */
    private static void touch(View view, int action, float... xy) {
        // xy holds one x,y pair per finger, so its length / 2 is the pointer count; pointer ids
        // are 0, 1 and so on in order.
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers.length];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta or button state, precision 1 on both
        // axes, device 0, no edge flags and a touchscreen source.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers.length, fingers, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void theLocalProductListShowsTheSyncedProductsAndSearchesThem() {
        // more than a page: the rest comes as the list scrolls to its end
        for (int i = 40; i < 45; i++) backend.store().save("product", com.google.gson.JsonParser.parseString("{name: 'Tap " + i + "', code: 'P00" + i + "', stock: '4'}").getAsJsonObject());
        // The five extra products, Tap 40 to Tap 44 with codes P0040 to P0044 and stock 4, are
        // saved before signing in, so the sync brings them.
        main = (NavigationActivity) signInAndSync();
        drawer(main).performIdentifierAction(R.id.nav_products_list, 0);
        ProductsListActivity products = (ProductsListActivity) AppHost.next(main);
        RecyclerView list = products.findViewById(R.id.listView);
        // The first local page is 30 rows, sorted by name.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 30);
        ShadowLooper.idleMainLooper();
        // by name
        assertEquals("[P0009] Bore Gauge 18", titles(list, R.id.product_name).get(0));
        // Scrolling far down loads the rest until the adapter holds every product row the server
        // has.
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == backend.store().rows("product").size());

        search(products, R.id.search_item).setQuery("drill", false);
        // "drill" matches two products, listed by name.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("[P0006] Drill 15", "[P0026] Drill 35"), titles(list, R.id.product_name));
        closeSearch(products, R.id.search_item);
        // Closing the search brings back the first page of 30.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 30);

        // A query of special characters only gets a toast and leaves the list at 30 rows.
        search(products, R.id.search_item).setQuery("$!?", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Special Characters not Allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(30, list.getAdapter().getItemCount());

        // a row opens the product's detail
        list.getChildAt(1).findViewById(R.id.product_container).performClick();
        // Row 1 is Bore Gauge 33, next by name after Bore Gauge 18.
        ProductDetailActivity detail = (ProductDetailActivity) AppHost.next(products);
        assertEquals("Bore Gauge 33", ((TextView) detail.findViewById(R.id.mainFirstLabel)).getText().toString());
        // its stock opens, with no company rows: no local table holds them
        detail.findViewById(R.id.mainThirdLabel).performClick();
        ShadowLooper.idleMainLooper();
        // The stock dialog opens with an empty company list.
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.info_list)).getAdapter().getItemCount());
    }

    @Test
    public void theLocalProductListFilterKeepsThePickedProducts() {
        main = (NavigationActivity) signInAndSync();
        drawer(main).performIdentifierAction(R.id.nav_products_list, 0);
        ProductsListActivity products = (ProductsListActivity) AppHost.next(main);
        RecyclerView list = products.findViewById(R.id.listView);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 30);

        // Three products are picked; the filtered cursor lists them by name, not in the order
        // picked.
        filter(products, R.id.filter_item, "Touch Probe 13", "Bore Gauge 33", "Reamer 20");
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        Cursor rows = ((ProductCursorAdapter) list.getAdapter()).getCursor();
        List<String> names = new ArrayList<>();
        // Putting the cursor before its first row lets the loop read every row.
        rows.moveToPosition(-1);
        while (rows.moveToNext()) names.add(rows.getString(rows.getColumnIndex("name")));
        assertEquals(List.of("Bore Gauge 33", "Reamer 20", "Touch Probe 13"), names);
    }

    @Test
    public void withoutANetworkTheCatalogueOffersToRetryAndAFailedRequestShowsTheErrorView() {
        main = (NavigationActivity) signInAndSync();
        // The active network is saved so it can be put back; with none set, the catalogue shows a
        // retry button and sends no request.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        drawer(main).performIdentifierAction(R.id.nav_products, 0);
        ShadowLooper.idleMainLooper();
        View retry = main.findViewById(R.id.button_row_button);
        assertTrue(retry.isShown());
        assertEquals(0, backend.count(CATALOGUE));

        // back online, but the server cannot be reached: with nothing to show, the error view says so
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A server started on a free port and stopped at once leaves an address that nothing
        // answers; the test relies on the retried request going to sales.baseUrl, and so failing.
        BackendServer gone = BackendServer.start(0);
        gone.stop();
        System.setProperty("sales.baseUrl", gone.baseUrl());
        retry.performClick();
        // The failed request with no rows to show brings up the empty state title, and the list is
        // hidden.
        AppHost.waitFor(() -> main.findViewById(R.id.empty_state_title).isShown());
        assertFalse(main.findViewById(R.id.frame).isShown());
    }

    @Test
    public void aSearchTypedOnBeforeTheFirstAnswerShowsOnlyTheLastQuerysProducts() {
        RecyclerView list = openCatalogue();
        // "p", then "presetter" before the main thread takes the answer to "p"
        search(main, R.id.action_search).setQuery("p", false);
        // The second query replaces "p" while its answer may still be on its way.
        search(main, R.id.action_search).setQuery("presetter", false);
        // Waits for three catalogue requests and for every recorded request to have a nonzero
        // status.
        AppHost.waitFor(() -> backend.count(CATALOGUE) == 3 && backend.requests().stream().allMatch(r -> r.status != 0));
        // A further half second lets a late answer to "p" arrive; the list must still hold only
        // the six Presetter products.
        long settled = System.currentTimeMillis() + 500;
        AppHost.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(6, list.getAdapter().getItemCount());
        for (String title : titles(list, R.id.product_title)) assertTrue(title, title.contains("Presetter"));
    }
}
