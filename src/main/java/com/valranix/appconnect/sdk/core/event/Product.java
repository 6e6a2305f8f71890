package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.annotations.MapProperty;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;
import com.valranix.appconnect.sdk.util.CurrencyValidator;
import com.squareup.moshi.Json;

import java.math.BigDecimal;

/**
 * Represents a product object that can be attached to events such as
 * view product or purchase events.
 */
@NullSafe
public final class Product {

    /**
     * Id, name, quantity, price and currency are marked required. The other fields stay null
     * unless their setters were called on the builder.
     */
    @RequiredField
    @MapProperty("id")
    @Json(name = "id")
    private final String id;
    @RequiredField
    @MapProperty("name")
    @Json(name = "name")
    private final String name;
    @MapProperty("description")
    @Json(name = "description")
    private final String productDescription;
    @MapProperty("brand")
    @Json(name = "brand")
    private final String brand;
    /**
     * Quantity is not range-checked. Zero or negative values pass through unchanged.
     */
    @RequiredField
    @MapProperty("quantity")
    @Json(name = "quantity")
    private final int quantity;
    @RequiredField
    @MapProperty("price")
    @Json(name = "price")
    private final BigDecimal price;
    @MapProperty("variant")
    @Json(name = "variant")
    private final String variant;
    @MapProperty("category")
    @Json(name = "category")
    private final String category;
    @RequiredField
    @MapProperty("currency")
    @Json(name = "currency")
    private final String currency;

    // region Constructor
    Product(final Builder builder) {
        id = builder.getId();
        name = builder.getName();
        productDescription = builder.getProductDescription();
        brand = builder.getBrand();
        quantity = builder.getQuantity();
        price = builder.getPrice();
        variant = builder.getVariant();
        category = builder.getCategory();
        currency = builder.getCurrency();
    }
    // endregion

    /**
     * Product builder class for immutable products.
     */
    public static final class Builder {

        private final String id;
        private final String name;
        private final int quantity;
        private final BigDecimal price;
        private final String currency;
        private String productDescription;
        private String brand;
        private String variant;
        private String category;

        /**
         * Private so that every builder goes through the currency check in newInstance.
         */
        private Builder(@NonNull final String id,
                        @NonNull final String name,
                        final int quantity,
                        @NonNull final BigDecimal price,
                        @NonNull final String currency) {

            this.id = id;
            this.name = name;
            this.quantity = quantity;
            this.price = price;
            this.currency = currency;
        }

        /**
         * Creates a new builder instance.
         *
         * @param id       The id of the product
         * @param name     The name of the product
         * @param quantity The quantity of the product
         * @param price    The price of the product.
         * @param currency The ISO 4217 formatted, currency of the price attribute.
         * @return Builder class instance, or null if the currency is not valid.
         */
        public static Builder newInstance(@NonNull final String id,
                                          @NonNull final String name,
                                          final int quantity,
                                          @NonNull final BigDecimal price,
                                          @NonNull final String currency) {
            // This is the only validation done here. Id, name, quantity and price are accepted as
            // given.
            final boolean isCurrencyValid = new CurrencyValidator().validateCurrency(currency);
            // Returns null for an invalid currency, so callers must check the result before
            // chaining setters or calling build.
            return !isCurrencyValid ? null : new Builder(id, name, quantity, price, currency);
        }

        /**
         * Returns the id of the product object.
         *
         * @return Id of the product.
         */
        @NonNull
        String getId() {
            return id;
        }

        /**
         * Returns the name of the product object.
         *
         * @return Name of the product.
         */
        @NonNull
        String getName() {
            return name;
        }

        /**
         * Returns the brand of the product object.
         *
         * @return Product brand.
         */
        @Nullable
        String getBrand() {
            return brand;
        }

        /**
         * Returns the category of the product object.
         *
         * @return Product category.
         */
        @Nullable
        String getCategory() {
            return category;
        }

        /**
         * Returns the quantity of the product object.
         *
         * @return Product quantity.
         */
        int getQuantity() {
            return quantity;
        }

        /**
         * Returns the price of the product object.
         *
         * @return Product price.
         */
        @NonNull
        BigDecimal getPrice() {
            return price;
        }

        /**
         * Returns the ISO 4217 currency of the product object.
         *
         * @return The ISO 4217 currency of the product.
         */
        @NonNull
        String getCurrency() {
            return currency;
        }

        /**
         * Returns the product description of the product object.
         *
         * @return Product product description.
         */
        @Nullable
        String getProductDescription() {
            return productDescription;
        }

        /**
         * Returns the variant of the product object.
         *
         * @return Product variant.
         */
        @Nullable
        String getVariant() {
            return variant;
        }

        /**
         * Adds brand information to the builder.
         *
         * @param brand Brand info of the product.
         * @return Builder class.
         */
        public Builder setBrand(@NonNull final String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Adds category information to the builder.
         *
         * @param category Category info of the product.
         * @return Builder class.
         */
        public Builder setCategory(@NonNull final String category) {
            this.category = category;
            return this;
        }

        /**
         * Adds product description information to the builder.
         * Description of the product you want to attach.
         *
         * @param description Product description.
         * @return Builder class.
         */
        public Builder setProductDescription(@NonNull final String description) {
            productDescription = description;
            return this;
        }

        /**
         * Adds variant information to the builder.
         *
         * @param variant Variant info of the product.
         * @return Builder class.
         */
        public Builder setVariant(@NonNull final String variant) {
            this.variant = variant;
            return this;
        }

        /**
         * Builds a new product instance from the builder.
         *
         * @return Product object.
         */
        public Product build() {
            return new Product(this);
        }
    }
}
