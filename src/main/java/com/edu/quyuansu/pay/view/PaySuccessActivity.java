/*
 * Shows the payment-success screen, where both the back and done buttons close it. When the intent
 * carries a teacherId, it asks OrderViewModel for that teacher's details. The
 * getTeacherDetailSuccess LiveBus event then reveals the teacher block with name, contact line and
 * photo. The observer is registered in releaseMemory, a base-class hook.
 */
package com.edu.quyuansu.pay.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.pay.model.TeacherDetailInfo;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;

/**
 * 支付成功：有班主任时显示班主任和联系方式
 */
public class PaySuccessActivity extends BaseLifecycleActivity<OrderViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.text_bar_title)).setText("支付成功");
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        findViewById(R.id.text_done).setOnClickListener(v -> finish());
        // An empty or missing teacherId skips the request and leaves the teacher block untouched.
        String teacherId = getIntent().getStringExtra("teacherId");
        if (!TextUtils.isEmpty(teacherId)) {
            viewModel.getTeacherDetail(teacherId);
        }
    }

    @Override
    protected void releaseMemory() {
        // Payloads other than TeacherDetailInfo are ignored.
        LiveBus.getInstance().getLiveData("getTeacherDetailSuccess").observe(this, o -> {
            if (o instanceof TeacherDetailInfo) {
                TeacherDetailInfo teacher = (TeacherDetailInfo) o;
                findViewById(R.id.layout_teacher).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.text_teacher_name)).setText(Util.getNotNullStr(teacher.getTeacherName()));
                ((TextView) findViewById(R.id.text_teacher_contact)).setText(("qq".equals(teacher.getContactType()) ? "班主任QQ：" : "班主任微信：") + Util.getNotNullStr(teacher.getContact()));
                // Glide is bound to this activity, so the load follows its lifecycle.
                Glide.with(this).load(teacher.getImageUrl()).into((ImageView) findViewById(R.id.image_teacher));
            }
        });
    }
}
