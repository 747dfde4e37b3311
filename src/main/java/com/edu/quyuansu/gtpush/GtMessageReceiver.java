/*
 * An empty subclass of the push SDK's PushService that adds no behavior.
 */
package com.edu.quyuansu.gtpush;

import com.igexin.sdk.PushService;

public class GtMessageReceiver extends PushService {

}
