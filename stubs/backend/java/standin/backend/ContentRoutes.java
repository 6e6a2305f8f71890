package standin.backend;

import static standin.backend.BackendStandIn.bool;
import static standin.backend.BackendStandIn.find;
import static standin.backend.BackendStandIn.nextId;
import static standin.backend.BackendStandIn.now;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.backend.BackendStandIn.ApiError;
import standin.backend.BackendStandIn.Call;

/**
 * Part of the backend stand-in: settings, localization, the SSL pinning list, consents, address
 * and tax office lists, vehicle types/brands/models, FAQ, contact information and the contact
 * form, and the welcome campaign.
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(BackendStandIn b) {
        b.route("GET Localization/GetLocalization", c -> obj("items", b.list("localization")));
        b.route("GET Settings/GetSettings", c -> {
            JsonObject settings = b.state.getAsJsonObject("settings").deepCopy();
            settings.addProperty("sslPublicKey", b.sslPublicKey());
            return settings;
        });
        b.route("GET Ssl/GetSsl", c -> sslList(b));
        b.route("GET Consent/GetConsent", c -> {
            String area = c.requireQ("area");
            JsonArray items = new JsonArray();
            for (JsonElement e : b.list("consents")) {
                if (area.equals(str(e.getAsJsonObject(), "area"))) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("area");
                    items.add(item);
                }
            }
            if (items.size() == 0) throw new ApiError(400, "Unknown consent area " + area);
            return obj("items", items);
        });

        b.route("GET Address/GetCities", c -> b.list("cities"));
        b.route("GET Address/GetDistricts", c -> byCity(b, "districts", c));
        b.route("GET Company/GetTaxAdministrations", c -> byCity(b, "taxAdministrations", c));

        b.route("GET VehicleInformations/GetTypes", c -> b.list("vehicleTypes"));
        b.route("GET VehicleInformations/GetBrands", c -> {
            int typeId = c.intQ("id");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("vehicleBrands")) {
                JsonObject brand = e.getAsJsonObject();
                if (typeId == 0 || brand.get("typeId").getAsInt() == typeId) out.add(obj("id", brand.get("id"), "name", str(brand, "name")));
            }
            return out;
        });
        b.route("GET VehicleInformations/GetModels", c -> {
            int brandId = c.intQ("brandId");
            if (find(b.list("vehicleBrands"), "id", brandId) == null) throw new ApiError(400, "Unknown brand");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("vehicleModels")) {
                if (e.getAsJsonObject().get("vehicleBrandId").getAsInt() == brandId) out.add(e);
            }
            return out;
        });

        b.route("GET FaqCategory/GetFaqCategories", c -> enabled(b.list("faqCategories"), null));
        b.route("GET Faq/GetFaq", c -> enabled(b.list("faqs"), c.optIntQ("categoryId")));
        b.route("GET ContactUs/GetContactUsInformation", c -> b.state.getAsJsonObject("contactUs"));
        b.route("POST ContactUs/CreateContactUsForm", c -> contactForm(b, c));
        b.route("GET Campaign/GetWelcomeCampaign", c -> {
            JsonObject campaign = b.state.getAsJsonObject("welcomeCampaign").deepCopy();
            String today = now();
            campaign.addProperty("isActive", bool(campaign, "isActive")
                    && today.compareTo(str(campaign, "startDate")) >= 0 && today.compareTo(str(campaign, "endDate")) <= 0);
            return campaign;
        });
    }

    /**
     * The pinning list: the stand-in server certificate's common name, the Base64 SHA-256 of its
     * DER encoding, its expiry (epoch millis) and an ECDSA signature (SHA256withECDSA, key
     * "sslsign", public key in GetSettings.sslPublicKey) over "name&fingerprint&expires".
     */
    private static JsonArray sslList(BackendStandIn b) {
        try {
            X509Certificate cert = b.certificate();
            String name = cert.getSubjectX500Principal().getName().replaceFirst("(?s).*CN=([^,]+).*", "$1");
            String fingerprint = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
            long expires = cert.getNotAfter().getTime();
            String signature = Base64.getEncoder().encodeToString(b.signSslEntry(name + "&" + fingerprint + "&" + expires));
            JsonArray list = new JsonArray();
            list.add(obj("expires", expires, "fingerprint", fingerprint, "name", name, "signature", signature));
            return list;
        } catch (java.security.GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonArray byCity(BackendStandIn b, String listName, Call c) {
        String city = c.requireQ("cityName");
        boolean known = false;
        for (JsonElement e : b.list("cities")) known |= city.equalsIgnoreCase(str(e.getAsJsonObject(), "name"));
        if (!known) throw new ApiError(400, "Unknown city " + city);
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list(listName)) {
            if (city.equalsIgnoreCase(str(e.getAsJsonObject(), "city"))) out.add(e);
        }
        return out;
    }

    private static List<JsonObject> enabled(JsonArray list, Integer categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (bool(o, "enabled") && (categoryId == null || o.get("faqCategoryId").getAsInt() == categoryId)) out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> o.get("orderNo").getAsInt()));
        return out;
    }

    /** multipart/form-data: SubjectTypeId, VehiclePlateId (optional), Message and any file parts. */
    private static Object contactForm(BackendStandIn b, Call c) {
        JsonObject user = c.user();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(c.headers.getOrDefault("content-type", ""));
        if (!boundary.find()) throw new ApiError(400, "A multipart body is required");
        Map<String, String> fields = new LinkedHashMap<>();
        JsonArray files = new JsonArray();
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                files.add(obj("name", file.group(1), "size", content.length()));
            } else if (name.find()) {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
                // Retrofit's Gson converter writes a String part as a JSON string.
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = JsonParser.parseString(value).getAsString();
                fields.put(name.group(1), value);
            }
        }
        JsonObject settings = b.state.getAsJsonObject("settings").getAsJsonObject("fileUploadSettings");
        if (files.size() > settings.get("fileMaxCount").getAsInt()) throw new ApiError(400, "Too many files");
        int total = 0;
        for (JsonElement f : files) total += f.getAsJsonObject().get("size").getAsInt();
        if (total > settings.get("totalFileMaxSize").getAsInt()) throw new ApiError(400, "The files are too large");
        String subject = fields.get("SubjectTypeId"), message = fields.get("Message");
        if (subject == null || !subject.matches("\\d+")
                || find(b.state.getAsJsonObject("contactUs").getAsJsonArray("subjectTypes"), "subjectTypeId", Integer.parseInt(subject)) == null) {
            throw new ApiError(400, "Choose a subject");
        }
        if (message == null || message.isEmpty()) throw new ApiError(400, "The message is required");
        String plateId = fields.get("VehiclePlateId");
        if (plateId != null && !plateId.isEmpty() && find(b.list("vehicles"), "id", plateId) == null) throw new ApiError(400, "Unknown vehicle");
        JsonArray forms = b.list("contactUsForms");
        int id = nextId(forms, "formId", 1);
        forms.add(obj("formId", id, "userId", user.get("userId"), "subjectTypeId", Integer.parseInt(subject),
                "vehiclePlateId", plateId, "message", message, "files", files, "date", LocalDateTime.now().toString()));
        return new BackendStandIn.Done("Your message has been received; we will get back to you soon.", id);
    }
}
