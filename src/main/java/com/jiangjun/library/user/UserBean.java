/*
 * Gson fills the fields by name, both from the login answer's data object and from the JSON that
 * UserConfig stores. Only the picture and the two classify ids have setters. A change lasts only
 * if the bean goes back through UserConfig.saveUser, because getUser parses a new copy on each
 * call.
 */
package com.jiangjun.library.user;

/** The logged-in user as the login answer gives it; all fields empty when logged out. */
public class UserBean {
    private String id;
    /**
     * Sent as the token header with each request; null is sent as an empty header.
     */
    private String token;
    private String mobile;
    private String nickName;
    private String hostName;
    private String headPic;
    private String oneClassifyId;
    private String twoClassifyId;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getOneClassifyId() {
        return oneClassifyId;
    }

    public void setOneClassifyId(String oneClassifyId) {
        this.oneClassifyId = oneClassifyId;
    }

    public String getTwoClassifyId() {
        return twoClassifyId;
    }

    public void setTwoClassifyId(String twoClassifyId) {
        this.twoClassifyId = twoClassifyId;
    }
}
