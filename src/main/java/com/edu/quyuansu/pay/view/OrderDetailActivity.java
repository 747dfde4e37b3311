/*
 * Runs the payment screen for one order. initView reads the orderId and fromType extras and
 * requests the order detail, and the LiveBus observers registered in releaseMemory handle every
 * later result. When the detail arrives, the screen fills the course list, amount and countdown,
 * and loads a delivery address if the order ships material. Pressing pay sends createPayOrder for
 * the chosen method, and whichever prepay reply is posted opens QrPayActivity, PayTask or the
 * WeChat request. needsRefresh then makes onResume poll refreshOrderStatus, 3 seconds after each
 * reply, until status 200 leads to PaySuccessActivity.
 */
package com.edu.quyuansu.pay.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.alipay.sdk.app.PayTask;
import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.ThirdAppJump;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.beans.EventMessageInfo;
import com.edu.quyuansu.dialogs.LoadingDialog;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.JsonUtil;
import com.edu.quyuansu.util.CountDownHelper;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.mine.view.AddressManagerActivity;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.edu.quyuansu.pay.model.OrderDetailInfo;
import com.edu.quyuansu.pay.model.OrderListInfo;
import com.edu.quyuansu.pay.model.OrderStatusInfo;
import com.edu.quyuansu.pay.model.PrePayOrderInfo;
import com.edu.quyuansu.pay.model.WxPayInfo;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseLifecycleActivity<OrderViewModel> {

    TextView textBarTitle;
    TextView textRight;
    TextView textAmount;
    TextView textCountDown;
    LinearLayout layoutAddress;
    LinearLayout layoutCourseContent;
    RadioButton radioWeixin;
    RadioButton radioAli;
    RadioButton radioQr;
    LinearLayout layoutCoupon;
    TextView textCoupon;
    TextView textPayTip;
    TextView textPayMoney;
    TextView textPayConfirm;
    TextView textReceiveAddress;
    LinearLayout layoutCurrentAddress;
    TextView textName;
    TextView textPhone;
    TextView textAddressMessage;

    /**
     * Event names: onEvent compares incoming EventBus messages with STOP_REFRESH_ORDER_PAY_STATUS,
     * and the countdown posts each tick to LiveBus under REFRESH_COUNT_DOWN.
     */
    public static final String START_REFRESH_ORDER_PAY_STATUS = "startRefreshOrderPayStatus";
    public static final String STOP_REFRESH_ORDER_PAY_STATUS = "stopRefreshOrderPayStatus";
    public static final String REFRESH_COUNT_DOWN = "refreshCountDown";

    /**
     * Created only when an order with material arrives, so it stays null for orders that need no
     * address.
     */
    private MineViewModel mineViewModel;
    private AddressInfo address;
    private IWXAPI wxApi;
    /**
     * The one checked pay-method radio. It starts at radioWeixin and is switched by
     * onCheckedChanged, which acts as the radio group.
     */
    private RadioButton selectedRadio;
    /**
     * Message what-codes handled by handler. onDestroy removes both so no query fires after the
     * screen is gone.
     */
    private int MSG_CHECK_PAY_STATUS = 1;
    /**
     * Request code that onActivityResult matches for the address picker started from onClick.
     */
    private int REQUEST_ADDRESS = 1000;

    private LoadingDialog loadingDialog;
    private OrderListInfo orderInfo;
    private String orderId;

    private CountDownHelper countDownHelper;

    //是否需要刷新
    private boolean needsRefresh;

    /**
     * Starts false, becomes true when the order detail arrives, and is cleared again by the
     * countdown at zero. The pay button refuses to pay while it is false.
     */
    private boolean orderValid = false;

    //是否正在等待支付状态
    private boolean waitingForPayStatus = false;

    //是否支付成功
    private boolean paySucceeded = false;

    /**
     * 0 or 1 from the intent. 1 shows the cancel button and makes back simply close. 0 makes back
     * confirm the order and allows choosing an address. Any other value gets neither the cancel
     * button nor the address picker, and back closes.
     */
    private int fromType = 0;
    private int MSG_REFRESH_ORDER = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.primary_color;
    }

    @Override
    protected void initView() {

        // Stays registered until onDestroy, and onEvent receives EventMessageInfo posts in that
        // time.
        EventBus.getDefault().register(this);

        orderId = getIntent().getStringExtra("orderId");
        fromType = getIntent().getIntExtra("fromType", 0);

        if (fromType == 1) {
            textRight.setText("取消订单");
            textRight.setVisibility(View.VISIBLE);
        }

        // WeChat app payment is the selected method until another radio is checked.
        selectedRadio = radioWeixin;

        // The loading dialog is created whether or not the token check passes, so later calls to
        // show or dismiss it, after a login, find it.
        loadingDialog = new LoadingDialog(this);
        // The result comes back through getOrderDetailSuccess and getOrderDetailComplete, observed
        // in releaseMemory.
        if (checkToken(true)) {
            loadingDialog.setMessage("正在获取订单信息");
            viewModel.getOrderDetail(orderId);
        }

        textBarTitle.setText("付款");

        // wxApi is later used by the wxPreOrderSubmitSuccess observer to send the pay request,
        // with the same app id registered here.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void releaseMemory() {
        // Only the first address in the list is used. An empty list, null, or a value that is not
        // a list shows the add-address prompt instead of the current address.
        LiveBus.getInstance().getLiveData("getAddressSuccess").observe(this, object -> {
            if (object != null && object instanceof List) {
                List list = (List) object;
                if (list.size() > 0) {
                    textReceiveAddress.setVisibility(View.GONE);
                    layoutCurrentAddress.setVisibility(View.VISIBLE);
                    address = (AddressInfo) list.get(0);
                    showAddress(address);
                } else {
                    textReceiveAddress.setVisibility(View.VISIBLE);
                    layoutCurrentAddress.setVisibility(View.GONE);
                }

            } else {
                textReceiveAddress.setVisibility(View.VISIBLE);
                layoutCurrentAddress.setVisibility(View.GONE);
            }
        });

        LiveBus.getInstance().getLiveData("getOrderDetailSuccess").observe(this, object -> {
            if (object != null && object instanceof OrderListInfo) {
                orderInfo = (OrderListInfo) object;
                // For orders without material the address section is hidden and address stays
                // null, so the pay button skips its address check.
                if (!orderInfo.isWithMaterial()) {
                    layoutAddress.setVisibility(View.GONE);
                    //不需要地址
                } else {
                    mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
                    layoutAddress.setVisibility(View.VISIBLE);
                    mineViewModel.getAddressList();
                }

                showCourses(orderInfo);
                // Set before startCountDown, whose ticks clear it again once the remaining time
                // runs out.
                orderValid = true;
                textAmount.setText("¥ " + orderInfo.getOrderAmount());
                startCountDown(orderInfo.getRemainTime());
                // Counts the detail items, so three courses give 共3项. A null detail list counts as
                // 0.
                textPayTip.setText("共" + (orderInfo.getDetail() != null ? orderInfo.getDetail().size() : 0) + "项，总计: ");
                textPayMoney.setText("¥ " + orderInfo.getOrderAmount());

            }
        });

        LiveBus.getInstance().getLiveData("getOrderDetailComplete").observe(this, o -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });

        LiveBus.getInstance().getLiveData("cancelOrderComplete").observe(this, o -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });

        // A cancelled order closes the screen. Completed payment also closes it, because
        // navigateToPaySuccess posts finishOrderSuccess, which this screen observes.
        LiveBus.getInstance().getLiveData("cancelOrderSuccess").observe(this, o -> {
            finish();
        });

        LiveBus.getInstance().getLiveData("finishOrderSuccess").observe(this, o -> {
            finish();
        });

        LiveBus.getInstance().getLiveData("preOrderSubmitSuccess").observe(this, o -> {
            if (o != null && o instanceof PrePayOrderInfo) {
                needsRefresh = true;
                // An order without an address passes an empty addressId. needsRefresh is set first
                // so that returning from QrPayActivity polls the status.
                String addressId = address != null ? address.getAddressId() : "";

                startActivity(new Intent(mActivity, QrPayActivity.class).putExtra("prePayOrderInfo", (PrePayOrderInfo) o).putExtra("orderListInfo", orderInfo).putExtra("addressId", addressId));

            }
        });

        LiveBus.getInstance().getLiveData("preOrderSubmitComplete").observe(this, o -> {
            loadingDialog.dismiss();
        });

        LiveBus.getInstance().getLiveData("getOrderStatusSuccess").observe(this, o -> {
            // Only results that follow a back-press confirmation count. A status result arriving
            // at any other time is dropped.
            if (!waitingForPayStatus) {
                return;
            }
            if (o != null && o instanceof OrderStatusInfo) {
                OrderStatusInfo orderStatusInfo = (OrderStatusInfo) o;
                // Any status other than 200 asks whether to cancel; status 200 goes to the success
                // screen.
                if (orderStatusInfo.getOrderStatus() != 200) {
                    showExitConfirmDialog();
                } else {
                    navigateToPaySuccess();
                }
            }
        });

        LiveBus.getInstance().getLiveData("getOrderStatusComplete").observe(this, o -> {
            // Clears the waiting flag together with the dialog, and only while the dialog is still
            // showing.
            if (waitingForPayStatus) {
                if (loadingDialog.isShowing()) {
                    waitingForPayStatus = false;
                    loadingDialog.dismiss();
                }
            }
        });

        LiveBus.getInstance().getLiveData("aliPreOrderSubmitSuccess").observe(this, object -> {
            if (object != null && object instanceof PrePayOrderInfo) {
                PrePayOrderInfo info = (PrePayOrderInfo) object;
                // An empty payInfo launches nothing. The dialog is still dismissed by
                // aliPreOrderSubmitComplete.
                if (!TextUtils.isEmpty(info.getPayInfo())) {
                    // payV2 blocks, so it runs on the Schedulers.io() scheduler. The result is handled on
                    // the AndroidSchedulers.mainThread() scheduler.
                    Observable.<HashMap<String, String>>create(emitter -> {
                        PayTask alipay = new PayTask(OrderDetailActivity.this);
                        HashMap<String, String> result = (HashMap<String, String>) alipay.payV2(info.getPayInfo(), true);
                        emitter.onNext(result);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        // 判断resultStatus 为9000则代表支付成功
                        String resultStatus = result.get("resultStatus");
                        // Only resultStatus "9000" sets needsRefresh and polls the status at once, as
                        // the screen may have resumed already. Any other status leaves it as it is.
                        if (resultStatus.equals("9000")) {
                            needsRefresh = true;
                            viewModel.refreshOrderStatus("Bearer " + BaseApplication.getAccountInfo().getToken(), orderId);
                        }
                    });
                }
            }
        });
        LiveBus.getInstance().getLiveData("aliPreOrderSubmitComplete").observe(this, o -> {
            loadingDialog.dismiss();
        });

        LiveBus.getInstance().getLiveData("wxPreOrderSubmitComplete").observe(this, o -> {
            loadingDialog.dismiss();
        });

        LiveBus.getInstance().getLiveData("wxPreOrderSubmitSuccess").observe(this, o -> {
            if (o != null && o instanceof PrePayOrderInfo) {
                // needsRefresh is set before the request goes out, so onResume starts polling when
                // the user returns.
                needsRefresh = true;
                PrePayOrderInfo info = (PrePayOrderInfo) o;
                PayReq req = new PayReq();
                // payInfo is a JSON string parsed into WxPayInfo, and each of its fields fills the
                // matching PayReq field one to one.
                WxPayInfo wxPayInfo = JsonUtil.fromJson(info.getPayInfo(), WxPayInfo.class);
                req.packageValue = wxPayInfo.getPackageStr();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = wxPayInfo.getPartnerId();
                req.nonceStr = wxPayInfo.getNonceStr();
                req.timeStamp = wxPayInfo.getTimeStamp();
                req.sign = wxPayInfo.getSign();
                req.prepayId = wxPayInfo.getPrepayId();
                wxApi.sendReq(req);

            }
        });

        LiveBus.getInstance().getLiveData("refreshOrderStatusComplete").observe(this, o -> {
            if (!paySucceeded) {
                // Each finished refresh schedules the next one 3000 ms later through handler. For
                // example, a reply at 0 s sends the next request at 3 s. Polling continues until
                // navigateToPaySuccess sets paySucceeded or onDestroy removes the message.
                handler.sendEmptyMessageDelayed(MSG_REFRESH_ORDER, 3000);
            }
        });

        LiveBus.getInstance().getLiveData("refreshOrderStatusSuccess").observe(this, o -> {
            if (o != null && o instanceof OrderStatusInfo) {
                OrderStatusInfo orderStatusInfo = (OrderStatusInfo) o;
                // Statuses other than 200 are left for the next poll.
                if (orderStatusInfo.getOrderStatus() == 200) {
                    navigateToPaySuccess();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS) {
            if (data != null) {
                // The picker returns its choice in a Bundle extra named "bundle". A result without
                // data or without that bundle keeps the current address.
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    address = (AddressInfo) bundle.getSerializable("addressInfo");
                    showAddress(address);
                    textReceiveAddress.setVisibility(View.GONE);
                    layoutCurrentAddress.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Keeps the three pay radios mutually exclusive by hand. When a different radio becomes
     * checked, the previous one is unchecked and the new one is recorded. Uncheck events are
     * ignored, and checking the current radio again changes nothing.
     */
    protected void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            if (selectedRadio != view) {
                selectedRadio.setChecked(false);
                selectedRadio = (RadioButton) view;
            }
        }

    }

    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_back) {
            // For fromType 0, back does not close the screen. It sets waitingForPayStatus and
            // shows the dialog so that the next getOrderStatusSuccess chooses between the exit
            // dialog and the success screen.
            if (fromType == 0) {
                if (checkToken(true)) {
                    waitingForPayStatus = true;
                    loadingDialog.show();
                    viewModel.confirmOrder("Bearer " + BaseApplication.getAccountInfo().getToken(), orderId);
                }
            } else {
                finish();
            }
        } else if (id == R.id.text_pay_confirm) {
            //确认支付
            if (!orderValid) {
                // orderValid is false both before the detail arrives and after the countdown ends,
                // so either case shows the timeout toast and closes the screen.
                ToastUtil.INSTANCE.showToast(mContext, "订单超时，请重新下单");
                finish();
                return;
            }

            if (orderInfo == null) {
                ToastUtil.INSTANCE.showToast(BaseApplication.application, "没有订单信息或订单已失效");
                return;
            }

            // Material orders need an address first, taken from the first saved address or from
            // the picker.
            if (orderInfo.isWithMaterial()) {
                if (address == null) {
                    ToastUtil.INSTANCE.showToast(BaseApplication.application, "请填写教材寄送地址");
                    return;
                }

            }

            // Each radio maps to a pay type for startPay: radioWeixin to wx-app, radioAli to
            // ali-app, radioQr to wx-qrc. The wx-app path does nothing when the WeChat app is not
            // installed.
            if (selectedRadio == radioWeixin) {
                //微信方式
                if (ThirdAppJump.INSTANCE.checkAppInstalled(OrderDetailActivity.this, ThirdAppJump.INSTANCE.getWEI_XIN())) {
                    startPay("wx-app");
                }

            } else if (selectedRadio == radioAli) {
                startPay("ali-app");

            } else if (selectedRadio == radioQr) {
                startPay("wx-qrc");
            }
        } else if (id == R.id.text_receive_address || id == R.id.layout_current_address) {
            if (fromType == 0) {
                // The current address goes to the picker, and the picker's choice returns through
                // onActivityResult under REQUEST_ADDRESS.
                startActivityForResult(new Intent(this, AddressManagerActivity.class).putExtra("addressInfo", address).putExtra("isOrder", true), REQUEST_ADDRESS);
            }
        } else if (id == R.id.text_right) {
            //取消订单
            if (fromType == 1) {
                if (checkToken(true)) {
                    loadingDialog.setMessage("正在取消订单");
                    loadingDialog.show();
                    // The outcome comes back through cancelOrderComplete, which dismisses the
                    // dialog, and cancelOrderSuccess, which closes the screen.
                    viewModel.cancelOrder(orderId);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending messages stops the status poll after destruction. The countdown is
        // cancelled for the same reason.
        handler.removeMessages(MSG_CHECK_PAY_STATUS);
        handler.removeMessages(MSG_REFRESH_ORDER);
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles STOP_REFRESH_ORDER_PAY_STATUS by opening PaySuccessActivity and closing. It picks
     * teacherId the same way as navigateToPaySuccess, but does not post finishOrderSuccess or set
     * paySucceeded. Other events are ignored.
     */
    @Subscribe
    public void onEvent(EventMessageInfo<String> message) {
        //停止刷新
        if (message.getEvent().equals(STOP_REFRESH_ORDER_PAY_STATUS)) {
            String teacherId = "";
            if (orderInfo.getDetail() != null) {
                if (orderInfo.getDetail().size() > 0) {
                    if (orderInfo.getDetail().get(0).getHasTeacher() == 1) {
                        teacherId = orderInfo.getDetail().get(0).getTeacherId();
                    }
                }
            }
            //支付成功
            startActivity(new Intent(mActivity, PaySuccessActivity.class).putExtra("teacherId", teacherId));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fromType == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkToken(true)) {
                waitingForPayStatus = true;
                loadingDialog.show();
                viewModel.confirmOrder("Bearer " + BaseApplication.getAccountInfo().getToken(), orderId);
            }

            // For fromType 0 the back key is consumed even when checkToken fails, so the key never
            // closes the screen here. Other keys and other fromType values get the default
            // handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needsRefresh is set when a payment is handed off, so coming back queries the status
        // once, and refreshOrderStatusComplete keeps the poll going from there.
        if (needsRefresh) {
            viewModel.refreshOrderStatus("Bearer " + BaseApplication.getAccountInfo().getToken(), orderId);
        }
    }

    private void showExitConfirmDialog() {

        SingleContentTipDialog singleContentTipDialog = new SingleContentTipDialog();
        // The back key cannot dismiss this dialog. Confirming cancels the order, and the resulting
        // cancelOrderSuccess closes the screen.
        singleContentTipDialog
                .setContent("支付未完成，确认返回？")
                .setConfirmText("确认返回")
                .setCancelText("取消")
                .setBackDismissable(false)
                .setConfirmListener(() -> {
                    loadingDialog.setMessage("正在取消订单");
                    loadingDialog.show();
                    viewModel.cancelOrder(orderId);
                    singleContentTipDialog.dismiss();
                });
        singleContentTipDialog.show(getSupportFragmentManager(), null);
    }

    private void navigateToPaySuccess() {
        // Posting finishOrderSuccess also reaches this screen's own observer, which calls finish.
        // paySucceeded stops refreshOrderStatusComplete from scheduling another poll.
        LiveBus.getInstance().postValue("finishOrderSuccess", null);
        paySucceeded = true;
        // teacherId is the first course's teacher only when that item's hasTeacher is 1. For
        // example, a first item with hasTeacher 0 sends an empty id.
        String teacherId = "";
        if (orderInfo.getDetail() != null) {
            if (orderInfo.getDetail().size() > 0) {
                if (orderInfo.getDetail().get(0).getHasTeacher() == 1) {
                    teacherId = orderInfo.getDetail().get(0).getTeacherId();
                }
            }
        }
        //支付成功
        startActivity(new Intent(mActivity, PaySuccessActivity.class).putExtra("teacherId", teacherId));
        finish();
    }

    @Override
    protected OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    /**
     * Sends one pay-order request for the given type, and does nothing when the token check fails
     * or no order detail has arrived. The request carries the current time in milliseconds as a
     * string, the order's amount and expiry, a subject built from a fixed prefix and the user's
     * phone, and the address id or an empty string. The reply arrives as one of the prepay events
     * observed in releaseMemory.
     */
    private void startPay(String type) {
        if (checkToken(true)) {
            if (orderInfo != null) {
                loadingDialog.setMessage("");
                loadingDialog.show();
                viewModel.createPayOrder(
                        "Bearer " + BaseApplication.getAccountInfo().getToken(),
                        "YOUR_PAY_APP_ID",
                        System.currentTimeMillis() + "",
                        orderId,
                        type,
                        "示例教育-课程 " + BaseApplication.getAccountInfo().getUserInfo().getPhone(),
                        orderInfo.getOrderAmount(),
                        orderInfo.getOrderExpireTime(),
                        address != null ? address.getAddressId() : "",
                        false);
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * messages run on the main thread. checkToken gets false here, unlike the user-driven calls.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_CHECK_PAY_STATUS) {
                if (checkToken(false)) {
                    viewModel.confirmOrder("Bearer " + BaseApplication.getAccountInfo().getToken(), orderId);
                }

            } else if (msg.what == MSG_REFRESH_ORDER) {
                if (checkToken(false)) {
                    viewModel.refreshOrderStatus("Bearer " + BaseApplication.getAccountInfo().getToken(), orderId);
                }
            }
        }
    };

    /**
     * Counts down from remainTime with a 1000 interval. Each tick posts left to LiveBus as
     * REFRESH_COUNT_DOWN and updates textCountDown.
     */
    protected void startCountDown(long remainTime) {
        // A repeated order detail replaces the running countdown.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        countDownHelper = new CountDownHelper(remainTime, 1000, new CountDownHelper.TickListener() {
            @Override
            public void onTick(int left) {
                LiveBus.getInstance().postValue(REFRESH_COUNT_DOWN, left);
                // left is multiplied by 1000 before formatting. 61 and above uses the
                // minutes-and-seconds pattern, so 90 becomes 90000 formatted with mm and ss. 1 to
                // 60 uses seconds only, and 0 or below marks the order expired.
                if (left > 60) {
                    textCountDown.setText("报名预约成功，请在" + DateFormatUtil.INSTANCE.getFormatDateTime("mm分钟ss秒", left * 1000) + "内付款");
                } else if (left > 0) {
                    textCountDown.setText("报名预约成功，请在" + DateFormatUtil.INSTANCE.getFormatDateTime("ss秒", left * 1000) + "内付款");
                } else {
                    orderValid = false;
                    textCountDown.setText("订单超时，请重新下单");
                }
            }

            @Override
            public void onFinish() {
                LiveBus.getInstance().postValue(REFRESH_COUNT_DOWN, 0);
                // onFinish repeats the expiry handling and posts 0, so the order ends invalid even
                // if no tick reached 0.
                orderValid = false;
                textCountDown.setText("订单超时，请重新下单");
            }
        });

        countDownHelper.start();
    }

    private void showCourses(OrderListInfo orderListInfo) {
        // Clearing first keeps a repeated detail from doubling the rows. A null or empty detail
        // list leaves the section empty.
        layoutCourseContent.removeAllViews();
        if (orderListInfo.getDetail() != null) {
            if (orderListInfo.getDetail().size() > 0) {
                for (OrderDetailInfo orderDetailInfo : orderListInfo.getDetail()) {
                    // Inflated with no parent, so layout attributes on the item's root are ignored
                    // and addView supplies default parameters.
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_course_item, null);
                    TextView textCourseName = view.findViewById(R.id.textCourseName);
                    TextView textCoursePrice = view.findViewById(R.id.textCoursePrice);
                    TextView textCourseSubject = view.findViewById(R.id.textCourseSubject);
                    textCourseName.setText(orderDetailInfo.getCourseName());
                    textCoursePrice.setText("¥ " + orderDetailInfo.getPrice());
                    // Date, main teacher and teacher are joined with spaces, so a missing teacher
                    // name still leaves its space.
                    textCourseSubject.setText(orderDetailInfo.getCourseDate() + " " + Util.getNotNullStr(orderDetailInfo.getMainTeacherName()) + " " + Util.getNotNullStr(orderDetailInfo.getTeacherName()));
                    layoutCourseContent.addView(view);
                }

            }
        }
    }

    /**
     * Fills the three address views, with the local and full address joined without a separator.
     * Callers switch the address views' visibility themselves.
     */
    private void showAddress(AddressInfo addressInfo) {
        textName.setText(addressInfo.getContactName());
        textPhone.setText(addressInfo.getContactPhone());
        textAddressMessage.setText(addressInfo.getLocalAddress() + addressInfo.getFullAddress());
    }
}
