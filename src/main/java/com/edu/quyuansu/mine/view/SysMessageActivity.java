/*
 * Shows the system message list. initView sets the title, asks the view model for messages when a
 * network is available, and sets up a vertical list with both pull-to-refresh and load-more turned
 * off. releaseMemory registers the observer for "getSysMessageSuccess". That observer appends
 * received messages to messageList, then posts MESSAGE_ALREADY_READ so MineFragment clears its
 * unread badge.
 */
package com.edu.quyuansu.mine.view;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.adapter.SysMessageAdapter;
import com.edu.quyuansu.mine.model.SysMessageInfo;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SysMessageActivity extends BaseLifecycleActivity<MineViewModel> {

    /**
     * Event key shared with MineFragment, which observes it.
     */
    public static String MESSAGE_ALREADY_READ = "messageAlreadyRead";

    XRecyclerView recyclerView;
    TextView textBarTitle;

    /**
     * Owned here and handed to the adapter, so new messages appear by appending to this list and
     * calling notifyDataSetChanged.
     */
    private List<SysMessageInfo> messageList = new ArrayList<>();
    private SysMessageAdapter adapter;
    @Override
    protected void initView() {
        textBarTitle.setText("消息");
        // The token is sent as "Bearer " plus the token. Without a network no request is made.
        if(checkNetwork())
            viewModel.getSysMessage("Bearer "+BaseApplication.getAccountInfo().getToken());

        adapter = new SysMessageAdapter(messageList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.scrollToPosition(adapter.getItemCount()-1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void releaseMemory() {
        LiveBus.getInstance().getLiveData("getSysMessageSuccess")
                .observe(this,o -> {
                    // The cast is unchecked, so list elements are not verified as SysMessageInfo
                    // here.
                    if(null!= o && o instanceof List){
                        List<SysMessageInfo> list = (List<SysMessageInfo>) o ;
                        messageList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    // Posted for every event, whether or not the payload was a list.
                    LiveBus.getInstance().postValue(MESSAGE_ALREADY_READ,null);

                });
    }

    /**
     * Bound to the back button by SysMessageActivity_ViewBinding, which calls it without a View.
     */
    protected void click(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 2131492925;
    }

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }
}
