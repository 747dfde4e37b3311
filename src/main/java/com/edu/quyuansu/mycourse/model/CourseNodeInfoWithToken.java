/*
 * Extends CourseNodeInfo with a token and an isMainPage string, both null until set; as a subclass
 * it is Serializable too and carries the parent's fields.
 */
package com.edu.quyuansu.mycourse.model;

public class CourseNodeInfoWithToken extends CourseNodeInfo {

    private static final long serialVersionUID = -1654715389245143831L;

    private String isMainPage;
    private String token;

    public String getIsMainPage() {
        return isMainPage;
    }

    public String getToken() {
        return token;
    }

    public void setIsMainPage(String isMainPage) {
        this.isMainPage = isMainPage;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
