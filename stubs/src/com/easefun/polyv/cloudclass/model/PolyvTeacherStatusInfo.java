/*
 * Stand-in for the Polyv live SDK (teacher status), served by no registry here.
 */
package com.easefun.polyv.cloudclass.model;

/** What the viewer sees of the teacher: live_ppt, live_no_ppt, no_stream, ... */
public class PolyvTeacherStatusInfo {
    private String watchStatus;

    public void setWatchStatus(String watchStatus) {
        this.watchStatus = watchStatus;
    }
}
