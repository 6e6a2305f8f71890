package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.List;

/**
 * Class which has the customized API for purchase event.
 */
public class PurchaseAttributes extends EventAttributesBase<PurchaseAttributes> {

    // region Constructor
    public PurchaseAttributes(final @NonNull String currency,
                              final @NonNull BigDecimal total,
                              final boolean success) {
        super();
        // Stored under "currency", which is the key CurrencyEventValidator reads when it validates
        // this event.
        putValue(currency, "currency");
        // The total goes under the key "value", not "total".
        putValue(total, "value");
        putValue(success, "success");
    }

    @Override
    protected PurchaseAttributes self() {
        return this;
    }
    //endregion

    /**
     * Adds coupon to the attributes.
     *
     * @param coupon Coupon you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putCoupon(@NonNull final String coupon) {
        putValue(coupon, "coupon");

        return this;
    }

    /**
     * Adds discount to the attributes.
     *
     * @param discount Discount you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putDiscount(@NonNull final BigDecimal discount) {
        putValue(discount, "discount");

        return this;
    }

    /**
     * Adds error code to the attributes.
     *
     * @param errorCode Error code you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putErrorCode(@NonNull final String errorCode) {
        putValue(errorCode, "errorCode");

        return this;
    }

    /**
     * Adds error message to the attributes.
     *
     * @param errorMessage Error message you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putErrorMessage(@NonNull final String errorMessage) {
        putValue(errorMessage, "errorMessage");

        return this;
    }

    /**
     * Adds payment method to the attributes.
     *
     * @param paymentMethod Payment method you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putPaymentMethod(@NonNull final String paymentMethod) {
        putValue(paymentMethod, "paymentMethod");

        return this;
    }

    /**
     * Adds list of products to the attributes.
     *
     * @param productList List of products you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putProductList(@NonNull final List<Product> productList) {
        putValue(productList, "products");

        return this;
    }

    /**
     * Adds quantity to the attributes.
     *
     * @param quantity Quantity you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putQuantity(@NonNull final Integer quantity) {
        putValue(quantity, "quantity");

        return this;
    }

    /**
     * Adds ship to the attributes.
     *
     * @param ship Ship cost you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putShip(@NonNull final BigDecimal ship) {
        putValue(ship, "ship");

        return this;
    }

    /**
     * Adds tax to the attributes.
     *
     * @param tax Tax cost you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putTax(@NonNull final BigDecimal tax) {
        putValue(tax, "tax");

        return this;
    }

    /**
     * Adds transaction id to the attributes.
     *
     * @param transactionId Transaction id you want to attach to the event.
     * @return PurchaseAttributes class for chaining API.
     */
    public PurchaseAttributes putTransactionId(@NonNull final String transactionId) {
        // The attribute key is "trxId", not "transactionId".
        putValue(transactionId, "trxId");

        return this;
    }
}
