/*
 * Shows the order amount and a QR code of the prepay link, then polls the pay server until the
 * order is paid. Only one poll is pending at a time: initView schedules the first, each
 * refreshQrComplete event schedules the next unless the activity is finishing, and a
 * refreshQrSuccess with a paid status cancels the pending poll and finishes. The countdown text
 * follows REFRESH_COUNT_DOWN events from OrderDetailActivity. onDestroy removes any pending poll.
 */
package com.edu.quyuansu.pay.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.edu.lib.utils.DateFormatUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.pay.model.OrderListInfo;
import com.edu.quyuansu.pay.model.PrePayOrderInfo;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 微信扫码支付：显示支付链接的二维码和剩余时间，并每 3 秒查询一次是否已付款；付款后回到订单页，
 * 由订单页打开支付成功页。
 */
public class QrPayActivity extends BaseLifecycleActivity<OrderViewModel> {
    /**
     * PrePayOrderInfo.payStatus of a paid order.
     */
    public static final int PAY_STATUS_PAID = 1;
    private static final long POLL_INTERVAL = 3000;

    private PrePayOrderInfo prePayOrderInfo;
    private OrderListInfo orderListInfo;
    private String addressId;
    private TextView textCountDown;
    /**
     * Main-looper handler, so each poll starts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks(poll) cancels exactly the pending poll.
     */
    private final Runnable poll = this::refreshPayStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_pay;
    }

    @Override
    protected OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected void initView() {
        // The intent must carry prePayOrderInfo and orderListInfo; both are read below and again
        // by every poll.
        prePayOrderInfo = (PrePayOrderInfo) getIntent().getSerializableExtra("prePayOrderInfo");
        orderListInfo = (OrderListInfo) getIntent().getSerializableExtra("orderListInfo");
        addressId = getIntent().getStringExtra("addressId");
        ((TextView) findViewById(R.id.text_bar_title)).setText("扫码支付");
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.text_amount)).setText("¥ " + orderListInfo.getOrderAmount());
        textCountDown = findViewById(R.id.text_count_down);
        ((ImageView) findViewById(R.id.image_qr)).setImageBitmap(qrCode(prePayOrderInfo.getPayInfo(), 480));
        handler.postDelayed(poll, POLL_INTERVAL);
    }

    @Override
    protected void releaseMemory() {
        LiveBus.getInstance().getLiveData("refreshQrSuccess").observe(this, o -> {
            // Any other status leaves polling on; the next poll is scheduled by the complete
            // event.
            if (o instanceof PrePayOrderInfo && ((PrePayOrderInfo) o).getPayStatus() == PAY_STATUS_PAID) {
                handler.removeCallbacks(poll);
                finish();
            }
        });
        LiveBus.getInstance().getLiveData("refreshQrComplete").observe(this, o -> {
            // Once finish has been called, after payment or back, no new poll is scheduled.
            if (!isFinishing()) {
                handler.postDelayed(poll, POLL_INTERVAL);
            }
        });
        LiveBus.getInstance().getLiveData(OrderDetailActivity.REFRESH_COUNT_DOWN).observe(this, o -> {
            // The payload is the seconds left as an Integer; it is turned into milliseconds for
            // the minutes-and-seconds pattern, and zero or less shows the expired text instead.
            int left = (Integer) o;
            textCountDown.setText(left > 0 ? "请在" + DateFormatUtil.INSTANCE.getFormatDateTime("mm分钟ss秒", left * 1000L) + "内扫码付款" : "二维码已失效，请重新下单");
        });
    }

    private void refreshPayStatus() {
        // Resubmits the wx-qrc prepay request with refresh true, a fresh millisecond timestamp, an
        // empty subject and the order's amount, expiry and address; OrderViewModel converts the
        // yuan amount into fen.
        viewModel.createPayOrder("Bearer " + BaseApplication.getAccountInfo().getToken(), "YOUR_PAY_APP_ID",
                System.currentTimeMillis() + "", orderListInfo.getOrderId(), "wx-qrc", "", orderListInfo.getOrderAmount(),
                orderListInfo.getOrderExpireTime(), addressId, true);
    }

    /**
     * The pay link as a black and white QR code.
     */
    private static Bitmap qrCode(String content, int size) {
        try {
            // Gives a size by size matrix whose set bits are the code's dark modules.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major fill: pixel (x, y) is at y * size + x, black where the bit is set
                    // and white elsewhere.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure gives null, which leaves the ImageView empty.
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a poll still waiting, so none runs after the activity is gone.
        handler.removeCallbacks(poll);
    }
}
