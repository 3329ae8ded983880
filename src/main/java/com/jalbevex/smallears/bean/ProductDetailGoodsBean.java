/*
 * Read-only product header: name, price, image and description, each a string with one getter; the
 * price is kept as text and never parsed here.
 */
package com.jalbevex.smallears.bean;

/**
 * The top part of a product detail.
 */
public class ProductDetailGoodsBean {
    private String name;
    private String price;
    private String image;
    private String description;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
