/*
 * Shows the shipment details for one tracking record. initView reads the trackId extra and sends
 * OrderViewModel.queryTrackInfo with the account's bearer token. The observer registered in
 * releaseMemory fills the tracking number, courier and address views when a "getTrackInfoSuccess"
 * value is posted on LiveBus. ButterKnife, through ExpressMessageActivity_ViewBinding, supplies
 * the view fields and routes the back button to click.
 */
package com.edu.quyuansu.pay.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.pay.model.ExpressMessageInfo;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;

public class ExpressMessageActivity extends BaseLifecycleActivity<OrderViewModel> {
    TextView textBarTitle;
    LinearLayout layoutCourseContent;
    TextView textExpressCost;
    TextView textExpressCompany;
    TextView textExpressNumber;
    TextView textAddress;

    private String trackId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_message;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.primary_color;
    }


    @Override
    protected void releaseMemory() {
        // Null values and values of any other type are ignored, so the text views keep whatever
        // they showed before.
        LiveBus.getInstance().getLiveData("getTrackInfoSuccess").observe(this, object -> {
            if (object != null && object instanceof ExpressMessageInfo) {
                ExpressMessageInfo expressMessageInfo = (ExpressMessageInfo) object;
                textExpressNumber.setText(Util.getNotNullStr(expressMessageInfo.getTrackCode()));
                textExpressCompany.setText(Util.getNotNullStr(expressMessageInfo.getTrackCompany()));
                if (expressMessageInfo.getAddress() != null) {
                    AddressInfo addressInfo = expressMessageInfo.getAddress();
                    // Built as name, a space, phone, a space, then the local and full address
                    // joined with no separator. Each part passes through Util.getNotNullStr. A
                    // null address leaves textAddress untouched.
                    textAddress.setText(Util.getNotNullStr(addressInfo.getContactName()) + " " + Util.getNotNullStr(addressInfo.getContactPhone()) + " " + Util.getNotNullStr(addressInfo.getLocalAddress()) + Util.getNotNullStr(addressInfo.getFullAddress()));

                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up ExpressMessageActivity_ViewBinding for this class, which fills
        // the view fields above and wires the imageBack click to click. The fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }


    @Override
    protected void initView() {
        textBarTitle.setText("快递信息");
        trackId = getIntent().getStringExtra("trackId");
        // No request is sent when checkToken(true) fails, so the observer above never fires and
        // the views keep their layout text.
        if(checkToken(true)) {
            viewModel.queryTrackInfo("Bearer " + BaseApplication.getAccountInfo().getToken(), trackId);
        }
    }

    protected void click(View view) {
        if (view.getId() == R.id.imageBack) {
            finish();
        }
    }
}
