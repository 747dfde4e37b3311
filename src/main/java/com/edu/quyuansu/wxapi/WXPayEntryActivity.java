/*
 * Receives results that the WeChat SDK sends back. On creation and on each new intent, it hands
 * the intent to an IWXAPI with itself as the handler. Requests are only logged. A pay response
 * with ERR_OK posts an EventBus message carrying the STOP_REFRESH_ORDER_PAY_STATUS event of
 * OrderDetailActivity. After any response the activity finishes.
 */
package com.edu.quyuansu.wxapi;

import com.edu.quyuansu.beans.EventMessageInfo;
import com.edu.quyuansu.pay.view.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI api;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery. api is already set, because
        // onCreate ran when the instance was created.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("TAG","BaseReq "+req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("TAG","BaseResp "+resp.toString());

        // Only pay responses are examined, and only ERR_OK posts the event; failed or cancelled
        // payments and other response types go straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Paid: the order screen then opens the success screen.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventMessageInfo<String> message = new EventMessageInfo<>();
                message.setEvent(OrderDetailActivity.STOP_REFRESH_ORDER_PAY_STATUS);
                EventBus.getDefault().post(message);
            }
        }
        // Runs for every response, paid or not, so the activity closes once the response is
        // handled.
        finish();
    }
}
