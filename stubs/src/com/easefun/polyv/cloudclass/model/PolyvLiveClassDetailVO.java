/*
 * Stand-in for the Polyv live SDK (class detail), served by no registry here.
 */
package com.easefun.polyv.cloudclass.model;

/** The class's detail. */
public class PolyvLiveClassDetailVO {
    public static class DataBean {
    }
}
