/*
 * Follows orders from applying on a course page through the order, QR and success screens,
 * checking both the screens and the server. orderStatus and detail query an order through
 * ApiService with the account's token, so tests can read server state without a screen. apply
 * sends the course page's bridge messages and returns the intent that page started. Tests open
 * that intent with orderScreen, or with payableOrderScreen when they pay. When one screen must get
 * something back from another, the test pauses and stops it while the other runs, or feeds it a
 * result with receiveResult.
 */
package com.edu.quyuansu.pay;

import static com.edu.quyuansu.Ui.click;
import static com.edu.quyuansu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.edu.quyuansu.dsbridge.DWebView;

import com.edu.backend.Backend;
import com.edu.lib.http.RetrofitManager;
import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.Page;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Ui;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.homecourse.view.CourseDetailActivity;
import com.edu.quyuansu.network.ApiService;
import com.edu.quyuansu.pay.view.ExpressMessageActivity;
import com.edu.quyuansu.pay.view.OrderDetailActivity;
import com.edu.quyuansu.pay.view.OrderListActivity;
import com.edu.quyuansu.pay.view.PayOrderDetailActivity;
import com.edu.quyuansu.pay.view.PaySuccessActivity;
import com.edu.quyuansu.pay.view.QrPayActivity;
import com.edu.quyuansu.util.JsonUtil;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Before
    public void login() {
        Accounts.loginAsLiMing();
    }

    /**
     * Blocks on the first emission of the Rx call; a newly created order reads status 0.
     */
    private static int orderStatus(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return RetrofitManager.get().create(ApiService.class).getOrderStatus("Bearer u1-token", params).blockingFirst().getData().getOrderStatus();
    }

    private static com.edu.quyuansu.pay.model.OrderListInfo detail(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // Unwraps the response data; tests call this inside Waits.until to poll the server from
        // the test thread.
        return RetrofitManager.get().create(ApiService.class).getMyOrderDetail("Bearer u1-token", params).blockingFirst().getData();
    }

    /**
     * The page's DWebView is the first child of rootView rather than a view with its own id.
     */
    private static DWebView web(CourseDetailActivity page) {
        return (DWebView) ((ViewGroup) page.findViewById(R.id.rootView)).getChildAt(0);
    }

    /** Applies for a course on its page and returns the order screen's intent. */
    private static Intent apply(String courseId) {
        // courseId is spliced into the JSON so that the same helper serves k1 to k4, while the
        // course name is fixed and checked in the 10001 reply.
        CourserInfo course = JsonUtil.fromJson("{\"courseId\":\"" + courseId + "\",\"courseName\":\"有理数\"}", CourserInfo.class);
        CourseDetailActivity page = Ui.start(CourseDetailActivity.class, new Intent().putExtra("courserInfo", course)).get();
        Page.send(web(page), "{\"protocol\":\"10001\"}");
        assertTrue(Page.lastMessage(web(page)).contains("有理数"));
        // Protocol 10005 with withMaterial applies for the course; the page then starts the order
        // screen with an intent carrying orderId.
        Page.send(web(page), "{\"protocol\":\"10005\",\"data\":{\"courseId\":\"" + courseId + "\",\"withMaterial\":true}}");
        return Ui.started(page);
    }

    /**
     * Ui.start returns a controller of unspecified activity type, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<OrderDetailActivity> orderScreen(Intent intent) {
        ActivityController<OrderDetailActivity> c = (ActivityController<OrderDetailActivity>) Ui.start(intent);
        // A non-empty amount shows that the order's data has reached the screen.
        Waits.until(() -> !text(c.get(), R.id.text_amount).isEmpty());
        return c;
    }

    /** The order screen once its delivery address came too: paying asks for it first. */
    private static ActivityController<OrderDetailActivity> payableOrderScreen(Intent intent) {
        ActivityController<OrderDetailActivity> c = orderScreen(intent);
        Waits.until(() -> c.get().findViewById(R.id.layout_current_address).isShown());
        return c;
    }

    @Test
    public void applyingOnTheCoursePageCreatesAnOrderAndOpensIt() {
        Intent order = apply("k1");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        String orderId = order.getStringExtra("orderId");
        // The order already exists on the server, unpaid, before its screen opens.
        assertEquals(0, orderStatus(orderId));

        OrderDetailActivity screen = orderScreen(order).get();
        assertEquals("¥ 99.00", text(screen, R.id.text_amount));
        assertTrue(text(screen, R.id.text_count_down).startsWith("报名预约成功"));
        Waits.until(() -> screen.findViewById(R.id.layout_current_address).isShown());
        assertEquals("李明", text(screen, R.id.text_name));
    }

    @Test
    public void theNewStudentOfferIsRefusedToAStudentWhoPaidBefore() {
        CourserInfo course = JsonUtil.fromJson("{\"courseId\":\"k9\"}", CourserInfo.class);
        CourseDetailActivity page = Ui.start(CourseDetailActivity.class, new Intent().putExtra("courserInfo", course)).get();
        // For k9 without withMaterial, the page shows a new-student tip and starts nothing.
        Page.send(web(page), "{\"protocol\":\"10005\",\"data\":{\"courseId\":\"k9\"}}");
        View tip = Ui.dialog(page).getView();
        assertTrue(text(tip, R.id.textContent).startsWith("本特价课程为新学员专享"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void payingWithTheWeChatAppOrAlipayLeavesTheOrderUnpaid() {
        Intent intent = apply("k2");
        OrderDetailActivity screen = payableOrderScreen(intent).get();
        String orderId = intent.getStringExtra("orderId");
        click(screen, R.id.text_pay_confirm); // no WeChat app here: nothing is sent
        click(screen, R.id.radio_ali);
        click(screen, R.id.text_pay_confirm);
        // Alipay only records pay type "ali-app" on the server; the status stays 0 and the screen
        // stays open.
        Waits.until(() -> "ali-app".equals(detail(orderId).getPayType()));
        assertEquals(0, orderStatus(orderId));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theQrScreenPollsUntilTheOrderIsPaidThenTheSuccessScreenShowsTheTeacher() {
        Intent intent = apply("k3");
        ActivityController<OrderDetailActivity> order = payableOrderScreen(intent);
        // QR payment starts QrPayActivity, and the order screen is paused and stopped so that it
        // can be resumed after the QR screen closes.
        click(order.get(), R.id.radio_qr);
        click(order.get(), R.id.text_pay_confirm);
        Intent qrIntent = Ui.started(order.get());
        assertEquals(QrPayActivity.class.getName(), qrIntent.getComponent().getClassName());
        order.pause().stop();
        QrPayActivity qr = (QrPayActivity) Ui.start(qrIntent).get();
        assertEquals("¥ 101.00", text(qr, R.id.text_amount));

        // Once the backend marks the order paid, the QR screen finishes by itself. The resumed
        // order screen then starts PaySuccessActivity with the course's teacher id.
        Backend.get().markPaid(intent.getStringExtra("orderId"));
        Waits.until(qr::isFinishing);
        order.restart().resume();
        Intent success = Ui.started(order.get());
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("t3", success.getStringExtra("teacherId"));
        PaySuccessActivity done = (PaySuccessActivity) Ui.start(success).get();
        Waits.until(() -> done.findViewById(R.id.layout_teacher).isShown());
        assertEquals("赵老师", text(done, R.id.text_teacher_name));
    }

    @Test
    public void anUnpaidOrderIsCancelled() {
        String orderId = apply("k4").getStringExtra("orderId");
        // fromType 1 is the value the order list passes, and it puts the cancel action in the
        // title's right text.
        OrderDetailActivity screen = orderScreen(new Intent().putExtra("orderId", orderId).putExtra("fromType", 1)
                .setClassName("com.edu.quyuansu", OrderDetailActivity.class.getName())).get();
        assertEquals("取消订单", text(screen, R.id.text_right));
        click(screen, R.id.text_right);
        Waits.until(screen::isFinishing);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // After cancelling, the detail request answers with status "4005" in the response rather
        // than with order data.
        assertEquals("4005", RetrofitManager.get().create(ApiService.class).getMyOrderDetail("Bearer u1-token", params).blockingFirst().getStatus());
    }

    @Test
    public void theOrderListOpensUnpaidAndPaidOrdersOnTheirScreens() {
        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent()).get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_order);
        // The account has two orders, the unpaid one first. Unpaid rows open OrderDetailActivity
        // with fromType 1, and paid rows open PayOrderDetailActivity with their orderId.
        Waits.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("待支付", text(Ui.row(rows, 0), R.id.textViewPayTime));
        click(Ui.row(rows, 0));
        Intent unpaid = Ui.started(list);
        assertEquals(OrderDetailActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals(1, unpaid.getIntExtra("fromType", 0));
        click(Ui.row(rows, 1));
        Intent paid = Ui.started(list);
        assertEquals(PayOrderDetailActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("o-paid", paid.getStringExtra("orderId"));
    }

    @Test
    public void aPaidOrderShowsItsDetailAndItsDelivery() {
        PayOrderDetailActivity detail = Ui.start(PayOrderDetailActivity.class, new Intent().putExtra("orderId", "o-paid")).get();
        // The order number is awaited as the sign that the detail has loaded.
        Waits.until(() -> !text(detail, R.id.text_order_number).isEmpty());
        assertEquals("微信", text(detail, R.id.text_pay_type));
        assertEquals("99.00", text(detail, R.id.text_pay_amount));
        click(detail.findViewById(R.id.track_id));
        Intent express = Ui.started(detail);
        // The tracking screen gets trackId, here "T-" plus the order id.
        assertEquals("T-o-paid", express.getStringExtra("trackId"));
        ExpressMessageActivity track = (ExpressMessageActivity) Ui.start(express).get();
        Waits.until(() -> !text(track, R.id.textExpressNumber).isEmpty());
        assertEquals("SF1234567890", text(track, R.id.textExpressNumber));
        assertEquals("顺丰速运", text(track, R.id.textExpressCompany));
        assertTrue(text(track, R.id.textAddress).startsWith("李明 13800000001 广东省"));
    }

    @Test
    public void anAddressPickedForAnOrderWithoutOneShows() {
        HashMap<String, Object> params = new HashMap<>();
        // Deleting u1-a0, the account's only address, on the server leaves the new order without
        // an address, so the screen shows its prompt instead.
        params.put("addressId", "u1-a0");
        RetrofitManager.get().create(ApiService.class).deleteAddress("Bearer u1-token", params).blockingFirst();
        OrderDetailActivity screen = orderScreen(apply("k2")).get();
        Waits.until(() -> screen.findViewById(R.id.text_receive_address).isShown());
        click(screen, R.id.text_receive_address);
        android.os.Bundle picked = new android.os.Bundle();
        picked.putSerializable("addressInfo", JsonUtil.fromJson("{\"addressId\":\"u1-a1\",\"contactName\":\"张三\",\"contactPhone\":\"13911112222\",\"localAddress\":\"北京市 北京市 东城区\",\"fullAddress\":\"长安街 1 号\"}", com.edu.quyuansu.mine.model.AddressInfo.class));
        // Feeds back what the address screen returns for an order: code 100 and a Bundle under
        // "bundle" with the AddressInfo under "addressInfo".
        shadowOf(screen).receiveResult(Ui.started(screen), 100, new Intent().putExtra("bundle", picked));
        assertTrue(screen.findViewById(R.id.layout_current_address).isShown());
        assertFalse(screen.findViewById(R.id.text_receive_address).isShown());
        assertEquals("张三", text(screen, R.id.text_name));
    }

    @Test
    public void anOrderOpenedLoggedOutAsksBeforeLeavingOnceLoggedIn() {
        String orderId = apply("k2").getStringExtra("orderId");
        // The token is cleared before the screen opens and the account logs in after it has
        // started. The back key, sent straight to onKeyDown, must then ask for confirmation.
        com.edu.quyuansu.BaseApplication.getAccountInfo().setToken("");
        OrderDetailActivity screen = Ui.start(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId)).get();
        Accounts.loginAsLiMing();
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("支付未完成，确认返回？", text(Ui.dialog(screen).getView(), R.id.textContent));
    }

    @Test
    public void anExpiredOrderIsInvalid() {
        // For o-expired, the countdown shows the timeout text, and tapping pay toasts the same
        // text and finishes the screen.
        OrderDetailActivity screen = Ui.start(OrderDetailActivity.class, new Intent().putExtra("orderId", "o-expired").putExtra("fromType", 1)).get();
        Waits.until(() -> text(screen, R.id.text_count_down).equals("订单超时，请重新下单"));
        click(screen, R.id.text_pay_confirm);
        assertEquals("订单超时，请重新下单", Ui.toast());
        assertTrue(screen.isFinishing());
    }
}
