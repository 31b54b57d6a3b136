/*
 * Holds the parameters of one recurring purchase: symbol, amount, frequency, duration and product
 * type. All are set once in the constructor and read back through the getters.
 */
package com.brabetix.settrade.models.request;

import retrofit2.http.Field;

public class RecurringOrder {

    private String symbol;
    /**
     * Primitive double, so the amount can never be null.
     */
    private double amount;
    private String frequency;
    private String duration;
    private String productType;

    public RecurringOrder(
            @Field(value = "symbol") String symbol,
            @Field(value = "amount") double amount,
            @Field(value = "frequency") String frequency,
            @Field(value = "duration") String duration,
            @Field(value = "productType") String productType
    ) {
        this.symbol = symbol;
        this.amount = amount;
        this.frequency = frequency;
        this.duration = duration;
        this.productType = productType;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getAmount() {
        return amount;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getDuration() {
        return duration;
    }

    public String getProductType() {
        return productType;
    }
}
