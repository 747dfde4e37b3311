/*
 * Holds one delivery address for display and passing between screens. Only getters are exposed, so
 * an instance is read-only once built, and being Serializable it can travel as an Intent extra.
 */
package com.edu.quyuansu.mine.model;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfo implements Serializable {
    private String addressId;
    private String contactName;
    private String contactPhone;
    /**
     * 省市区，如 "广东省 广州市 天河区"
     */
    private String localAddress;
    /**
     * 详细地址
     */
    private String fullAddress;

    public String getAddressId() {
        return addressId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }
}
