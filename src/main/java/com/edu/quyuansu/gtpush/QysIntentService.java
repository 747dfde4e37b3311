/*
 * Receives push SDK callbacks through GTIntentService and only logs each one at error level under
 * the tag "TAG", without keeping state or starting other work. The logs record the client id, the
 * online state, command results, and each notification's title, task id, message id and content as
 * they arrive.
 */
package com.edu.quyuansu.gtpush;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class QysIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("TAG","onReceiveServicePid");

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("TAG","onReceiveClientId "+clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        // The payload bytes are turned into text with the platform default charset before they are
        // logged.
        Log.e("TAG","onReceiveMessageData "+new String(msg.getPayload()));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("TAG","onReceiveOnlineState "+online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e("TAG","onReceiveCommandResult "+gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("TAG","onNotificationMessageArrived "+gtNotificationMessage.getTitle()+"/"+gtNotificationMessage.getTaskId()+"/"+gtNotificationMessage.getMessageId()+"/"+gtNotificationMessage.getContent());

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("TAG","onNotificationMessageClicked");

    }
}
