/*
 * Shows a paid order. It reads orderId from the launching intent, asks the view model for the
 * order's detail, and fills the summary fields and one row per course when the result arrives on
 * the getOrderDetailSuccess LiveBus key. Each course row gets its own click handlers, built from
 * that row's data, for contacting the class teacher, opening the tracking screen, and the
 * quit-class and change-group actions. Those two actions show either a tip dialog or a toast
 * naming the deadline. The observer is registered in releaseMemory, while the request is sent from
 * initView.
 */
package com.edu.quyuansu.pay.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.ClipboardUtil;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.ThirdAppJump;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.pay.model.OrderDetailInfo;
import com.edu.quyuansu.pay.model.OrderListInfo;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;

import java.util.List;

public class PayOrderDetailActivity  extends BaseLifecycleActivity<OrderViewModel> {

    LinearLayout layoutCourseContent;
    TextView textBarTitle;
    TextView textPayAmount;
    TextView textOrderNumber;
    TextView textPayTime;
    TextView textPayType;
    private String orderId;
    /**
     * Bound to layout_back only. The id check keeps any other view passed in from closing the
     * screen.
     */
    protected void click(View view) {
        if (view.getId()== R.id.layout_back)finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order_detail_layout;
    }

    @Override
    protected void initView() {
        textBarTitle.setText("订单详情");
        // The id comes from the intent that OrderListActivity builds. If the extra is missing,
        // null is passed straight to getOrderDetail.
        orderId=getIntent().getStringExtra("orderId");
        viewModel.getOrderDetail(orderId);
    }

    @Override
    protected OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.common_black_333333;
    }

    @Override
    protected void releaseMemory() {
        LiveBus.getInstance().getLiveData("getOrderDetailSuccess").observe(this, data ->{
            // The payload must be an OrderListInfo, the order summary that carries the list of
            // course details drawn by fillCourseList. A null or any other payload leaves the
            // screen untouched.
            if (data!=null&&data instanceof OrderListInfo){
                OrderListInfo orderDetail= (OrderListInfo) data;
                fillCourseList(orderDetail.getDetail());
                textOrderNumber.setText(orderDetail.getOrderId());
                // Four payType codes map to labels. An empty code, or any other value, skips the
                // switch and leaves textPayType with its layout text.
                if (!TextUtils.isEmpty(orderDetail.getPayType())){
                    switch (orderDetail.getPayType()){
                        case "ali-app":
                            textPayType.setText("支付宝");
                            break;
                        case "ali-qrc":
                            textPayType.setText("支付宝扫码");
                            break;
                        case "wx-app":
                            textPayType.setText("微信");
                            break;
                        case "wx-qrc":
                            textPayType.setText("微信扫码");
                            break;
                    }
                }
                textPayAmount.setText(orderDetail.getOrderAmount());
                textPayTime.setText(DateFormatUtil.INSTANCE.getFormatDateTime(" yyyy年MM月dd日 HH:mm",orderDetail.getPayTime()));

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the course area from scratch. It removes the old rows, then inflates one row per
     * OrderDetailInfo, with a 1dp divider before every row except the first; three courses give
     * five children: row, line, row, line, row. A null list leaves the area empty.
     */
    private void fillCourseList(List<OrderDetailInfo> detail) {
        layoutCourseContent.removeAllViews();
        if (detail!=null){
            // Each pass captures that row's own detail, so the click lambdas below act on their
            // own course.
            for (final OrderDetailInfo orderDetail : detail) {
                // The child count is 0 only before the first row is added, because removeAllViews
                // ran above, so no divider leads the list.
                if (layoutCourseContent.getChildCount()>0){
                    View divideLine=new View(mContext);
                    divideLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dp2px(mContext,1.0F)));
                    divideLine.setBackgroundColor(Util.getColor(mContext,R.color.common_dd));
                    layoutCourseContent.addView(divideLine);
                }
                final View view=LayoutInflater.from(this).inflate(R.layout.adapter_order_detail_course_list_layout,null);
                TextView textCourseName=view.findViewById(R.id.text_course_name);
                TextView textCoursePrice=view.findViewById(R.id.text_course_price);
                TextView textDate=view.findViewById(R.id.text_date);
                TextView textContact=view.findViewById(R.id.text_contact);
                TextView changeGrouping=view.findViewById(R.id.change_group);
                TextView quitClass=view.findViewById(R.id.quit_class);
                TextView trackId=view.findViewById(R.id.track_id);

                textCourseName.setText(orderDetail.getCourseName());
                textCoursePrice.setText(orderDetail.getPrice());
                textDate.setText(Util.getNotNullStr(orderDetail.getCourseDate())+" "+Util.getNotNullStr(orderDetail.getMainTeacherName())+" "+ Util.getNotNullStr(orderDetail.getTeacherName()));
                // An empty contactType hides the contact text, and wx or qq sets its label. Any
                // other value leaves the text visible with its layout text, and it can still be
                // clicked.
                if (TextUtils.isEmpty(orderDetail.getContactType())){
                    textContact.setVisibility(View.GONE);
                }else if ("wx".equals(orderDetail.getContactType())){
                    textContact.setText("班主任微信");
                }else if ("qq".equals(orderDetail.getContactType())){
                    textContact.setText("班主任QQ");
                }
                // retreatStatus 1 shows the quit-class action, and any other value hides it. When
                // hasRetreatStatus is 1 the action is marked done in red with no click handler.
                // Otherwise isInRetreatTime chooses between a tip dialog in the primary colour and
                // a red toast naming the deadline from getRetreatDateTime.
                if (orderDetail.getRetreatStatus()==1) {
                    if (orderDetail.getHasRetreatStatus() == 1) {
                        quitClass.setTextColor(Util.getColor(mContext, R.color.common_red_f94));
                        quitClass.setText("已退课");
                    } else {
                        if (orderDetail.isInRetreatTime()){
                            quitClass.setTextColor(Util.getColor(mContext, R.color.colorPrimary));
                            quitClass.setOnClickListener(v->{
                                new SingleContentTipDialog().setCancelText("我知道了").setContent("请联系班主任进行退课操作").setSingleButton(true).show(getSupportFragmentManager(), null);
                            });
                        } else {
                            quitClass.setTextColor(Util.getColor(mContext, R.color.common_red_f94));
                            quitClass.setOnClickListener(v ->
                                    ToastUtil.INSTANCE.showToast(mContext, "已超过退课截止时间(" + DateFormatUtil.INSTANCE.getFormatDateTime("yyyy年MM月dd日 HH:mm", orderDetail.getRetreatDateTime()) + ")不可退课"));
                        }
                    }
                }else {
                    quitClass.setVisibility(View.GONE);
                }
                // Change-group follows the same three-way logic as quit-class, using the
                // change-group status, done flag, time window and deadline fields.
                if (orderDetail.getChangeGroupStatus()==1){
                    if (orderDetail.getHasChangeGroupStatus() == 1) {
                        changeGrouping.setTextColor(Util.getColor(mContext, R.color.common_red_f94));
                        changeGrouping.setText("已调班");
                    } else {
                        if (orderDetail.isInChangeGroupTime()){
                            changeGrouping.setTextColor(Util.getColor(mContext, R.color.colorPrimary));
                            changeGrouping.setOnClickListener(v -> {
                                new SingleContentTipDialog().setCancelText("我知道了").setContent("请联系班主任进行调班操作").setSingleButton(true).show(getSupportFragmentManager(), null);
                            });
                        } else {
                            changeGrouping.setTextColor(Util.getColor(mContext, R.color.common_red_f94));
                            changeGrouping.setOnClickListener(v -> {
                                ToastUtil.INSTANCE.showToast(mContext, "已超过调班截止时间(" + DateFormatUtil.INSTANCE.getFormatDateTime("yyyy年MM月dd日 HH:mm", orderDetail.getChangeGroupDateTime()) + ")不可调班");
                            });
                        }
                    }
                }else {
                    changeGrouping.setVisibility(View.GONE);
                }
                // Without a trackId the link is hidden, but the click handler below is still
                // attached.
                if (TextUtils.isEmpty(orderDetail.getTrackId())){
                    trackId.setVisibility(View.GONE);
                }

                // The contact is copied to the clipboard before the dialog is built. The dialog
                // message and the confirm label depend on wx or qq, and for any other type both
                // stay empty. Confirming dismisses the dialog and calls ThirdAppJump.getWechatApi
                // with this activity.
                textContact.setOnClickListener(v->{
                    ClipboardUtil.INSTANCE.clipboard(this, Util.getNotNullStr(orderDetail.getContact()));
                    SingleContentTipDialog dialog=new SingleContentTipDialog();
                    StringBuilder stringBuilder=new StringBuilder();
                    String btnText="";
                    if ("wx".equals(orderDetail.getContactType())){
                        stringBuilder.append("班主任老师微信号");
                        stringBuilder.append(Util.getNotNullStr(orderDetail.getContact()));
                        stringBuilder.append("已复制，将打开微信添加");
                        btnText="打开微信";
                    }else if ("qq".equals(orderDetail.getContactType())){
                        stringBuilder.append("班主任老师QQ号");
                        stringBuilder.append(Util.getNotNullStr(orderDetail.getContact()));
                        stringBuilder.append("已复制，将打开QQ添加");
                        btnText="打开QQ";
                    }
                    dialog.setContent(stringBuilder.toString()).setCancelText("取消").setConfirmText(btnText).setConfirmListener(()->{
                        dialog.dismiss();
                        ThirdAppJump.INSTANCE.getWechatApi(mActivity);
                    }).show(getSupportFragmentManager(),null);
                });
                trackId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ExpressMessageActivity with this row's trackId as the trackId
                        // extra.
                        startActivity(new Intent(mContext,ExpressMessageActivity.class).putExtra("trackId",orderDetail.getTrackId()));
                    }
                });
                // The row is added last, after all its handlers are set; the next pass sees it in
                // getChildCount and adds a divider first.
                layoutCourseContent.addView(view);
            }
        }
    }

}
