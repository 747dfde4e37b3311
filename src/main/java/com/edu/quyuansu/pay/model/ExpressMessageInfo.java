/*
 * Holds one shipment's delivery address and its tracking code, carrier and status as a mutable
 * Serializable bean with no validation, so any field left unset stays null.
 */
package com.edu.quyuansu.pay.model;

import com.edu.quyuansu.mine.model.AddressInfo;

import java.io.Serializable;

public class ExpressMessageInfo implements Serializable{

    /**
     * Fixed, so serialized instances stay readable after compatible edits to this class; changing
     * it makes older streams fail to load.
     */
    private final static long serialVersionUID = 2353985444014624659L;

    private AddressInfo address;
    private String trackCode;
    private String trackCompany;
    private String trackStatus;

    public AddressInfo getAddress() {
        return address;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public String getTrackCompany() {
        return trackCompany;
    }

    public String getTrackStatus() {
        return trackStatus;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public void setTrackCompany(String trackCompany) {
        this.trackCompany = trackCompany;
    }

    public void setTrackStatus(String trackStatus) {
        this.trackStatus = trackStatus;
    }
}
