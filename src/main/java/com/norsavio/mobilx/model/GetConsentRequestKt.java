/*
 * Declares four public string constants naming actions such as registering a user or adding a
 * card.
 */
package com.norsavio.mobilx.model;

public final class GetConsentRequestKt {
  public static final String TYPE_REGISTER_USER = "RegisterUser";
  public static final String TYPE_REGISTER_COMPANY = "CreateCompany";
  public static final String TYPE_CREATE_VEHICLE_USER = "CreateVehicleUser";
  public static final String TYPE_ADD_CREDIT_CARD = "AddCreditCard";
}
