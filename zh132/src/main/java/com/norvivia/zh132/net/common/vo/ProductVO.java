package com.norvivia.zh132.net.common.vo;

import java.util.List;

/**
 * A VIP product on sale: its id, price (yuan) and the features it gives.
 */
public class ProductVO {
    private String id;
    /**
     * Price is a double, so 0.1 + 0.2 gives 0.30000000000000004; round before showing or
     * comparing.
     */
    private double price;
    private List<ProductFeatureVO> productFeatures;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
