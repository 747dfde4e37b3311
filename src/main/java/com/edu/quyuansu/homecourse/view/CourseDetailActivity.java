/*
 * Shows a course's detail web page and turns the page's requests into app actions. createWebView
 * takes the DWebView from WebViewPool and inserts it into rootView, and the loading dialog shown
 * in initView stays up until onPageFinished. Page requests arrive in the overridden handlers:
 * getCourseInfo sends back the CourserInfo from the intent, apply asks OrderViewModel to create an
 * order, and consultCourse opens ConsultActivity. LiveBus observers registered in releaseMemory
 * finish the order flow by opening the order screen, or show a notice for the "newExclusive"
 * event.
 */
package com.edu.quyuansu.homecourse.view;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseWebLifecycleActivity;
import com.edu.quyuansu.beans.JsCommunicationInfo;
import com.edu.quyuansu.beans.JsDataInfo;
import com.edu.quyuansu.dialogs.LoadingDialog;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.dsbridge.OnReturnValue;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.util.WebViewPool;
import com.edu.quyuansu.pay.model.OrderInfo;
import com.edu.quyuansu.pay.view.OrderDetailActivity;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseWebLifecycleActivity<OrderViewModel> {

    LinearLayout rootView;
    private CourserInfo courserInfo;
    DWebView webView;
    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        super.initView();
        courserInfo = (CourserInfo) getIntent().getSerializableExtra("courserInfo");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected DWebView createWebView() {
        // A pooled view may still hold a back stack from an earlier screen, so that history is
        // cleared before the view is added to the layout.
        webView = WebViewPool.getInstance().obtainWebView(this);
        webView.clearHistory();
        rootView.addView(webView);
        return webView;
    }

    @Override
    protected void releaseMemory() {
        // Only OrderInfo payloads open OrderDetailActivity, keyed by their orderId; any other
        // value is ignored.
        LiveBus.getInstance().getLiveData("generateOrderSuccess").observe(this, o -> {
            if (o != null && o instanceof OrderInfo) {
                OrderInfo orderInfo = (OrderInfo) o;
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", orderInfo.getOrderId()));
            }
        });
        LiveBus.getInstance().getLiveData("newExclusive").observe(this, o -> {
            SingleContentTipDialog dialog = new SingleContentTipDialog();
            dialog.setContent("本特价课程为新学员专享，老学员可报名系统班进行全面学习。\n注：同一账号仅可报名一次特价课程。")
                    .setCancelText("我知道了")
                    .setSingleButton(true)
                    .setCancelListener(() -> {
                        dialog.dismiss();
                    })
                    .show(getSupportFragmentManager(),null);
        });
    }

    @Override
    public void getCourseInfo(JsCommunicationInfo dataInfo) {
        // With no "courserInfo" extra, the page's request gets no answer.
        if(courserInfo != null) {
            webView.callHandler("syncDispatchCommandToWeb",
                    new Object[]{buildJsResponse("10001", "发送始化课程信息", courserInfo)}, new OnReturnValue<String>() {
                        @Override
                        public void onValue(String result) {

                        }
                    });
        }
    }

    @Override
    public void apply(JsCommunicationInfo info) {
        // checkToken(true) must pass first. The order holds exactly one course id, taken from the
        // page's JsDataInfo together with whether material is included, and the result comes back
        // through the "generateOrderSuccess" event.
        if (checkToken(true)) {
            List<String> courses = new ArrayList<>();
            JsDataInfo data = (JsDataInfo) info.getData();
            courses.add(data.getCourseId());
            viewModel.createCourseOrder(courses, data.isWithMaterial());
        }
    }

    @Override
    public void consultCourse(JsCommunicationInfo info) {
        if (checkToken(true)) {
            // The "Bearer " prefix is added here, and ConsultActivity passes the token on
            // unchanged in its "10014" message.
            startActivity(new Intent(this, ConsultActivity.class)
                    .putExtra("token", "Bearer " + BaseApplication.getAccountInfo().getToken()));
        }
    }

    @Override
    public void closeActivity(JsCommunicationInfo dataInfo) {
        finish();
    }

    @Override
    protected void onPageFinished() {
        loadingDialog.dismiss();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected String getUrl() {
        return "https://web.coursesite.example/html5/coursedetail.html";
    }
}
