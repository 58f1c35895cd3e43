/*
 * Drives the attendee's shop and order screens; each test starts from MainFragment after setUp
 * logs in. order creates orders directly through the API. app.standIn.setOrderStatus changes them
 * behind the screen, so the refresh and refusal paths can be checked. pullToRefresh fires the
 * refresh layout's private listener, shadowMessage reads dialog text, and photoColour samples an
 * image pixel. The shop reuses the flRvLesson list id for products, so its rows are read under
 * that id.
 */
package com.ralleria.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.pages.logged_in.attendee.main.MainFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.order_details.OrderDetailsFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.orders.OrdersFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.shop.ShopFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop and order jobs of an attendee, from the main screen on, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Rule
    public final AppRun app = new AppRun();
    /**
     * The logged-in activity; every fragment in these tests opens inside it.
     */
    private FragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        // A fresh login for each test; order ids asserted below start at 1 within each test.
        screen = app.loginAttendee("MC-1001");
        app.fragment(screen, MainFragment.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopShowsSearchesAndCounts() {
        openShop();
        View espresso = app.row(screen, R.id.flRvLesson, 0);
        assertEquals("Espresso", app.text(espresso, R.id.isTvName));
        // Prices print with one decimal and a euro sign: 2.5 shows as 2.5€.
        assertEquals("2.5€", app.text(espresso, R.id.isTvPrice));
        assertEquals("A double shot of house blend coffee.", app.text(espresso, R.id.isTvDescription));
        // The photo arrives asynchronously. Until then photoColour returns the placeholder's pixel
        // or 0, so the test waits for the expected fixed colour value.
        app.await("espresso's photo", () -> photoColour(app.row(screen, R.id.flRvLesson, 0)) == 0xFF6D4C41);
        // More/less toggles the description, and the label flips to hide-more.
        app.tap(espresso.findViewById(R.id.isTvMoreLess));
        assertEquals(app.string(R.string.hide_more), app.text(app.row(screen, R.id.flRvLesson, 0), R.id.isTvMoreLess));

        // Search ignores case: CROISSANT finds one product. dotted finds the notebook although the
        // word is not in its name, so matching goes beyond names.
        app.type(screen, R.id.fsEtSearch, "CROISSANT");
        assertEquals(1, app.count(screen, R.id.flRvLesson));
        app.type(screen, R.id.fsEtSearch, "dotted");
        assertEquals("Masterclass notebook", app.text(app.row(screen, R.id.flRvLesson, 0), R.id.isTvName));
        // An empty search restores all four products.
        app.type(screen, R.id.fsEtSearch, "");
        assertEquals(4, app.count(screen, R.id.flRvLesson));

        // Two taps on row 0 and one on row 1: 2 × 2.5 = 5.0 for row 0 and 8.0 in total, so row 1
        // costs 3.0.
        app.tap(app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.isIvPlus));
        app.tap(app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.isIvPlus));
        app.tap(app.row(screen, R.id.flRvLesson, 1).findViewById(R.id.isIvPlus));
        assertEquals("2", app.text(app.row(screen, R.id.flRvLesson, 0), R.id.isTvQuantity));
        assertEquals("5.0€", app.text(app.row(screen, R.id.flRvLesson, 0), R.id.isTvTotal));
        assertEquals("8.0€", app.text(screen, R.id.fsTvTotalPrice));
        // Three minus taps from 2 stop at 0 rather than going negative. At 0 the row total is
        // hidden and only row 1's 3.0 remains.
        for (int i = 0; i < 3; i++) {
            app.tap(app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.isIvMinus));
        }
        assertEquals("0", app.text(app.row(screen, R.id.flRvLesson, 0), R.id.isTvQuantity));
        assertEquals(View.INVISIBLE, app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.isTvTotal).getVisibility());
        assertEquals("3.0€", app.text(screen, R.id.fsTvTotalPrice));

        // A tap that lands after a search change, before the list is laid out again, is dropped.
        View plus = app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.isIvPlus);
        ((TextView) screen.findViewById(R.id.fsEtSearch)).setText("");
        app.tap(plus);
        assertEquals("0", app.text(app.row(screen, R.id.flRvLesson, 0), R.id.isTvQuantity));
    }

    @Test
    public void buyingSendsTheOrderAndOpensIt() {
        openShop();
        // With no quantities chosen, buy opens no dialog at all.
        app.tap(screen, R.id.fsTvBuy);
        assertNull("nothing selected: no dialog", ShadowDialog.getLatestDialog());

        // One of row 0 and one of row 2. The 11.0 total below, minus row 0's 2.5, means row 2
        // costs 8.5.
        app.tap(app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.isIvPlus));
        app.tap(app.row(screen, R.id.flRvLesson, 2).findViewById(R.id.isIvPlus));
        app.tap(screen, R.id.fsTvBuy);
        app.answerDialog(true);

        // The first popup names the new order. Its positive button leads to a second popup whose
        // positive button opens the order's details.
        app.await("order popup", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog submitted = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowMessage(submitted).contains(app.string(R.string.order_number) + " 1"));
        submitted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the first dialog's click handling, so the next dialog exists before it is
        // read.
        app.idle();
        AlertDialog checkStatus = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.string(R.string.check_status_of_your_order), shadowMessage(checkStatus));
        checkStatus.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        app.fragment(screen, OrderDetailsFragment.class);
        app.await("order lines", () -> app.count(screen, R.id.fodRvProducts) == 2);
        // 2.5 for row 0 plus 8.5 for row 2 gives the 11.0 total.
        assertEquals("11.0€", app.text(screen, R.id.fodTvTotalPrice));
    }

    @Test
    public void ordersListRefreshesAndOpensDetails() throws Exception {
        // Two orders are made through the API before the list opens; they become orders 1 and 2,
        // in that order.
        order(1, 2);
        order(4, 3);
        openOrders();
        View first = app.row(screen, R.id.foRvOrders, 0);
        assertEquals("1", app.text(first, R.id.ioTvOrderId));
        assertEquals(app.string(R.string.order_received), app.text(first, R.id.ioTvStatus));

        // Order 2 becomes ready on the server. Only a refresh brings that to the list, where it
        // shows as ready-for-pick-up in gold.
        app.standIn.setOrderStatus(2, "ready");
        pullToRefresh();
        app.await("refreshed status", () -> app.text(app.row(screen, R.id.foRvOrders, 1), R.id.ioTvStatus)
                .equals(app.string(R.string.ready_for_pick_up)));
        assertEquals(screen.getColor(R.color.gold),
                ((TextView) app.row(screen, R.id.foRvOrders, 1).findViewById(R.id.ioTvStatus)).getCurrentTextColor());

        // ioTvView opens order 2's details: one line, product 4 at quantity 3.
        app.tap(app.row(screen, R.id.foRvOrders, 1).findViewById(R.id.ioTvView));
        app.fragment(screen, OrderDetailsFragment.class);
        app.await("order lines", () -> app.count(screen, R.id.fodRvProducts) == 1);
        assertEquals("Sparkling water", app.text(app.row(screen, R.id.fodRvProducts, 0), R.id.isTvName));
        // The total must print exactly as 3.6€ for three items at 1.2.
        assertEquals("3 x 1.2 in cents", "3.6€", app.text(screen, R.id.fodTvTotalPrice));
    }

    @Test
    public void orderDetailsCancel() throws Exception {
        order(1, 2);
        order(2, 1);
        openOrders();
        // Tapping the order row itself, not a button, opens its details.
        app.tap(app.row(screen, R.id.foRvOrders, 0));
        app.fragment(screen, OrderDetailsFragment.class);
        app.await("order lines", () -> app.count(screen, R.id.fodRvProducts) == 1);
        View line = app.row(screen, R.id.fodRvProducts, 0);
        // In the details list the total view shows the quantity, 2, and the plus control is
        // hidden.
        assertEquals("2", app.text(line, R.id.isTvTotal));
        assertEquals(View.GONE, line.findViewById(R.id.isIvPlus).getVisibility());
        assertEquals(app.string(R.string.order_received), app.text(screen, R.id.fodTvStatus));
        // Order 1 holds two of product 1 at 2.5 each, 5.0, although order sends price 0.
        assertEquals("5.0€", app.text(screen, R.id.fodTvTotalPrice));

        // A declined confirmation changes nothing. The accepted one cancels, shows the success
        // toast and returns to the orders list with a canceled status.
        app.tap(screen, R.id.fodTvCancel);
        app.answerDialog(false);
        app.tap(screen, R.id.fodTvCancel);
        app.answerDialog(true);
        app.awaitToast(app.string(R.string.order_canceled_success));
        app.fragment(screen, OrdersFragment.class);
        app.await("canceled", () -> app.text(app.row(screen, R.id.foRvOrders, 0), R.id.ioTvStatus)
                .equals(app.string(R.string.order_canceled)));

        // Order 2 is made ready while its details are open: the stand-in refuses to cancel it.
        app.tap(app.row(screen, R.id.foRvOrders, 1));
        app.fragment(screen, OrderDetailsFragment.class);
        // Cancel must already be visible before the status changes, so the refusal has to come
        // from the server and not from the screen hiding the button.
        app.await("cancel shown", () -> screen.findViewById(R.id.fodTvCancel).getVisibility() == View.VISIBLE);
        app.standIn.setOrderStatus(2, "ready");
        app.tap(screen, R.id.fodTvCancel);
        app.answerDialog(true);
        app.awaitToast("ERR ORDER CAN NOT BE CANCELED");
        // After the refusal, a refresh shows ready-for-pick-up and removes the cancel button.
        pullToRefresh();
        app.await("ready", () -> app.text(screen, R.id.fodTvStatus).equals(app.string(R.string.ready_for_pick_up)));
        assertEquals(View.GONE, screen.findViewById(R.id.fodTvCancel).getVisibility());
    }

    @Test
    public void cancelFromOrdersList() throws Exception {
        order(1, 1);
        order(3, 1);
        // Order 2 is marked paid before the list opens. Its row still offers cancel, but the
        // server refuses it.
        app.standIn.setOrderStatus(2, "paid");
        openOrders();

        app.tap(app.row(screen, R.id.foRvOrders, 0).findViewById(R.id.ioTvCancel));
        app.answerDialog(true);
        app.await("canceled", () -> app.text(app.row(screen, R.id.foRvOrders, 0), R.id.ioTvStatus)
                .equals(app.string(R.string.order_canceled)));
        // A canceled status is drawn in red.
        assertEquals(screen.getColor(R.color.red),
                ((TextView) app.row(screen, R.id.foRvOrders, 0).findViewById(R.id.ioTvStatus)).getCurrentTextColor());

        app.tap(app.row(screen, R.id.foRvOrders, 1).findViewById(R.id.ioTvCancel));
        app.answerDialog(true);
        app.awaitToast("ERR ORDER CAN NOT BE CANCELED");
    }

    private void openShop() {
        app.tap(screen, R.id.fmTvShop);
        app.fragment(screen, ShopFragment.class);
        // Four products in total, as the empty search later confirms.
        app.await("products", () -> app.count(screen, R.id.flRvLesson) == 4);
    }

    private void openOrders() {
        app.tap(screen, R.id.fmTvOrders);
        app.fragment(screen, OrdersFragment.class);
        // Any row is enough here; tests then read rows by index.
        app.await("orders", () -> app.count(screen, R.id.foRvOrders) > 0);
    }

    /** An order of the logged-in attendee, made on the stand-in. */
    private void order(int productId, int quantity) throws Exception {
        // Price is sent as 0. The details totals checked above come from the product lines, not
        // from this field.
        String response = app.call("POST", "user/order", FWWSharedPreferences.getInstance().getApiToken(),
                "{\"products\":[{\"id\":" + productId + ",\"quantity\":" + quantity + "}],\"price\":0}");
        // The call's result must start with status 200; the assertion message shows the whole
        // response on failure.
        assertTrue(response, response.startsWith("200"));
    }

    /** What the refresh layout does when it is pulled down. */
    private void pullToRefresh() throws Exception {
        // Reading the listener by reflection and calling onRefresh fires the same callback as a
        // pull, without any gesture. It depends on the library's private field name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefresh))).onRefresh();
    }

    private static String shadowMessage(AlertDialog dialog) {
        // Reads the message text view of a shown AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A pixel of the row's image: the served photo's colour, or the grey placeholder's. */
    private static int photoColour(View row) {
        Drawable drawable = ((ImageView) row.findViewById(R.id.isIvProductImage)).getDrawable();
        // A drawable that is not a bitmap, including none at all, counts as 0, which never equals
        // the opaque photo colour awaited above.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }
}
