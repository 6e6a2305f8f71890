/*
 * Gson model for one page of transaction history. The outer response carries a nullable success
 * flag, the list of transactions and a Paging block. Each Transaction nests one Fuel record. Each
 * Transaction also names its own row layout through LayoutProvider, so the list can be bound
 * straight to item views.
 */
package com.norsavio.mobilx.model

import tr.com.opet.otobilim.R
import com.google.gson.annotations.SerializedName
import layout.LayoutProvider

/**
 * Gson fills these fields by reflection, so it does not enforce Kotlin's non-null types at parse
 * time. A payload missing "transactions" or "paging" leaves that field null despite its declared
 * type.
 */
data class GetTransactionHistoryResponse(
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("transactions")
    val transactions: List<Transaction>,
    @SerializedName("paging")
    val paging: Paging,
){
    /**
     * Only the station fields, authenticationResultMessage and licensePlateNumber are typed
     * nullable. The other fields are assumed present in every transaction entry.
     */
    data class Transaction(
        @SerializedName("transactionId")
        val transactionId: Int,
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("vehicleId")
        val vehicleId: Int,
        @SerializedName("userName")
        val userName: String,
        @SerializedName("stationRID")
        val stationRID: Int,
        @SerializedName("stationName")
        val stationName: String?,
        @SerializedName("stationAddress")
        val stationAddress: String?,
        @SerializedName("transactionDate")
        val transactionDate: String,
        @SerializedName("authenticationResultMessage")
        val authenticationResultMessage: String?,
        @SerializedName("isCompleted")
        val isCompleted: Boolean,
        @SerializedName("status")
        val status: String,
        @SerializedName("fuel")
        val fuel: Fuel,
        @SerializedName("licensePlateNumber")
        val licensePlateNumber: String?,
        @SerializedName("vehiclePlateNumber")
        val vehiclePlateNumber: String,
        @SerializedName("vehicleUserFirstName")
        val vehicleUserFirstName: String,
        @SerializedName("vehicleUserLastName")
        val vehicleUserLastName: String,
        @SerializedName("messageTotal")
        val messageTotal: String,
        @SerializedName("requestedAmount")
        val requestedAmount: Double
    ):LayoutProvider{
        /**
         * Each transaction row uses the same item layout, whatever its status or completion state.
         */
        override fun layoutId(): Int {
            return R.layout.item_transaction_history
        }

        /**
         * liter arrives as a String while both prices are Doubles, so any arithmetic on volume
         * needs the text parsed first.
         */
        data class Fuel(
            @SerializedName("fuelTypeId")
            val fuelTypeId: Int,
            @SerializedName("fuelTypeName")
            val fuelTypeName: String,
            @SerializedName("liter")
            val liter: String,
            @SerializedName("totalPrice")
            val totalPrice: Double,
            @SerializedName("unitPrice")
            val unitPrice: Double
        )
    }

    /**
     * Paging values are kept exactly as sent; nothing here derives pageCount from totalCount and
     * pageSize.
     */
    data class Paging(
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("totalCount")
        val totalCount: Int,
        @SerializedName("pageCount")
        val pageCount: Int
    )
}
