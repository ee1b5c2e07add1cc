/*
 * Purchasable product parsed by Gson from api/product/list, with its price and features.
 */
package com.weltanor.dzjfj404.net.common.vo;

import java.util.List;

public class ProductVO {
    private String id;
    private String name;
    private double price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * transient keeps Gson from reading or writing this field, so selection state stays local and
     * starts false after each parse.
     */
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
