/*
 * Serializable, generic envelope carrying a description, a protocol string and a payload of type
 * T. CommonWebActivity receives it in closeActivity and pageInit. toString prints all three
 * fields.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * any field change alters it.
 */
public class JsCommunicationInfo<T> implements Serializable {
    private String description;
    private String protocol;
    private T data;

    public T getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return "JsCommunicationInfo{" +
                "description='" + description + '\'' +
                ", protocol='" + protocol + '\'' +
                ", data=" + data +
                '}';
    }
}
