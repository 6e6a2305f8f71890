package standin.backend;

import static standin.backend.BackendStandIn.bool;
import static standin.backend.BackendStandIn.find;
import static standin.backend.BackendStandIn.nextId;
import static standin.backend.BackendStandIn.now;
import static standin.backend.BackendStandIn.num;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.optInt;
import static standin.backend.BackendStandIn.phone;
import static standin.backend.BackendStandIn.requireEmail;
import static standin.backend.BackendStandIn.requireStr;
import static standin.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import standin.backend.BackendStandIn.ApiError;

/**
 * Part of the backend stand-in: companies, vehicles, their drivers and limits, archiving, the
 * payment cards of a company (card list, priorities, collection amounts, the card phone) and the
 * MasterPass token and log calls.
 */
final class FleetRoutes {
    private FleetRoutes() {
    }

    static void register(BackendStandIn b) {
        b.route("GET Fleets/GetCompanies", c -> {
            JsonObject user = c.user();
            Integer customerId = c.optIntQ("customerId");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("companies")) {
                JsonObject company = e.getAsJsonObject();
                if (company.get("ownerUserId").getAsInt() == user.get("userId").getAsInt()
                        && (customerId == null || company.get("customerId").getAsInt() == customerId)) {
                    out.add(companyView(company));
                }
            }
            return out;
        });
        b.route("POST Company/CreateCompany", c -> {
            JsonObject user = c.user(), body = c.json();
            requireConsents(b, body, "CreateCompany");
            int customerId = nextId(b.list("companies"), "customerId", 501);
            JsonObject company = obj("ownerUserId", user.get("userId").getAsInt(), "customerId", customerId,
                    "customerRID", 90000 + customerId, "customerCode", String.format("C%07d", customerId),
                    "turpakCustomerCode", String.format("T%07d", customerId), "customerPhone", str(user, "phone"), "register", true);
            fillCompany(b, company, body);
            b.list("companies").add(company);
            return obj("customerId", customerId, "customerRID", company.get("customerRID"),
                    "customerCode", str(company, "customerCode"), "turpakCustomerCode", str(company, "turpakCustomerCode"));
        });
        b.route("PUT Company/UpdateCompany", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerId", c.intQ("customerId"));
            fillCompany(b, company, c.json());
            return null;
        });
        b.route("DELETE Company/DeleteCompany", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerId", c.intQ("customerId"));
            for (JsonObject v : vehicles(b, str(company, "customerCode"))) {
                if (!bool(v, "vehicleIsArchive")) throw new ApiError(400, "Archive the company's vehicles before deleting it");
            }
            removeCompany(b, company);
            return null;
        });

        b.route("GET Fleets/GetVehicles", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", c.requireQ("customerCode"));
            Integer vehicleId = c.optIntQ("vehicleId");
            String archive = c.q("isArchive");
            JsonArray out = new JsonArray();
            for (JsonObject v : vehicles(b, str(company, "customerCode"))) {
                if ((vehicleId == null || v.get("id").getAsInt() == vehicleId)
                        && (archive == null || Boolean.parseBoolean(archive) == bool(v, "vehicleIsArchive"))) {
                    out.add(vehicleView(b, v));
                }
            }
            return out;
        });
        b.route("POST Fleets/CreateVehicle", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", c.requireQ("customerCode"));
            JsonObject body = c.json(), first = body.getAsJsonObject("firstArea");
            if (first == null) throw new ApiError(400, "firstArea is required");
            String plate = plate(requireStr(first, "plate"));
            if (find(b.list("vehicles"), "plate", plate) != null) throw new ApiError(400, "A vehicle with plate " + plate + " is already registered");
            int id = nextId(b.list("vehicles"), "id", 7001);
            JsonObject vehicle = obj("customerCode", str(company, "customerCode"), "id", id, "vehicleRID", 90000 + id,
                    "idUnitCode", String.format("TT%08d", id), "plate", plate, "vehicleIsArchive", false,
                    "activeStatus", true, "passiveTags", new int[0], "archiveReason", "", "archiveDate", "", "users", new JsonArray());
            fillVehicle(b, vehicle, fuelType(optInt(first, "fuelType")), optInt(first, "vehicleModelId"),
                    optInt(first, "vehicleTypeId"), optInt(first, "vehicleYear"));
            JsonArray drivers = body.has("vehicleDriver") && body.get("vehicleDriver").isJsonArray()
                    ? body.getAsJsonArray("vehicleDriver") : new JsonArray();
            for (JsonElement d : drivers) addDriver(b, company, vehicle, d.getAsJsonObject());
            b.list("vehicles").add(vehicle);
            return id;
        });
        b.route("PUT Fleets/UpdateVehicle", c -> {
            // The owner, or a driver listed on the vehicle (who updates it before confirming it).
            JsonObject vehicle = find(b.list("vehicles"), "id", c.intQ("vehicleId"));
            if (vehicle == null || find(vehicle.getAsJsonArray("users"), "phone", str(c.user(), "phone")) == null) {
                vehicle = ownVehicle(b, c.user(), null, c.intQ("vehicleId"));
            }
            JsonObject body = c.json();
            Integer fuel = optInt(body, "fuelType");
            fillVehicle(b, vehicle, fuel == null ? vehicle.get("fuelType").getAsInt() : fuelType(fuel),
                    optInt(body, "vehicleModelId"), optInt(body, "vehicleTypeId"), optInt(body, "year"));
            return null;
        });
        b.route("PUT Fleets/SetVehicleActiveStatus", c -> {
            JsonObject vehicle = ownVehicle(b, c.user(), c.requireQ("customerCode"), c.intQ("vehicleId"));
            if (bool(vehicle, "vehicleIsArchive")) throw new ApiError(400, "An archived vehicle can't be activated");
            boolean active = Boolean.parseBoolean(c.requireQ("isActive"));
            vehicle.addProperty("activeStatus", active);
            return new BackendStandIn.Done("The vehicle " + str(vehicle, "plate") + (active ? " can take fuel again." : " can't take fuel now."), null);
        });
        b.route("PUT Fleets/SetArchive", c -> {
            JsonObject vehicle = ownVehicle(b, c.user(), c.requireQ("customerCode"), c.intQ("vehicleId"));
            JsonObject reason = find(b.list("archiveReasons"), "vehicleArchiveReasonGuid", requireStr(c.json(), "reasonGuid"));
            if (reason == null) throw new ApiError(400, "Unknown archive reason");
            if (bool(vehicle, "vehicleIsArchive")) throw new ApiError(400, "The vehicle is already archived");
            vehicle.addProperty("vehicleIsArchive", true);
            vehicle.addProperty("activeStatus", false);
            vehicle.addProperty("archiveReason", str(reason, "vehicleArchiveReasonText"));
            vehicle.addProperty("archiveDate", now());
            return null;
        });
        b.route("PUT Fleets/SetUnArchive", c -> {
            JsonObject vehicle = ownVehicle(b, c.user(), c.requireQ("customerCode"), c.intQ("vehicleId"));
            if (!bool(vehicle, "vehicleIsArchive")) throw new ApiError(400, "The vehicle is not archived");
            vehicle.addProperty("vehicleIsArchive", false);
            vehicle.addProperty("activeStatus", false);
            vehicle.addProperty("archiveReason", "");
            vehicle.addProperty("archiveDate", "");
            return null;
        });
        b.route("GET Fleets/GetArchiveReasons", c -> {
            c.user();
            return b.list("archiveReasons");
        });

        b.route("POST Fleets/AddVehicleUser", c -> {
            JsonObject vehicle = ownVehicle(b, c.user(), c.requireQ("customerCode"), c.intQ("vehicleId"));
            if (bool(vehicle, "vehicleIsArchive")) throw new ApiError(400, "Drivers can't be added to an archived vehicle");
            addDriver(b, companyOf(b, vehicle), vehicle, c.json());
            return null;
        });
        b.route("PUT Fleets/UpdateVehicleUser", c -> {
            JsonObject user = c.user(), body = c.json();
            JsonObject company = ownCompany(b, user, "customerCode", c.requireQ("customerCode"));
            JsonObject[] found = driver(b, str(company, "customerCode"), c.intQ("vehicleUserId"));
            JsonObject vehicle = found[0], driver = found[1];
            String phone = phone(requireStr(body, "phone"));
            for (JsonElement other : vehicle.getAsJsonArray("users")) {
                if (other != driver && phone.equals(str(other.getAsJsonObject(), "phone"))) throw new ApiError(400, "This driver is already on the vehicle");
            }
            double maxLimit = num(body, "maxLimit"), monthLimit = num(body, "monthLimit");
            checkLimits(b, maxLimit, monthLimit);
            JsonArray payments = new JsonArray();
            if (body.has("paymentCards")) {
                for (JsonElement p : body.getAsJsonArray("paymentCards")) payments.add(payment(b, company, str(p.getAsJsonObject(), "paymentId")));
            }
            logChange(b, vehicle, driver, "MaxLimit", num(driver, "maxLimit"), maxLimit);
            logChange(b, vehicle, driver, "MonthLimit", num(driver, "monthLimit"), monthLimit);
            if (bool(driver, "isActive") != bool(body, "isActive")) {
                log(b, vehicle, driver, "IsActive", String.valueOf(bool(driver, "isActive")), String.valueOf(bool(body, "isActive")));
            }
            if (!phone.equals(str(driver, "phone"))) driver.addProperty("isConfirmed", false);
            driver.addProperty("firstName", requireStr(body, "firstName"));
            driver.addProperty("lastName", requireStr(body, "lastName"));
            driver.addProperty("phone", phone);
            driver.addProperty("isActive", bool(body, "isActive"));
            driver.addProperty("maxLimit", maxLimit);
            driver.addProperty("monthLimit", monthLimit);
            driver.add("payments", payments);
            return null;
        });
        b.route("DELETE Fleets/DeleteVehicleUser", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", c.requireQ("customerCode"));
            JsonObject[] found = driver(b, str(company, "customerCode"), c.intQ("vehicleUserId"));
            found[0].getAsJsonArray("users").remove(found[1]);
            log(b, found[0], found[1], "Driver", fullName(found[1]), "");
            return null;
        });
        b.route("GET VehicleUser/GetUserVehicles", c -> {
            JsonObject user = c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject d = find(v.getAsJsonArray("users"), "phone", str(user, "phone"));
                if (d != null && !bool(v, "vehicleIsArchive")) out.add(userVehicleView(b, v, d));
            }
            return out;
        });
        b.route("POST VehicleUser/Confirm", c -> {
            JsonObject user = c.user();
            int vehicleUserId = c.intQ("vehicleUserId");
            for (JsonElement e : b.list("vehicles")) {
                JsonObject d = find(e.getAsJsonObject().getAsJsonArray("users"), "id", vehicleUserId);
                if (d != null && str(user, "phone").equals(str(d, "phone"))) {
                    d.addProperty("isConfirmed", true);
                    return null;
                }
            }
            throw new ApiError(404, "No such vehicle assignment for this user");
        });
        b.route("GET LogInfos/GetVehicleUserLimitInfo", c -> {
            JsonObject user = c.user();
            int vehicleId = c.intQ("vehicleId");
            JsonObject vehicle = find(b.list("vehicles"), "id", vehicleId);
            if (vehicle == null) throw new ApiError(404, "No such vehicle");
            if (!canUseCompany(b, user, str(vehicle, "customerCode"))) throw new ApiError(403, "This vehicle belongs to another company");
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : b.list("limitLogs")) {
                if (e.getAsJsonObject().get("vehicleId").getAsInt() == vehicleId) logs.add(e.getAsJsonObject());
            }
            logs.sort(Comparator.comparing((JsonObject o) -> o.get("logId").getAsInt()).reversed());
            JsonObject page = SalesRoutes.page(logs, c.intQ("Paging.Page"), c.intQ("Paging.PageSize"));
            return obj("item", page.get("items"), "paging", page.get("paging"));
        });

        // Cards of a company (the MasterPass cards the app registers for it)
        b.route("GET CustomerOneTimeMaxPurchaseLimit/GetCustomerOneTimeMaxPurchaseLimit", c -> {
            String customerCode = cardCompanyCode(b, c.requireQ("customerCode"));
            if (!canUseCompany(b, c.user(), customerCode)) throw new ApiError(403, "This company belongs to another user");
            List<JsonObject> cards = cards(b, customerCode);
            cards.sort(Comparator.comparing(o -> o.get("priority").getAsInt()));
            return cards;
        });
        b.route("POST CustomerCreditCardInfo/CreateRangeCustomerCreditCardInfo", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", cardCompanyCode(b, c.requireQ("customerCode")));
            JsonArray list = c.json().getAsJsonArray("creditCardPriorities");
            if (list == null || list.size() == 0) throw new ApiError(400, "creditCardPriorities is required");
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                String name = requireStr(in, "cardName");
                JsonObject card = card(b, str(company, "customerCode"), name, false);
                if (card == null) {
                    card = obj("customerCode", str(company, "customerCode"), "cardName", name, "collectionAmount", 0,
                            "oneTimeMaxPurchaseLimit", b.state.getAsJsonObject("settings").get("uiMaxLimit").getAsInt(), "bankName", "");
                    b.list("cards").add(card);
                }
                card.addProperty("cardId", str(in, "cardId") == null ? name : str(in, "cardId"));
                card.addProperty("cardNumber", requireStr(in, "cardNumber"));
                card.addProperty("customerRID", company.get("customerRID").getAsInt());
                card.addProperty("priority", in.get("priority").getAsInt());
                card.addProperty("status", str(in, "cardStatus") == null ? "Active" : str(in, "cardStatus"));
            }
            return null;
        });
        b.route("POST CustomerCreditCardInfo/UpdateRangeCustomerCreditCardInfo", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", cardCompanyCode(b, c.requireQ("customerCode")));
            JsonArray list = c.json().getAsJsonArray("creditCardInfoUpdates");
            if (list == null) throw new ApiError(400, "creditCardInfoUpdates is required");
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                card(b, str(company, "customerCode"), requireStr(in, "cardName"), true).addProperty("priority", in.get("priority").getAsInt());
            }
            return null;
        });
        b.route("POST CustomerCreditCardInfo/DeleteCustomerCreditCardInfoV2", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", cardCompanyCode(b, c.requireQ("customerCode")));
            JsonObject card = card(b, str(company, "customerCode"), requireStr(c.json(), "cardName"), true);
            b.list("cards").remove(card);
            for (JsonObject v : vehicles(b, str(company, "customerCode"))) {
                for (JsonElement d : v.getAsJsonArray("users")) {
                    JsonArray payments = d.getAsJsonObject().getAsJsonArray("payments");
                    for (int i = payments.size() - 1; i >= 0; i--) {
                        if (str(card, "cardName").equals(str(payments.get(i).getAsJsonObject(), "paymentId"))) payments.remove(i);
                    }
                }
            }
            return null;
        });
        for (String action : new String[] {"CreateCreditCardCollection", "UpdateCreditCardCollection"}) {
            b.route("POST CreditCardCollection/" + action, c -> {
                JsonObject company = ownCompany(b, c.user(), "customerCode", cardCompanyCode(b, c.requireQ("customerCode")));
                JsonObject body = c.json();
                JsonObject card = card(b, str(company, "customerCode"), requireStr(body, "cardName"), true);
                double amount = num(body, "collectionAmount");
                if (amount <= 0) throw new ApiError(400, "The collection amount must be more than 0");
                card.addProperty("collectionAmount", (int) amount);
                return null;
            });
        }
        for (String action : new String[] {"DeleteCreditCardCollection", "DeleteCreditCardCollectionV2"}) {
            b.route("POST CreditCardCollection/" + action, c -> {
                JsonObject company = ownCompany(b, c.user(), "customerCode", cardCompanyCode(b, c.requireQ("customerCode")));
                card(b, str(company, "customerCode"), requireStr(c.json(), "cardName"), true).addProperty("collectionAmount", 0);
                return null;
            });
        }
        b.route("GET CustomerCreditCardPhoneNumberInfo/GetCustomerCreditCardPhoneNumberInfo", c -> {
            JsonObject company = ownCompany(b, c.user(), "customerCode", c.requireQ("customerCode"));
            JsonObject info = find(b.list("cardPhoneInfos"), "customerCode", str(company, "customerCode"));
            return info == null || bool(info, "isDeleted") ? null : info;
        });
        b.route("POST CustomerCreditCardPhoneNumberInfo/CreateCustomerCreditCardPhoneNumberInfo", c -> {
            JsonObject user = c.user();
            JsonObject company = ownCompany(b, user, "customerCode", c.requireQ("customerCode"));
            if (c.json().get("customerRID").getAsInt() != company.get("customerRID").getAsInt()) throw new ApiError(400, "customerRID does not match the company");
            JsonObject info = find(b.list("cardPhoneInfos"), "customerCode", str(company, "customerCode"));
            if (info != null && !bool(info, "isDeleted")) throw new ApiError(400, "The company already has a card phone number");
            if (info == null) {
                info = obj("id", nextId(b.list("cardPhoneInfos"), "id", 1), "customerCode", str(company, "customerCode"));
                b.list("cardPhoneInfos").add(info);
            }
            info.addProperty("customerRID", str(company, "customerRID"));
            info.addProperty("phoneNumber", str(user, "masterpassPhone") != null ? str(user, "masterpassPhone") : str(user, "phone"));
            info.addProperty("isDeleted", false);
            info.addProperty("creationTime", now());
            return null;
        });
        b.route("POST CustomerCreditCardPhoneNumberInfo/UpdateCustomerCreditCardPhoneNumberInfo", c -> {
            JsonObject user = c.user();
            JsonObject company = ownCompany(b, user, "customerCode", c.requireQ("customerCode"));
            JsonObject info = find(b.list("cardPhoneInfos"), "id", c.intQ("id"));
            if (info == null || !str(company, "customerCode").equals(str(info, "customerCode"))) throw new ApiError(404, "No such card phone record");
            if (str(user, "masterpassPhone") == null) throw new ApiError(400, "Verify the new card phone number first");
            info.addProperty("phoneNumber", str(user, "masterpassPhone"));
            info.addProperty("isDeleted", false);
            return null;
        });
        b.route("GET Masterpass/GetToken", c -> {
            String customerCode = cardCompanyCode(b, c.requireQ("customerCode"));
            if (!canUseCompany(b, c.user(), customerCode)) throw new ApiError(403, "This company belongs to another user");
            String token = b.token();
            find(b.list("companies"), "customerCode", customerCode).addProperty("masterpassToken", token);
            return obj("token", token, "clientId", "standin-client", "macroMerchantId", "standin-merchant",
                    "masterpassBaseUrl", "https://payment-api.example/Masterpass/");
        });
        b.route("POST MasterpassLog/CreateMasterpassLog", c -> {
            JsonObject user = c.user(), body = c.json();
            String customerCode = cardCompanyCode(b, c.requireQ("customerCode"));
            if (!canUseCompany(b, user, customerCode)) throw new ApiError(403, "This company belongs to another user");
            JsonObject entry = obj("customerCode", customerCode, "userId", user.get("userId"), "date", now(),
                    "transactionName", requireStr(body, "transactionName"), "masterpassToken", str(body, "masterpassToken"),
                    "request", str(body, "request"), "response", str(body, "response"));
            b.list("masterpassLogs").add(entry);
            return null;
        });
    }

    // ---- companies ----

    /** The company whose field has value and that the user owns: 404 when there is none, 403 when another user owns it. */
    static JsonObject ownCompany(BackendStandIn b, JsonObject user, String field, Object value) {
        JsonObject company = find(b.list("companies"), field, value);
        if (company == null) throw new ApiError(404, "No such company");
        if (company.get("ownerUserId").getAsInt() != user.get("userId").getAsInt()) throw new ApiError(403, "This company belongs to another user");
        return company;
    }

    /** The card and MasterPass calls name the company by its Turpak code; its customer code is taken too. */
    static String cardCompanyCode(BackendStandIn b, String code) {
        for (JsonElement company : b.list("companies")) {
            if (code.equals(str(company.getAsJsonObject(), "turpakCustomerCode"))) return str(company.getAsJsonObject(), "customerCode");
        }
        return code;
    }

    /** The owner, or a driver of one of the company's vehicles. */
    static boolean canUseCompany(BackendStandIn b, JsonObject user, String customerCode) {
        JsonObject company = find(b.list("companies"), "customerCode", customerCode);
        if (company == null) throw new ApiError(404, "No such company");
        if (company.get("ownerUserId").getAsInt() == user.get("userId").getAsInt()) return true;
        for (JsonObject v : vehicles(b, customerCode)) {
            if (find(v.getAsJsonArray("users"), "phone", str(user, "phone")) != null) return true;
        }
        return false;
    }

    static JsonObject companyOf(BackendStandIn b, JsonObject vehicle) {
        return find(b.list("companies"), "customerCode", str(vehicle, "customerCode"));
    }

    static void removeCompany(BackendStandIn b, JsonObject company) {
        String code = str(company, "customerCode");
        for (JsonObject v : vehicles(b, code)) b.list("vehicles").remove(v);
        for (JsonObject card : cards(b, code)) b.list("cards").remove(card);
        JsonObject info = find(b.list("cardPhoneInfos"), "customerCode", code);
        if (info != null) info.addProperty("isDeleted", true);
        b.list("companies").remove(company);
    }

    private static JsonObject companyView(JsonObject company) {
        JsonObject view = company.deepCopy();
        view.remove("ownerUserId");
        view.remove("masterpassToken");
        return view;
    }

    private static void requireConsents(BackendStandIn b, JsonObject body, String area) {
        List<String> accepted = new ArrayList<>();
        if (body.has("acceptedContracts") && body.get("acceptedContracts").isJsonArray()) {
            body.getAsJsonArray("acceptedContracts").forEach(e -> accepted.add(e.getAsString()));
        }
        for (JsonElement e : b.list("consents")) {
            JsonObject consent = e.getAsJsonObject();
            if (area.equals(str(consent, "area")) && bool(consent, "isRequired") && !accepted.contains(str(consent, "codeName"))) {
                throw new ApiError(400, "The consent \"" + str(consent, "title") + "\" must be accepted");
            }
        }
    }

    /** Checks and copies a CreateCompanyRequest: type 0 (corporate) needs a 10-digit VKN, type 1 (individual) an 11-digit TCKN. */
    private static void fillCompany(BackendStandIn b, JsonObject company, JsonObject body) {
        int type = optInt(body, "companyType") == null ? -1 : body.get("companyType").getAsInt();
        String vkn = str(body, "vkn"), tckn = str(body, "tckn");
        if (type == 0 && (vkn == null || !vkn.matches("\\d{10}"))) throw new ApiError(400, "The tax number (VKN) must have 10 digits");
        if (type == 1 && (tckn == null || !tckn.matches("[1-9]\\d{10}"))) throw new ApiError(400, "The identity number (TCKN) must have 11 digits");
        if (type != 0 && type != 1) throw new ApiError(400, "Unknown company type");
        for (JsonElement e : b.list("companies")) {
            JsonObject other = e.getAsJsonObject();
            if (other != company && other.get("companyType").getAsInt() == type
                    && (type == 0 ? vkn.equals(str(other, "vkn")) : tckn.equals(str(other, "tckn")))) {
                throw new ApiError(400, "A company with this tax/identity number is already registered");
            }
        }
        requireEmail(str(body, "invoiceEmail"));
        JsonObject city = find(b.list("cities"), "id", body.get("cityId").getAsInt());
        JsonObject district = find(b.list("districts"), "id", body.get("districtId").getAsInt());
        if (city == null) throw new ApiError(400, "Unknown city");
        if (district == null || !str(district, "city").equals(str(city, "name"))) throw new ApiError(400, "The district is not in the city");
        JsonObject tax = null;
        for (JsonElement e : b.list("taxAdministrations")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "no").equals(str(body, "taxAdministrationNo")) && str(t, "city").equals(str(city, "name"))) tax = t;
        }
        if (tax == null) throw new ApiError(400, "The tax administration is not in the city");
        company.addProperty("companyName", requireStr(body, "companyTitle"));
        company.addProperty("companyType", type);
        company.addProperty("vkn", vkn);
        company.addProperty("tckn", tckn);
        company.addProperty("customerEmail", requireStr(body, "invoiceEmail"));
        company.addProperty("fullAddress", requireStr(body, "fullAddress"));
        company.add("city", obj("id", city.get("id"), "name", str(city, "name")));
        company.add("district", obj("id", district.get("id"), "name", str(district, "name")));
        company.add("taxAdministration", tax.deepCopy());
    }

    // ---- vehicles and drivers ----

    static List<JsonObject> vehicles(BackendStandIn b, String customerCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("vehicles")) {
            if (customerCode.equals(str(e.getAsJsonObject(), "customerCode"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A vehicle of a company the user owns (of customerCode when given). */
    static JsonObject ownVehicle(BackendStandIn b, JsonObject user, String customerCode, int vehicleId) {
        JsonObject vehicle = find(b.list("vehicles"), "id", vehicleId);
        if (vehicle == null || (customerCode != null && !customerCode.equals(str(vehicle, "customerCode")))) throw new ApiError(404, "No such vehicle");
        ownCompany(b, user, "customerCode", str(vehicle, "customerCode"));
        return vehicle;
    }

    /** [vehicle, driver] for a driver entry of the company's vehicles. */
    private static JsonObject[] driver(BackendStandIn b, String customerCode, int vehicleUserId) {
        for (JsonObject v : vehicles(b, customerCode)) {
            JsonObject d = find(v.getAsJsonArray("users"), "id", vehicleUserId);
            if (d != null) return new JsonObject[] {v, d};
        }
        throw new ApiError(404, "No such driver");
    }

    /** Turkish plate: province 01-81, 1-3 letters, 2-4 digits; spaces dropped, letters upper-cased. */
    static String plate(String raw) {
        String plate = raw.replaceAll("\\s", "").toUpperCase();
        if (!plate.matches("(0[1-9]|[1-7]\\d|8[01])[A-Z]{1,3}\\d{2,4}")) throw new ApiError(400, "The plate " + raw + " is not valid");
        return plate;
    }

    private static int fuelType(Integer fuelType) {
        if (fuelType == null || (fuelType != 0 && fuelType != 1)) throw new ApiError(400, "The fuel type must be 0 (gasoline) or 1 (diesel)");
        return fuelType;
    }

    private static void fillVehicle(BackendStandIn b, JsonObject vehicle, int fuelType, Integer modelId, Integer typeId, Integer year) {
        if (modelId != null && find(b.list("vehicleModels"), "id", modelId) == null) throw new ApiError(400, "Unknown vehicle model");
        if (typeId != null && find(b.list("vehicleTypes"), "id", typeId) == null) throw new ApiError(400, "Unknown vehicle type");
        if (year != null && (year < 1950 || year > Year.now().getValue() + 1)) throw new ApiError(400, "The model year is not valid");
        vehicle.addProperty("fuelType", fuelType);
        if (modelId != null) vehicle.addProperty("modelId", modelId);
        if (typeId != null) vehicle.addProperty("typeId", typeId);
        if (year != null) vehicle.addProperty("year", year);
    }

    private static void checkLimits(BackendStandIn b, double maxLimit, double monthLimit) {
        JsonObject settings = b.state.getAsJsonObject("settings");
        if (maxLimit < settings.get("minPurchaseLimit").getAsDouble()) throw new ApiError(400, "The one-time limit is below the minimum purchase");
        if (maxLimit > settings.get("uiMaxLimit").getAsDouble()) throw new ApiError(400, "The one-time limit is above the highest allowed");
        if (monthLimit > settings.get("uiMonthLimit").getAsDouble()) throw new ApiError(400, "The monthly limit is above the highest allowed");
        if (monthLimit < maxLimit) throw new ApiError(400, "The monthly limit can't be less than the one-time limit");
    }

    /** Adds a CreateVehicleRequest.VehicleDriver to the vehicle. */
    private static void addDriver(BackendStandIn b, JsonObject company, JsonObject vehicle, JsonObject in) {
        JsonObject person = in.getAsJsonObject("user");
        if (person == null) throw new ApiError(400, "user is required");
        String phone = phone(requireStr(person, "phoneNumber"));
        if (find(vehicle.getAsJsonArray("users"), "phone", phone) != null) throw new ApiError(400, "This driver is already on the vehicle");
        double maxLimit = num(in, "maxLimit"), monthLimit = num(in, "monthLimit");
        checkLimits(b, maxLimit, monthLimit);
        JsonArray payments = new JsonArray();
        if (in.has("paymentCards")) {
            for (JsonElement p : in.getAsJsonArray("paymentCards")) payments.add(payment(b, company, p.getAsString()));
        }
        JsonObject driver = obj("id", nextDriverId(b), "firstName", requireStr(person, "firstName"),
                "lastName", requireStr(person, "lastName"), "phone", phone, "isActive", !in.has("isActive") || bool(in, "isActive"),
                "isConfirmed", false, "maxLimit", maxLimit, "monthLimit", monthLimit, "usedLimit", 0.0, "payments", payments);
        vehicle.getAsJsonArray("users").add(driver);
        log(b, vehicle, driver, "MonthLimit", "0", fmt(monthLimit));
        JsonObject driverUser = AccountRoutes.userByPhone(b, phone);
        if (driverUser != null) {
            SalesRoutes.notify(b, driverUser, "Arac atamasi", str(vehicle, "plate") + " plakali araca surucu olarak eklendiniz.");
        }
    }

    private static int nextDriverId(BackendStandIn b) {
        int max = 8000;
        for (JsonElement v : b.list("vehicles")) max = Math.max(max, nextId(v.getAsJsonObject().getAsJsonArray("users"), "id", 8001) - 1);
        return max + 1;
    }

    private static JsonObject payment(BackendStandIn b, JsonObject company, String cardName) {
        if (cardName == null || card(b, str(company, "customerCode"), cardName, false) == null) {
            throw new ApiError(400, "The card " + cardName + " is not one of the company's cards");
        }
        int max = 9000;
        for (JsonElement v : b.list("vehicles")) {
            for (JsonElement d : v.getAsJsonObject().getAsJsonArray("users")) {
                max = Math.max(max, nextId(d.getAsJsonObject().getAsJsonArray("payments"), "id", 9001) - 1);
            }
        }
        return obj("id", max + 1, "paymentId", cardName);
    }

    static List<JsonObject> cards(BackendStandIn b, String customerCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("cards")) {
            if (customerCode.equals(str(e.getAsJsonObject(), "customerCode"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject card(BackendStandIn b, String customerCode, String cardName, boolean required) {
        for (JsonObject card : cards(b, customerCode)) {
            if (cardName.equals(str(card, "cardName"))) return card;
        }
        if (required) throw new ApiError(404, "No card named " + cardName);
        return null;
    }

    static String fullName(JsonObject person) {
        return str(person, "firstName") + " " + str(person, "lastName");
    }

    static double remaining(JsonObject driver) {
        return Math.max(0, num(driver, "monthLimit") - num(driver, "usedLimit"));
    }

    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static void logChange(BackendStandIn b, JsonObject vehicle, JsonObject driver, String key, double oldValue, double newValue) {
        if (oldValue != newValue) log(b, vehicle, driver, key, fmt(oldValue), fmt(newValue));
    }

    static void log(BackendStandIn b, JsonObject vehicle, JsonObject driver, String key, String oldValue, String newValue) {
        JsonArray logs = b.list("limitLogs");
        logs.add(obj("logId", nextId(logs, "logId", 1), "vehicleId", vehicle.get("id"), "date", now(), "key", key,
                "message", fullName(driver) + ": " + key + " " + oldValue + " -> " + newValue, "oldValue", oldValue, "newValue", newValue));
    }

    private static JsonObject named(JsonObject source, String... fields) {
        if (source == null) return null;
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, source.get(f));
        return o;
    }

    /** VehicleFleetItem: the stored vehicle with its brand, model, type, totals and drivers' remaining limits. */
    static JsonObject vehicleView(BackendStandIn b, JsonObject v) {
        JsonObject view = new JsonObject();
        for (String f : new String[] {"customerCode", "fuelType", "id", "idUnitCode", "plate", "vehicleRID", "year",
                "vehicleIsArchive", "activeStatus", "passiveTags", "archiveReason", "archiveDate"}) {
            view.add(f, v.has(f) ? v.get(f) : JsonNull.INSTANCE);
        }
        // The fleet list's isActiveCard tells the manager whether the company has a card to give a driver.
        view.addProperty("isActiveCard", !cards(b, str(v, "customerCode")).isEmpty());
        JsonObject model = v.has("modelId") ? find(b.list("vehicleModels"), "id", v.get("modelId").getAsInt()) : null;
        view.add("model", model == null ? JsonNull.INSTANCE : named(model, "id", "name", "vehicleBrandId"));
        JsonObject brand = model == null ? null : find(b.list("vehicleBrands"), "id", model.get("vehicleBrandId").getAsInt());
        view.add("brand", brand == null ? JsonNull.INSTANCE : named(brand, "id", "name"));
        JsonObject type = v.has("typeId") ? find(b.list("vehicleTypes"), "id", v.get("typeId").getAsInt()) : null;
        view.add("type", type == null ? JsonNull.INSTANCE : named(type, "id", "name"));
        JsonArray users = new JsonArray();
        double total = 0, remaining = 0;
        for (JsonElement e : v.getAsJsonArray("users")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject u = named(d, "firstName", "id", "isActive", "lastName", "maxLimit", "monthLimit", "usedLimit", "phone");
            u.addProperty("fullName", fullName(d));
            u.addProperty("remainingMonthLimit", remaining(d));
            JsonArray payments = new JsonArray();
            for (JsonElement p : d.getAsJsonArray("payments")) {
                JsonObject payment = p.getAsJsonObject().deepCopy();
                payment.add("vehicleUserId", d.get("id"));
                payments.add(payment);
            }
            u.add("payments", payments);
            u.add("vehicleId", v.get("id"));
            users.add(u);
            total += num(d, "monthLimit");
            remaining += remaining(d);
        }
        view.add("users", users);
        view.addProperty("totalMonthLimit", total);
        view.addProperty("remainingMonthLimit", remaining);
        return view;
    }

    /** GetUserVehiclesResponse: one vehicle as its driver d sees it. */
    private static JsonObject userVehicleView(BackendStandIn b, JsonObject v, JsonObject d) {
        JsonObject fleet = vehicleView(b, v);
        JsonObject view = named(fleet, "id", "plate", "fuelType", "idUnitCode", "year", "type", "brand", "model", "customerCode");
        JsonObject company = companyOf(b, v);
        view.add("company", named(company, "customerId", "customerCode", "companyName", "customerRID"));
        view.addProperty("isConfirmed", bool(d, "isConfirmed"));
        view.addProperty("isActive", bool(d, "isActive") && bool(v, "activeStatus"));
        view.addProperty("isActiveCard", bool(d, "isActive") && d.getAsJsonArray("payments").size() > 0);
        view.add("maxLimit", d.get("maxLimit"));
        view.add("monthLimit", d.get("monthLimit"));
        view.addProperty("remainingLimit", remaining(d));
        view.add("vehicleDriverId", d.get("id"));
        return view;
    }
}
