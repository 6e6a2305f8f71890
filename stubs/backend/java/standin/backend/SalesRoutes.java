package standin.backend;

import static standin.backend.BackendStandIn.bool;
import static standin.backend.BackendStandIn.find;
import static standin.backend.BackendStandIn.nextId;
import static standin.backend.BackendStandIn.now;
import static standin.backend.BackendStandIn.num;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import standin.backend.BackendStandIn.ApiError;
import standin.backend.BackendStandIn.Call;
import standin.backend.BackendStandIn.Raw;

/**
 * Part of the backend stand-in: stations and pumps, fuel sales and their transactions (which
 * progress over time and with each GetTransaction poll), transaction history and its PDF,
 * invoices and the user's notifications.
 */
final class SalesRoutes {
    private static final DateTimeFormatter NOTIFICATION_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    private SalesRoutes() {
    }

    static void register(BackendStandIn b) {
        b.route("GET Station/GetStationsbyLocation", c -> {
            double[] at = location(c, true);
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject s : stationsByDistance(b, at)) {
                if (km(at, s) <= b.rules.get("stationsByLocationRadiusKm").getAsDouble()) near.add(stationView(s));
            }
            return near;
        });
        b.route("GET Station/GetAllStations", c -> views(stationsByDistance(b, location(c, false))));
        b.route("GET Station/GetStationsbyDistrictandCityName", c -> {
            String city = c.requireQ("cityName"), district = c.q("districtName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : stationsByDistance(b, location(c, false))) {
                if (city.equalsIgnoreCase(str(s, "city")) && (district == null || district.equalsIgnoreCase(str(s, "district")))) out.add(s);
            }
            return views(out);
        });
        b.route("GET Station/GetNearestStationbyLocation", c -> {
            double[] at = location(c, true);
            List<JsonObject> sorted = stationsByDistance(b, at);
            if (sorted.isEmpty() || km(at, sorted.get(0)) > b.rules.get("nearestStationMaxKm").getAsDouble()) {
                throw new ApiError(404, "There is no station near this location");
            }
            return stationView(sorted.get(0));
        });
        b.route("GET Station/GetFuelPumpNumberbyStationId", c -> {
            JsonObject station = find(b.list("stations"), "id", c.intQ("stationId"));
            if (station == null) throw new ApiError(404, "No such station");
            return obj("fuelPumpNumber", station.get("fuelPumpNumber").getAsInt(), "stationId", station.get("id").getAsInt());
        });

        b.route("POST Sales/CreateFuelSales", c -> createSale(b, c));
        b.route("GET Sales/GetTransaction", c -> {
            JsonObject user = c.user();
            JsonObject tx = find(b.list("transactions"), "transactionId", c.intQ("transactionId"));
            if (tx == null || !canSee(b, user, tx)) throw new ApiError(404, "No such transaction");
            tx.addProperty("polls", (int) num(tx, "polls") + 1);
            advance(b, tx);
            return transactionView(b, tx);
        });
        b.route("GET Sales/GetTransactionHistory", c -> {
            List<JsonObject> list = history(b, c);
            JsonObject page = page(views(b, list), c.intQ("Paging.Page"), c.intQ("Paging.PageSize"));
            return obj("isSuccess", c.q("isSuccess") == null ? null : Boolean.valueOf(c.q("isSuccess")),
                    "transactions", page.get("items"), "paging", page.get("paging"));
        });
        b.route("GET Sales/GetTransactionHistoryPDF", c -> {
            List<String> lines = new ArrayList<>();
            lines.add("Transaction history, " + now());
            for (JsonObject view : views(b, history(b, c))) {
                JsonObject fuel = view.getAsJsonObject("fuel");
                lines.add(str(view, "transactionDate") + "  " + str(view, "vehiclePlateNumber") + "  " + str(view, "stationName") + "  "
                        + str(fuel, "liter") + " L  " + fuel.get("totalPrice").getAsString() + " TL  " + statusText(view));
            }
            return new Raw(pdf(lines), "application/pdf");
        });

        b.route("GET Invoices/GetInvoicePeriods", c -> {
            JsonObject user = c.user();
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : b.list("invoices")) {
                JsonObject inv = e.getAsJsonObject();
                JsonObject company = find(b.list("companies"), "customerCode", str(inv, "customerCode"));
                if (company != null && company.get("ownerUserId").getAsInt() == user.get("userId").getAsInt()
                        && !seen.contains(str(inv, "invoicePeriodNr"))) {
                    seen.add(str(inv, "invoicePeriodNr"));
                    out.add(obj("invoicePeriodNr", str(inv, "invoicePeriodNr"), "periodBegin", str(inv, "periodBegin"),
                            "periodEnd", str(inv, "periodEnd"), "periodName", str(inv, "periodName")));
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "invoicePeriodNr")).reversed());
            return out;
        });
        b.route("GET Invoices/GetInvoiceDetails", c -> {
            // The period-invoice screen sends the company's turpak code (SEL_TURPAK_CUSTOMER_CODE) here.
            JsonObject company = FleetRoutes.ownCompany(b, c.user(), "turpakCustomerCode", c.requireQ("customerCode"));
            JsonObject invoice = null;
            for (JsonElement e : b.list("invoices")) {
                JsonObject inv = e.getAsJsonObject();
                if (str(inv, "customerCode").equals(str(company, "customerCode")) && str(inv, "invoicePeriodNr").equals(c.requireQ("periodNumber"))) invoice = inv;
            }
            if (invoice == null) throw new ApiError(404, "No invoice for this period");
            List<JsonObject> items = invoiceItems(b, invoice);
            StringBuilder csv = new StringBuilder("cityName;licensePlateNr;productName;saleEnd;stationName;total;unitPrice;volume\n");
            for (JsonObject i : items) {
                csv.append(String.join(";", str(i, "cityName"), str(i, "licensePlateNr"), str(i, "productName"), str(i, "saleEnd"),
                        str(i, "stationName"), str(i, "total"), str(i, "unitPrice"), str(i, "volume"))).append('\n');
            }
            return obj("items", items, "xlsFile", Base64.getEncoder().encodeToString(csv.toString().getBytes(StandardCharsets.UTF_8)));
        });
        b.route("GET Invoices/GetInvoices", c -> {
            JsonObject company = FleetRoutes.ownCompany(b, c.user(), "customerCode", c.requireQ("customerCode"));
            LocalDate begin = date(c.q("beginDate")), end = date(c.q("endDate"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : b.list("invoices")) {
                JsonObject inv = e.getAsJsonObject();
                LocalDate day = date(str(inv, "invoiceDate"));
                if (!str(inv, "customerCode").equals(str(company, "customerCode"))
                        || (begin != null && day.isBefore(begin)) || (end != null && day.isAfter(end))) continue;
                double total = 0;
                List<String> lines = new ArrayList<>();
                lines.add("Invoice " + str(inv, "invoiceNo") + " - " + str(inv, "assignment"));
                for (JsonObject item : invoiceItems(b, inv)) {
                    total += num(item, "total");
                    lines.add(str(item, "saleEnd") + "  " + str(item, "licensePlateNr") + "  " + str(item, "volume") + " L  " + str(item, "total") + " TL");
                }
                out.add(obj("assignment", str(inv, "assignment"), "expiryDate", str(inv, "expiryDate"), "invoiceDate", str(inv, "invoiceDate"),
                        "invoiceNo", str(inv, "invoiceNo"), "invoiceTotal", round(total),
                        "pdfFile", Base64.getEncoder().encodeToString(pdf(lines)), "isSelected", false));
            }
            return out;
        });

        b.route("GET Notification/GetUserNotifications", c -> {
            JsonObject user = c.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : b.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("userId").getAsInt() == user.get("userId").getAsInt()) {
                    JsonObject view = n.deepCopy();
                    view.remove("userId");
                    out.add(view);
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
            // Kept ISO (so they sort), sent in the form the app reads (parseDateTime: "dd.MM.yyyy HH:mm").
            for (JsonObject view : out) view.addProperty("date", LocalDateTime.parse(str(view, "date")).format(NOTIFICATION_DATE));
            return out;
        });
        b.route("POST Notification/MarkNotificationAsOpened", c -> {
            JsonObject user = c.user();
            JsonObject n = find(b.list("notifications"), "notificationID", c.intQ("notificationId"));
            if (n == null || n.get("userId").getAsInt() != user.get("userId").getAsInt()) throw new ApiError(404, "No such notification");
            n.addProperty("isOpened", true);
            return obj("data", String.valueOf(n.get("notificationID").getAsInt()));
        });
    }

    static void notify(BackendStandIn b, JsonObject user, String title, String text) {
        JsonArray list = b.list("notifications");
        list.add(obj("notificationID", nextId(list, "notificationID", 50001), "userId", user.get("userId").getAsInt(), "date", now(),
                "isOpened", false, "link", "", "title", title, "text", text));
    }

    /** One page (1-based) of items, with the paging block the app reads. */
    static JsonObject page(List<JsonObject> items, int page, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize, number = Math.max(page, 1);
        int from = Math.min((number - 1) * size, items.size()), to = Math.min(from + size, items.size());
        return obj("items", items.subList(from, to), "paging", obj("page", number, "pageSize", size,
                "totalCount", items.size(), "pageCount", (items.size() + size - 1) / size));
    }

    // ---- stations ----

    private static double[] location(Call c, boolean required) {
        Double lat = c.optDoubleQ("latitude"), lon = c.optDoubleQ("longitude");
        if (lat == null || lon == null) {
            if (required) throw new ApiError(400, "latitude and longitude are required");
            return null;
        }
        return new double[] {lat, lon};
    }

    /** Great-circle distance in km (haversine). */
    static double km(double[] at, JsonObject station) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(num(station, "latitude"));
        double dLat = lat2 - lat1, dLon = Math.toRadians(num(station, "longitude") - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static List<JsonObject> stationsByDistance(BackendStandIn b, double[] at) {
        List<JsonObject> out = new ArrayList<>();
        b.list("stations").forEach(e -> out.add(e.getAsJsonObject()));
        if (at != null) out.sort(Comparator.comparingDouble(s -> km(at, s)));
        return out;
    }

    private static JsonObject stationView(JsonObject s) {
        return obj("address", str(s, "address"), "fuelPumpNumber", str(s, "fuelPumpNumber"), "id", s.get("id").getAsInt(),
                "latitude", num(s, "latitude"), "longitude", num(s, "longitude"), "name", str(s, "name"), "city", str(s, "city"));
    }

    private static List<JsonObject> views(List<JsonObject> stations) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stations) out.add(stationView(s));
        return out;
    }

    // ---- sales ----

    /** Refusals the app shows from the data (isSuccess false); location refusals are HTTP 477, as FuelSalesController expects. */
    private static Object createSale(BackendStandIn b, Call c) {
        JsonObject user = c.user(), body = c.json();
        JsonObject vehicle = find(b.list("vehicles"), "id", body.get("vehicleId").getAsInt());
        if (vehicle == null || !str(vehicle, "idUnitCode").equals(str(body, "idUnitCode"))) throw new ApiError(404, "No such vehicle");
        JsonObject driver = find(vehicle.getAsJsonArray("users"), "phone", str(user, "phone"));
        if (driver == null) throw new ApiError(403, "You are not a driver of this vehicle");
        JsonObject station = find(b.list("stations"), "stationRID", body.get("stationRID").getAsInt());
        if (station == null) throw new ApiError(404, "No such station");
        int pump = body.get("pumpNr").getAsInt();
        if (pump < 1 || pump > station.get("fuelPumpNumber").getAsInt()) throw new ApiError(400, "The station has no pump " + pump);
        JsonObject settings = b.state.getAsJsonObject("settings");
        if (settings.get("createFuelSaleLocationAction").getAsInt() == 1) {
            if (!body.has("latitude") || body.get("latitude").isJsonNull() || !body.has("longitude") || body.get("longitude").isJsonNull()) {
                throw new ApiError(477, "Your location is needed to start a sale");
            }
            double[] at = {body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble()};
            if (km(at, station) > b.rules.get("fuelSaleMaxDistanceKm").getAsDouble()) throw new ApiError(477, "You are not at this station");
        }
        double amount = num(body, "requestedAmount");
        String refusal = null;
        if (bool(vehicle, "vehicleIsArchive") || !bool(vehicle, "activeStatus")) refusal = "The vehicle is not active";
        else if (!bool(driver, "isActive")) refusal = "Your driver account on this vehicle is not active";
        else if (driver.getAsJsonArray("payments").size() == 0) refusal = "No payment card is assigned to you on this vehicle";
        else if (amount < settings.get("minPurchaseLimit").getAsDouble()) refusal = "The amount is below the minimum purchase";
        else if (amount > num(driver, "maxLimit")) refusal = "The amount is above your one-time limit";
        else if (amount > FleetRoutes.remaining(driver)) refusal = "The amount is above your remaining monthly limit";
        for (JsonElement e : b.list("transactions")) {
            JsonObject other = e.getAsJsonObject();
            advance(b, other);
            if (refusal == null && "Pending".equals(str(other, "state")) && other.get("vehicleId").getAsInt() == vehicle.get("id").getAsInt()) {
                refusal = "A sale for this vehicle is still in progress";
            }
        }
        if (refusal != null) return obj("isSuccess", false, "message", refusal, "transactionId", 0);

        JsonObject price = find(b.list("fuelPrices"), "fuelTypeId", vehicle.get("fuelType").getAsInt());
        JsonArray list = b.list("transactions");
        int id = nextId(list, "transactionId", 60001);
        list.add(obj("transactionId", id, "customerCode", str(vehicle, "customerCode"), "userId", user.get("userId").getAsInt(),
                "vehicleId", vehicle.get("id").getAsInt(), "vehicleUserId", driver.get("id").getAsInt(),
                "stationRID", station.get("stationRID").getAsInt(), "pumpNr", pump, "transactionDate", now(), "requestedAmount", amount,
                "fuelTypeId", price.get("fuelTypeId").getAsInt(), "unitPrice", num(price, "unitPrice"), "deliveredAmount", 0.0,
                "state", "Pending", "createdAt", System.currentTimeMillis(), "polls", 0));
        // The amount is held on the driver's monthly limit from the start; a failed sale gives it back.
        driver.addProperty("usedLimit", num(driver, "usedLimit") + amount);
        return obj("isSuccess", true, "message", "", "transactionId", id);
    }

    /** Pending -> Completed after fuelSaleSeconds or fuelSalePollsToComplete polls; Failed when the vehicle was stopped meanwhile. */
    private static void advance(BackendStandIn b, JsonObject tx) {
        if (!"Pending".equals(str(tx, "state"))) return;
        double progress = Math.max((System.currentTimeMillis() - tx.get("createdAt").getAsLong()) / (b.rules.get("fuelSaleSeconds").getAsDouble() * 1000),
                num(tx, "polls") / b.rules.get("fuelSalePollsToComplete").getAsDouble());
        JsonObject vehicle = find(b.list("vehicles"), "id", tx.get("vehicleId").getAsInt());
        JsonObject driver = vehicle == null ? null : find(vehicle.getAsJsonArray("users"), "id", tx.get("vehicleUserId").getAsInt());
        if (vehicle == null || driver == null || bool(vehicle, "vehicleIsArchive") || !bool(vehicle, "activeStatus")) {
            tx.addProperty("state", "Failed");
            tx.addProperty("message", "The sale was cancelled: the vehicle is no longer active");
            if (driver != null) driver.addProperty("usedLimit", Math.max(0, num(driver, "usedLimit") - num(tx, "requestedAmount")));
            return;
        }
        if (progress >= 1) {
            tx.addProperty("state", "Completed");
            tx.addProperty("deliveredAmount", num(tx, "requestedAmount"));
            JsonObject user = AccountRoutes.userById(b, tx.get("userId").getAsInt());
            if (user != null) {
                notify(b, user, "Yakit alimi", str(vehicle, "plate") + " icin " + num(tx, "requestedAmount") + " TL yakit alimi tamamlandi.");
            }
        } else {
            tx.addProperty("deliveredAmount", round(num(tx, "requestedAmount") * progress));
        }
    }

    private static boolean canSee(BackendStandIn b, JsonObject user, JsonObject tx) {
        if (tx.get("userId").getAsInt() == user.get("userId").getAsInt()) return true;
        JsonObject company = find(b.list("companies"), "customerCode", str(tx, "customerCode"));
        return company != null && company.get("ownerUserId").getAsInt() == user.get("userId").getAsInt();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String statusText(JsonObject view) {
        return view.get("isCompleted").getAsBoolean() ? "Completed" : str(view, "status").isEmpty() ? "In progress" : str(view, "status");
    }

    /** GetTransactionResponse (and the history's Transaction, which adds requestedAmount). */
    static JsonObject transactionView(BackendStandIn b, JsonObject tx) {
        JsonObject user = AccountRoutes.userById(b, tx.get("userId").getAsInt());
        JsonObject vehicle = find(b.list("vehicles"), "id", tx.get("vehicleId").getAsInt());
        JsonObject station = find(b.list("stations"), "stationRID", tx.get("stationRID").getAsInt());
        JsonObject price = find(b.list("fuelPrices"), "fuelTypeId", tx.get("fuelTypeId").getAsInt());
        String state = str(tx, "state");
        double delivered = num(tx, "deliveredAmount"), unitPrice = num(tx, "unitPrice");
        String liter = String.format(Locale.ROOT, "%.2f", unitPrice == 0 ? 0 : delivered / unitPrice);
        String plate = vehicle == null ? "" : str(vehicle, "plate");
        String[] name = user == null ? new String[] {"", ""} : new String[] {str(user, "firstName"), str(user, "lastName")};
        return obj("transactionId", tx.get("transactionId").getAsInt(), "userId", tx.get("userId").getAsInt(),
                "vehicleId", tx.get("vehicleId").getAsInt(), "userName", (name[0] + " " + name[1]).trim(),
                "stationRID", tx.get("stationRID").getAsInt(), "stationName", station == null ? "" : str(station, "name"),
                "stationAddress", station == null ? "" : str(station, "address"), "transactionDate", str(tx, "transactionDate"),
                "authenticationResultMessage", "Failed".equals(state) ? str(tx, "message") : "Approved",
                "messageTotal", "Completed".equals(state) ? liter + " L, " + delivered + " TL" : "Failed".equals(state) ? str(tx, "message") : null,
                "isCompleted", "Completed".equals(state), "status", "Pending".equals(state) ? "" : state,
                "fuel", obj("fuelTypeId", tx.get("fuelTypeId").getAsInt(), "fuelTypeName", price == null ? "" : str(price, "fuelTypeName"),
                        "liter", liter, "totalPrice", delivered, "unitPrice", unitPrice),
                "licensePlateNumber", plate, "vehiclePlateNumber", plate,
                "vehicleUserFirstName", name[0], "vehicleUserLastName", name[1], "requestedAmount", num(tx, "requestedAmount"));
    }

    private static List<JsonObject> views(BackendStandIn b, List<JsonObject> txs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tx : txs) out.add(transactionView(b, tx));
        return out;
    }

    /** The caller's transactions (all of the company's for its owner), filtered as the history screen asks, newest first. */
    private static List<JsonObject> history(BackendStandIn b, Call c) {
        JsonObject user = c.user();
        String customerCode = c.q("customerCode");
        if (customerCode != null && !FleetRoutes.canUseCompany(b, user, customerCode)) throw new ApiError(403, "This company belongs to another user");
        Integer vehicleId = c.optIntQ("selectedVehicleId");
        String success = c.q("isSuccess");
        LocalDate start = date(c.q("dateStart")), end = date(c.q("dateEnd"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            advance(b, tx);
            LocalDate day = date(str(tx, "transactionDate"));
            if ((customerCode != null && !customerCode.equals(str(tx, "customerCode"))) || !canSee(b, user, tx)
                    || (vehicleId != null && vehicleId != 0 && tx.get("vehicleId").getAsInt() != vehicleId)
                    || (success != null && !(Boolean.parseBoolean(success) ? "Completed" : "Failed").equals(str(tx, "state")))
                    || (start != null && day.isBefore(start)) || (end != null && day.isAfter(end))) {
                continue;
            }
            out.add(tx);
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "transactionDate")).reversed());
        return out;
    }

    /** yyyy-MM-dd, dd.MM.yyyy or dd/MM/yyyy (a time part is ignored); null for none. */
    static LocalDate date(String text) {
        if (text == null || text.isBlank()) return null;
        String day = text.length() > 10 ? text.substring(0, 10) : text;
        for (String pattern : new String[] {"yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy"}) {
            try {
                return LocalDate.parse(day, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        throw new ApiError(400, "The date " + text + " is not valid");
    }

    // ---- invoices ----

    /** The completed sales of the invoice's company within its period. */
    private static List<JsonObject> invoiceItems(BackendStandIn b, JsonObject invoice) {
        LocalDate begin = date(str(invoice, "periodBegin")), end = date(str(invoice, "periodEnd"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : b.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            LocalDate day = date(str(tx, "transactionDate"));
            if (!"Completed".equals(str(tx, "state")) || !str(tx, "customerCode").equals(str(invoice, "customerCode"))
                    || day.isBefore(begin) || day.isAfter(end)) {
                continue;
            }
            JsonObject view = transactionView(b, tx);
            JsonObject station = find(b.list("stations"), "stationRID", tx.get("stationRID").getAsInt());
            items.add(obj("cityName", station == null ? "" : str(station, "city"), "licensePlateNr", str(view, "vehiclePlateNumber"),
                    "productName", str(view.getAsJsonObject("fuel"), "fuelTypeName"), "saleEnd", str(tx, "transactionDate"),
                    "stationName", str(view, "stationName"), "total", num(tx, "deliveredAmount"), "unitPrice", num(tx, "unitPrice"),
                    "volume", Double.parseDouble(str(view.getAsJsonObject("fuel"), "liter"))));
        }
        return items;
    }

    /** A one-page PDF listing the lines (Helvetica, plain ASCII). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
