package com.norsavio.mobilx.model

import tr.com.opet.otobilim.R
import we.e_2
import layout.LayoutProvider

/**
 * Only isSuccess may be null here; transactions and paging are required by the constructor.
 */
data class GetTransactionHistoryResponse(
    @e_2(name = "isSuccess")
    val isSuccess: Boolean?,
    @e_2(name = "transactions")
    val transactions: List<Transaction>,
    @e_2(name = "paging")
    val paging: Paging,
){
    /**
     * Station name, address, authentication message and license plate may be null; vehicle plate
     * and user names may not. messageTotal is a String while requestedAmount is a Double.
     */
    data class Transaction(
        @e_2(name = "transactionId")
        val transactionId: Int,
        @e_2(name = "userId")
        val userId: Int,
        @e_2(name = "vehicleId")
        val vehicleId: Int,
        @e_2(name = "userName")
        val userName: String,
        @e_2(name = "stationRID")
        val stationRID: Int,
        @e_2(name = "stationName")
        val stationName: String?,
        @e_2(name = "stationAddress")
        val stationAddress: String?,
        @e_2(name = "transactionDate")
        val transactionDate: String,
        @e_2(name = "authenticationResultMessage")
        val authenticationResultMessage: String?,
        @e_2(name = "isCompleted")
        val isCompleted: Boolean,
        @e_2(name = "status")
        val status: String,
        @e_2(name = "fuel")
        val fuel: Fuel,
        @e_2(name = "licensePlateNumber")
        val licensePlateNumber: String?,
        @e_2(name = "vehiclePlateNumber")
        val vehiclePlateNumber: String,
        @e_2(name = "vehicleUserFirstName")
        val vehicleUserFirstName: String,
        @e_2(name = "vehicleUserLastName")
        val vehicleUserLastName: String,
        @e_2(name = "messageTotal")
        val messageTotal: String,
        @e_2(name = "requestedAmount")
        val requestedAmount: Double
    ):LayoutProvider{
        /**
         * Every transaction returns the same row layout, item_transaction_history.
         */
        override fun layoutId(): Int {
            return R.layout.item_transaction_history
        }

        /**
         * liter is a String, unlike totalPrice and unitPrice, so it must be parsed before any
         * arithmetic.
         */
        data class Fuel(
            @e_2(name = "fuelTypeId")
            val fuelTypeId: Int,
            @e_2(name = "fuelTypeName")
            val fuelTypeName: String,
            @e_2(name = "liter")
            val liter: String,
            @e_2(name = "totalPrice")
            val totalPrice: Double,
            @e_2(name = "unitPrice")
            val unitPrice: Double
        )
    }

    /**
     * Nothing here checks that pageCount matches totalCount and pageSize.
     */
    data class Paging(
        @e_2(name = "page")
        val page: Int,
        @e_2(name = "pageSize")
        val pageSize: Int,
        @e_2(name = "totalCount")
        val totalCount: Int,
        @e_2(name = "pageCount")
        val pageCount: Int
    )
}
