/*
 * Registers each account endpoint on the shared BackendStandIn as a lambda that returns a JSON
 * reply or null, or throws ApiError with a status and message. One-time codes sit in b.pending
 * under "otp:" plus purpose and subject, with an expiry, an attempt count and a payload that
 * checkOtp returns and removes on success. Multi-step flows chain through random hashes under
 * "hash:" that bind a step name and user id, last three times the code validity and carry flags
 * such as currentPhoneConfirmed forward. Tokens go into b.accessTokens and b.refreshTokens; a
 * refresh entry names its access token, and refreshing removes both before issuing a new pair.
 */
package standin.backend;

import static standin.backend.BackendStandIn.bool;
import static standin.backend.BackendStandIn.find;
import static standin.backend.BackendStandIn.log;
import static standin.backend.BackendStandIn.now;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.phone;
import static standin.backend.BackendStandIn.requireEmail;
import static standin.backend.BackendStandIn.requireStr;
import static standin.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import standin.backend.BackendStandIn.ApiError;

/**
 * Part of the backend stand-in: login by phone and OTP, tokens, registration, the user's profile,
 * permissions and roles, and the OTP-guarded account changes (phone number, deletion, the payment
 * phone). Every OTP code is made per request and written to the log, the stand-in for SMS/mail.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendStandIn b) {
        b.route("POST Auth/RequestOtp", c -> {
            JsonObject user = userByPhone(b, phone(requireStr(c.json(), "phoneNumber")));
            if (user == null || !bool(user, "userEnabled")) throw new ApiError(400, "No account is registered with this phone number");
            sendOtp(b, "login", str(user, "phone"), str(user, "phone"), "SMS", new JsonObject());
            return null;
        });
        b.route("POST Auth/Register", c -> register(b, c.json()));
        b.route("POST Auth/ConfirmOtp", c -> {
            JsonObject body = c.json();
            String phone = phone(requireStr(body, "phoneNumber"));
            checkOtp(b, "login", phone, requireStr(body, "otpPassword"));
            JsonObject user = userByPhone(b, phone);
            if (user == null) throw new ApiError(400, "No account is registered with this phone number");
            user.addProperty("userEnabled", true);
            user.addProperty("lastLogon", now());
            return issueTokens(b, user);
        });
        b.route("POST Auth/CreateTokenByRefreshToken", c -> {
            JsonObject body = c.json();
            Object[] session = b.refreshTokens.remove(requireStr(body, "refreshToken"));
            if (session == null || (long) session[1] < System.currentTimeMillis()
                    || !session[2].equals(str(body, "accessToken"))) {
                throw new ApiError(401, "The refresh token is not valid or has expired");
            }
            b.accessTokens.remove((String) session[2]);
            JsonObject user = userById(b, (int) session[0]);
            if (user == null) throw new ApiError(401, "The user no longer exists");
            return issueTokens(b, user);
        });
        b.route("GET User/GetLoggedInUser", c -> {
            Integer customerId = c.optIntQ("customerId");
            if (customerId != null && customerId != 0) FleetRoutes.ownCompany(b, c.user(), "customerId", customerId);
            return userView(b, c.user());
        });
        b.route("PUT Auth/Update", c -> {
            JsonObject user = c.user(), body = c.json();
            int customerId = c.intQ("customerId");
            if (customerId != 0) FleetRoutes.ownCompany(b, user, "customerId", customerId);
            requireEmail(str(body, "email"));
            checkBirthDate(requireStr(body, "birthDate"));
            user.addProperty("firstName", requireStr(body, "firstName"));
            user.addProperty("lastName", requireStr(body, "lastName"));
            user.addProperty("email", requireStr(body, "email"));
            user.addProperty("dateOfBirth", requireStr(body, "birthDate"));
            user.addProperty("userLastModified", now());
            return null;
        });
        b.route("GET Auth/Roles", c -> roles(b, c.user()));
        b.route("GET User/GetPermission", c -> permissions(b, c.user()));
        b.route("POST User/UpdatePermission", c -> {
            JsonObject user = c.user();
            JsonArray accepted = c.json().getAsJsonArray("acceptedContracts");
            if (accepted == null) throw new ApiError(400, "acceptedContracts is required");
            JsonArray kept = new JsonArray();
            // Only the permission codes are replaced; other accepted contracts stay.
            for (JsonElement e : user.getAsJsonArray("acceptedContracts")) {
                if (!isPermissionCode(b, e.getAsString())) kept.add(e);
            }
            for (JsonElement e : accepted) {
                if (!isPermissionCode(b, e.getAsString())) throw new ApiError(400, "Unknown permission " + e.getAsString());
                kept.add(e);
            }
            user.add("acceptedContracts", kept);
            return permissions(b, user);
        });

        // Phone number change: SMS to the current (card) phone -> mail -> SMS to the new phone. Each
        // step's hash or code carries whether the current-phone step was confirmed for this change.
        b.route("POST Auth/UpdateMasterpassPhoneOtp", c -> {
            JsonObject user = c.user();
            String cardPhone = cardPhone(b, user);
            if (cardPhone == null) throw new ApiError(400, "No company card phone other than your own to confirm");
            sendOtp(b, "currentPhone", subject(user), cardPhone, "SMS", new JsonObject());
            return null;
        });
        b.route("POST Auth/ConfirmUpdateMasterpassPhoneOtp", c -> {
            JsonObject user = c.user();
            checkOtp(b, "currentPhone", subject(user), requireStr(c.json(), "otpPassword"));
            return obj("hash", newHash(b, "mailStep", user, obj("currentPhoneConfirmed", true)));
        });
        b.route("POST Auth/UpdateNumberMailOtp", c -> {
            JsonObject user = c.user();
            // The current-phone step (and its hash) comes first only where the app asks for it: a
            // company of the user has a card phone other than the user's own.
            String hash = str(c.json(), "hash");
            JsonObject step = new JsonObject();
            if (cardPhone(b, user) != null || (hash != null && !hash.isBlank())) step = useHash(b, "mailStep", user, requireStr(c.json(), "hash"), false);
            sendOtp(b, "changeMail", subject(user), str(user, "email"), "mail", step);
            return null;
        });
        b.route("POST Auth/ConfirmUpdateNumberMailOtp", c -> {
            JsonObject user = c.user();
            JsonObject step = checkOtp(b, "changeMail", subject(user), requireStr(c.json(), "otpPassword"));
            return obj("hash", newHash(b, "newPhoneStep", user, step));
        });
        b.route("POST Auth/UpdateNumberPhoneOtp", c -> {
            JsonObject user = c.user(), body = c.json();
            JsonObject step = useHash(b, "newPhoneStep", user, requireStr(body, "hash"), false).deepCopy();
            String newPhone = phone(requireStr(body, "phoneNumber"));
            if (newPhone.equals(str(user, "phone"))) throw new ApiError(400, "The new phone number is the current one");
            if (userByPhone(b, newPhone) != null) throw new ApiError(400, "This phone number belongs to another account");
            sendOtp(b, "newPhone", subject(user), newPhone, "SMS", obj("phone", newPhone));
            step.addProperty("phone", newPhone);
            return obj("hash", newHash(b, "newPhoneConfirm", user, step),
                    "hasRequiredReset", changeNeedsReset(b, user, step));
        });
        b.route("POST Auth/ConfirmUpdateNumberPhoneOtp", c -> {
            JsonObject user = c.user(), body = c.json();
            JsonObject step = useHash(b, "newPhoneConfirm", user, requireStr(body, "hash"), false);
            String newPhone = str(step, "phone");
            checkOtp(b, "newPhone", subject(user), requireStr(body, "otpPassword"));
            b.pending.remove("hash:" + str(body, "hash"));
            boolean reset = changeNeedsReset(b, user, step);
            String oldPhone = str(user, "phone");
            for (JsonElement v : b.list("vehicles")) {
                for (JsonElement d : v.getAsJsonObject().getAsJsonArray("users")) {
                    if (oldPhone.equals(str(d.getAsJsonObject(), "phone"))) d.getAsJsonObject().addProperty("phone", newPhone);
                }
            }
            user.addProperty("phone", newPhone);
            user.addProperty("userName", newPhone);
            user.addProperty("userLastModified", now());
            if (reset) user.remove("masterpassPhone");
            return obj("hasRequiredReset", reset);
        });

        // Account deletion: mail -> SMS to the current phone.
        b.route("POST Auth/DeleteAccountMailOtp", c -> {
            JsonObject user = c.user();
            sendOtp(b, "deleteMail", subject(user), str(user, "email"), "mail", new JsonObject());
            return null;
        });
        b.route("POST Auth/ConfirmDeleteAccountMailOtp", c -> {
            JsonObject user = c.user();
            checkOtp(b, "deleteMail", subject(user), requireStr(c.json(), "otpPassword"));
            return obj("hash", newHash(b, "deleteStep", user, new JsonObject()));
        });
        b.route("POST Auth/DeleteAccountPhoneOtp", c -> {
            JsonObject user = c.user();
            useHash(b, "deleteStep", user, requireStr(c.json(), "hash"), false);
            sendOtp(b, "deletePhone", subject(user), str(user, "phone"), "SMS", new JsonObject());
            return obj("hasRequiredReset", hasRequiredReset(b, user));
        });
        b.route("POST Auth/ConfirmDeleteAccountPhoneOtp", c -> {
            JsonObject user = c.user();
            checkOtp(b, "deletePhone", subject(user), requireStr(c.json(), "otpPassword"));
            deleteAccount(b, user);
            return null;
        });

        // The phone number of the payment (card) account of a company.
        b.route("POST Auth/RequestOtpAddCart", c -> {
            JsonObject user = c.user();
            String phone = phone(requireStr(c.json(), "phoneNumber"));
            sendOtp(b, "addCart", subject(user), phone, "SMS", obj("phone", phone));
            return null;
        });
        b.route("POST Auth/ConfirmAddCartOtp", c -> {
            JsonObject user = c.user();
            JsonObject company = FleetRoutes.ownCompany(b, user, "customerCode", c.requireQ("customerCode"));
            String phone = str(checkOtp(b, "addCart", subject(user), requireStr(c.json(), "otpPassword")), "phone");
            user.addProperty("masterpassPhone", phone);
            JsonObject info = find(b.list("cardPhoneInfos"), "customerCode", str(company, "customerCode"));
            if (info == null) {
                info = obj("id", BackendStandIn.nextId(b.list("cardPhoneInfos"), "id", 1),
                        "customerRID", str(company, "customerRID"), "customerCode", str(company, "customerCode"),
                        "creationTime", now());
                b.list("cardPhoneInfos").add(info);
            }
            info.addProperty("phoneNumber", phone);
            info.addProperty("isDeleted", false);
            return null;
        });
    }

    private static Object register(BackendStandIn b, JsonObject body) {
        String phone = phone(requireStr(body, "number"));
        JsonObject user = userByPhone(b, phone);
        // answered in the envelope (isSuccessful false, HTTP 200): the sign-up form shows its message and turns the hub to its login tab
        if (user != null && bool(user, "userEnabled")) throw new ApiError(200, "An account is already registered with this phone number");
        requireEmail(str(body, "email"));
        checkBirthDate(requireStr(body, "birthDate"));
        List<String> accepted = new ArrayList<>();
        if (body.has("acceptedContracts")) body.getAsJsonArray("acceptedContracts").forEach(e -> accepted.add(e.getAsString()));
        for (JsonElement e : b.list("consents")) {
            JsonObject consent = e.getAsJsonObject();
            if ("RegisterUser".equals(str(consent, "area")) && bool(consent, "isRequired") && !accepted.contains(str(consent, "codeName"))) {
                throw new ApiError(400, "The consent \"" + str(consent, "title") + "\" must be accepted");
            }
        }
        if (user == null) {
            user = obj("userId", BackendStandIn.nextId(b.list("users"), "userId", 1), "userName", phone, "phone", phone,
                    "middleName", "", "userCreated", now(), "lastLogon", "", "userIsHidden", false, "isTaniSent", false);
            b.list("users").add(user);
        }
        user.addProperty("firstName", requireStr(body, "firstName"));
        user.addProperty("lastName", requireStr(body, "lastName"));
        user.addProperty("email", requireStr(body, "email"));
        user.addProperty("dateOfBirth", requireStr(body, "birthDate"));
        user.add("acceptedContracts", BackendStandIn.GSON.toJsonTree(accepted));
        user.addProperty("userEnabled", false);
        user.addProperty("userLastModified", now());
        // The account is enabled by ConfirmOtp with this code.
        sendOtp(b, "login", phone, phone, "SMS", new JsonObject());
        return null;
    }

    /** Accepts yyyy-MM-dd, dd.MM.yyyy or dd/MM/yyyy (a time part is ignored); the user must be 18 or older. */
    static void checkBirthDate(String text) {
        String date = text.length() > 10 ? text.substring(0, 10) : text;
        LocalDate birth = null;
        for (String pattern : new String[] {"yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy"}) {
            try {
                birth = LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern));
                break;
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        if (birth == null) throw new ApiError(400, "The birth date is not valid");
        if (birth.plusYears(18).isAfter(LocalDate.now())) throw new ApiError(400, "Users must be 18 or older");
    }

    private static void deleteAccount(BackendStandIn b, JsonObject user) {
        int userId = user.get("userId").getAsInt();
        JsonArray companies = b.list("companies");
        for (int i = companies.size() - 1; i >= 0; i--) {
            JsonObject company = companies.get(i).getAsJsonObject();
            if (company.get("ownerUserId").getAsInt() == userId) FleetRoutes.removeCompany(b, company);
        }
        String phone = str(user, "phone");
        for (JsonElement v : b.list("vehicles")) {
            JsonArray drivers = v.getAsJsonObject().getAsJsonArray("users");
            for (int i = drivers.size() - 1; i >= 0; i--) {
                if (phone.equals(str(drivers.get(i).getAsJsonObject(), "phone"))) drivers.remove(i);
            }
        }
        b.list("users").remove(user);
        b.accessTokens.values().removeIf(s -> (int) s[0] == userId);
        b.refreshTokens.values().removeIf(s -> (int) s[0] == userId);
        log("account " + userId + " deleted");
    }

    /** A deletion leaves a company's cards on a MasterPass phone that goes away (a reset) while the user still owns a company with a card phone. */
    private static boolean hasRequiredReset(BackendStandIn b, JsonObject user) {
        return cardPhone(b, user, null) != null;
    }

    /** A phone change leaves a company's cards on their card phone (a reset) where that is not the user's own and its current-phone step was not confirmed. */
    private static boolean changeNeedsReset(BackendStandIn b, JsonObject user, JsonObject step) {
        return cardPhone(b, user) != null && !bool(step, "currentPhoneConfirmed");
    }

    /** The card phone of a company of the user other than the user's own: where the current-phone step's code goes. */
    private static String cardPhone(BackendStandIn b, JsonObject user) {
        return cardPhone(b, user, str(user, "phone"));
    }

    /** The card phone of a company the user owns, other than {@code except} (null: any). */
    private static String cardPhone(BackendStandIn b, JsonObject user, String except) {
        for (JsonElement e : b.list("companies")) {
            JsonObject company = e.getAsJsonObject();
            String cardPhone = str(company, "customerPhone");
            if (company.get("ownerUserId").getAsInt() == user.get("userId").getAsInt()
                    && cardPhone != null && !cardPhone.isEmpty() && !cardPhone.equals(except)) return cardPhone;
        }
        return null;
    }

    // ---- users and roles ----

    static JsonObject userById(BackendStandIn b, int userId) {
        return find(b.list("users"), "userId", userId);
    }

    static JsonObject userByPhone(BackendStandIn b, String phone) {
        return find(b.list("users"), "phone", phone);
    }

    /** FleetManager when the user owns a company, VehicleDriver when a vehicle in use lists the user's phone. */
    static List<String> roles(BackendStandIn b, JsonObject user) {
        List<String> roles = new ArrayList<>();
        if (find(b.list("companies"), "ownerUserId", user.get("userId").getAsInt()) != null) roles.add("FleetManager");
        for (JsonElement v : b.list("vehicles")) {
            if (!bool(v.getAsJsonObject(), "vehicleIsArchive")
                    && find(v.getAsJsonObject().getAsJsonArray("users"), "phone", str(user, "phone")) != null) {
                roles.add("VehicleDriver");
                break;
            }
        }
        return roles;
    }

    private static JsonObject userView(BackendStandIn b, JsonObject user) {
        JsonObject view = new JsonObject();
        for (String field : new String[] {"userId", "userName", "firstName", "middleName", "lastName", "email", "userEnabled",
                "userCreated", "lastLogon", "userLastModified", "userIsHidden", "isTaniSent", "dateOfBirth"}) {
            view.add(field, user.get(field));
        }
        view.addProperty("fullName", (str(user, "firstName") + " " + str(user, "lastName")).trim());
        List<String> accepted = accepted(user);
        view.addProperty("acceptedConsent", String.join(",", accepted));
        view.add("userRegisterPermissions", obj("globalAgreement", accepted.contains("GlobalAgreement"),
                "iysetkText", accepted.contains("IYSETKText"), "googleText", accepted.contains("GoogleText"),
                "abroadText", accepted.contains("AbroadText")));
        return view;
    }

    private static List<String> accepted(JsonObject user) {
        List<String> accepted = new ArrayList<>();
        if (user.has("acceptedContracts")) user.getAsJsonArray("acceptedContracts").forEach(e -> accepted.add(e.getAsString()));
        return accepted;
    }

    private static boolean isPermissionCode(BackendStandIn b, String code) {
        for (JsonElement e : b.list("permissions")) {
            JsonObject item = e.getAsJsonObject();
            if (code.equals(str(item, "codeName")) || find(item.getAsJsonArray("subFields"), "codeName", code) != null) return true;
        }
        return false;
    }

    private static JsonObject permissions(BackendStandIn b, JsonObject user) {
        List<String> accepted = accepted(user);
        JsonArray items = new JsonArray();
        for (JsonElement e : b.list("permissions")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("isRegister", accepted.contains(str(item, "codeName")));
            for (JsonElement sub : item.getAsJsonArray("subFields")) {
                sub.getAsJsonObject().addProperty("isRegister", accepted.contains(str(sub.getAsJsonObject(), "codeName")));
            }
            items.add(item);
        }
        return obj("items", items);
    }

    private static JsonObject issueTokens(BackendStandIn b, JsonObject user) {
        long now = System.currentTimeMillis();
        long accessUntil = now + b.rules.get("accessTokenSeconds").getAsLong() * 1000;
        long refreshUntil = now + b.rules.get("refreshTokenSeconds").getAsLong() * 1000;
        String access = b.token(), refresh = b.token();
        int userId = user.get("userId").getAsInt();
        b.accessTokens.put(access, new Object[] {userId, accessUntil});
        b.refreshTokens.put(refresh, new Object[] {userId, refreshUntil, access});
        return obj("accessToken", access, "accessTokenExpiration", time(accessUntil),
                "refreshToken", refresh, "refreshTokenExpiration", time(refreshUntil), "roles", roles(b, user));
    }

    private static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(BackendStandIn.DATE_TIME);
    }

    // ---- OTP codes and step hashes ----

    private static String subject(JsonObject user) {
        return "user" + user.get("userId").getAsInt();
    }

    /** Makes a code, keeps it for the rules' validity and writes it to the log (the stand-in for SMS and mail). */
    static void sendOtp(BackendStandIn b, String purpose, String subject, String destination, String channel, JsonObject payload) {
        int length = b.rules.get("otpLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(b.random.nextInt(10));
        long until = System.currentTimeMillis() + b.rules.get("otpValidSeconds").getAsLong() * 1000;
        b.pending.put("otp:" + purpose + ":" + subject, obj("code", code.toString(), "until", until, "attempts", 0, "payload", payload));
        log("OTP " + destination + " " + code + " (" + purpose + ", by " + channel + ")");
    }

    /** The payload of a right code (used up); wrong, expired or missing codes are refused. */
    static JsonObject checkOtp(BackendStandIn b, String purpose, String subject, String code) {
        String key = "otp:" + purpose + ":" + subject;
        JsonObject otp = b.pending.get(key);
        if (otp == null || otp.get("until").getAsLong() < System.currentTimeMillis()) {
            b.pending.remove(key);
            throw new ApiError(400, "No valid verification code; please request a new one");
        }
        if (!str(otp, "code").equals(code.trim())) {
            int attempts = otp.get("attempts").getAsInt() + 1;
            otp.addProperty("attempts", attempts);
            if (attempts >= b.rules.get("otpMaxAttempts").getAsInt()) {
                b.pending.remove(key);
                throw new ApiError(400, "The verification code is wrong; too many attempts, please request a new one");
            }
            throw new ApiError(400, "The verification code is wrong");
        }
        b.pending.remove(key);
        return otp.getAsJsonObject("payload");
    }

    private static String newHash(BackendStandIn b, String step, JsonObject user, JsonObject payload) {
        String hash = b.token();
        long until = System.currentTimeMillis() + b.rules.get("otpValidSeconds").getAsLong() * 1000 * 3;
        b.pending.put("hash:" + hash, obj("step", step, "userId", user.get("userId").getAsInt(), "until", until, "payload", payload));
        return hash;
    }

    private static JsonObject useHash(BackendStandIn b, String step, JsonObject user, String hash, boolean consume) {
        JsonObject entry = b.pending.get("hash:" + hash);
        if (entry == null || !step.equals(str(entry, "step")) || entry.get("userId").getAsInt() != user.get("userId").getAsInt()
                || entry.get("until").getAsLong() < System.currentTimeMillis()) {
            throw new ApiError(400, "The verification step has expired; please start again");
        }
        if (consume) b.pending.remove("hash:" + hash);
        return entry.getAsJsonObject("payload");
    }
}
