/*
 * Stand-in for the Polyv live SDK (PPT page message processor), served by no registry here.
 */
package com.easefun.polyv.businesssdk.web;

/** Handles the messages of the PPT web page. */
public interface IPolyvWebMessageProcessor {
}
