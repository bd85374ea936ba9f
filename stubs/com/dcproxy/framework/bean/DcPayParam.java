// Stand-in for the framework's pay parameters, with the fields the plug-in reads and sets.
package com.dcproxy.framework.bean;

public class DcPayParam {
    private String productId;
    private String applePrdId;
    private String productName;
    private String productDesc = "";
    private int price;
    private String roleId;
    private String roleName;
    private String extension;
    private String orderID;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getApplePrdId() {
        return applePrdId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getExtension() {
        return extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    @Override
    public String toString() {
        return "DcPayParam{productId=" + productId + ", productName=" + productName + ", price=" + price
                + ", roleId=" + roleId + ", orderID=" + orderID + "}";
    }
}
