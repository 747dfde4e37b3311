/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, served by no registry here): starts the
 * push service and hands the registered intent service a client id that it generates; no push server is
 * reached, so a transmission message comes only from a run (deliver).
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private GTIntentService intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        this.context = context.getApplicationContext();
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        try {
            intentService = service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        intentService.onReceiveClientId(context.getApplicationContext(), UUID.randomUUID().toString().replace("-", ""));
    }

    /** A pass-through message from the server, as the SDK hands it to the registered intent service. */
    public void deliver(byte[] payload) {
        intentService.onReceiveMessageData(context, new GTTransmitMessage(payload));
    }
}
