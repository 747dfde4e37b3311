/*
 * Shows the user's orders in a pull-to-refresh list whose rows open one of two detail screens, and
 * reloads the list when either screen returns. Loads are started through the view model. The
 * results arrive on the LiveBus keys observed in releaseMemory, which refill the shared orderList
 * that the adapter reads and stop the refresh indicator.
 */
package com.edu.quyuansu.pay.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.pay.adapters.OrderListAdapter;
import com.edu.quyuansu.pay.model.OrderListInfo;
import com.edu.quyuansu.pay.viewmodel.OrderViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseLifecycleActivity<OrderViewModel> {
    TextView textBarTitle;
    XRecyclerView recyclerViewOrder;
    TextView textOrderEmpty;
    private OrderListAdapter adapter;
    /**
     * Passed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<OrderListInfo> orderList=new ArrayList<>();
    protected void click() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_layout;
    }

    @Override
    protected void initView() {
        textBarTitle.setText("订单");
        adapter=new OrderListAdapter(orderList,this);
        adapter.setOnItemClickListenerWithData(data -> {
            OrderListInfo info= (OrderListInfo) data;
            // Status 0 opens OrderDetailActivity with fromType 1, and any other status, e.g. 2,
            // opens PayOrderDetailActivity. Both use request code 100, which onActivityResult
            // checks.
            if (info.getOrderStatus()==0)
                startActivityForResult(new Intent(mContext,OrderDetailActivity.class).putExtra("orderId",info.getOrderId()).putExtra("fromType",1),100);
            else
                startActivityForResult(new Intent(mContext,PayOrderDetailActivity.class).putExtra("orderId",info.getOrderId()),100);
        });
        // Only pull-to-refresh is used: the whole list comes from one load, so onLoadMore is left
        // empty.
        recyclerViewOrder.setLoadingMoreEnabled(false);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOrder.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                // With no network or no valid token, no load starts, so refreshComplete() is called on the list
                // view instead.
                if (checkNetwork()&&checkToken(true))viewModel.loadOrderList();
                else recyclerViewOrder.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerViewOrder.setAdapter(adapter);
        // The first load checks only the network, not the token as onRefresh does.
        if (checkNetwork())viewModel.loadOrderList();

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
        LiveBus.getInstance().getLiveData("getOrderListSuccess").observe(this, data ->{
            // Clearing first makes each result replace the list instead of appending to it. A list
            // of three orders hides the empty text and shows three rows; an empty list, null or
            // any non-List payload shows the empty text with no rows.
            orderList.clear();
            if (data!=null&&data instanceof List){
                List list= (List) data;
                if (list.size()>0){
                    orderList.addAll(list);
                    textOrderEmpty.setVisibility(View.GONE);
                }else textOrderEmpty.setVisibility(View.VISIBLE);
            }else textOrderEmpty.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        });

        // The refresh indicator is stopped by this separate key, not by the success handler above.
        LiveBus.getInstance().getLiveData("getOrderListComplete").observe(this, data-> recyclerViewOrder.refreshComplete());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returning from either detail screen (request 100) calls refresh() on the list, whatever the
        // result code.
        if (requestCode==100)recyclerViewOrder.refresh();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
