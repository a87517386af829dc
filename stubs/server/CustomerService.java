package server;

/*
 * Stand-in for the app's loan server (not available): customers (basic info with the BVN rule,
 * personal info and emergency contacts, job info), the region list, the bank list, bank accounts
 * and the deduction (direct debit) authorisation with its H5 page.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import server.LoanServer.ApiException;
import server.LoanServer.Req;
import server.Store.BankCard;
import server.Store.User;

import static server.LoanServer.esc;
import static server.LoanServer.html;
import static server.LoanServer.map;

final class CustomerService {
    /** Fields the server owns; the app's copies are ignored on update. */
    private static final List<String> OWNED = List.of("mid", "custId", "mbPhone", "step", "doubleLoan", "age");

    private final LoanServer s;
    private final Store st;

    CustomerService(LoanServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route("customer/realName", this::realName);
        s.route("customer/renewMemInfo", this::renew);
        s.route("customer/modifyBaseInfo", this::renew);
        s.route("customer/queryBaseInfo", r -> customerInfo(r.login()));
        s.route("cityList", this::cityList);
        s.route("bankCard/bankList", this::bankList);
        s.route("customer/validBankCard", this::validBankCard);
        s.route("bankCard/bindCard", this::bindCard);
        s.route("bankCard/queryCard", r -> cards(r.login(), false));
        s.route("bankCard/getDeductCard", r -> cards(r.login(), true));
        s.route("bankCard/deductBankCard", this::deductBankCard);
        s.page("authorizeDeduct", this::authorizePage);
    }

    // ------------------------------------------------------------------ customer

    static boolean validBvn(String bvn) {
        return bvn != null && bvn.matches("22[0-9]{9}");
    }

    static int age(String birthDateMillis, long now) {
        try {
            long b = Long.parseLong(birthDateMillis.trim());
            if (b <= 0) return -1;
            Calendar birth = Calendar.getInstance(TimeZone.getTimeZone("GMT+1"));
            birth.setTimeInMillis(b);
            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+1"));
            today.setTimeInMillis(now);
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
            return age;
        } catch (Exception e) {
            return -1;
        }
    }

    private Object realName(Req r) {
        User u = r.login();
        String first = r.need("firstName");
        String last = r.need("lastName");
        String bvn = r.need("identity");
        if (!validBvn(bvn)) throw new ApiException("400", "Invalid BVN: it must be 11 digits starting with 22");
        for (User other : st.usersByPhone.values()) {
            if (other != u && !other.deleted && bvn.equals(other.str("identity"))) {
                throw new ApiException("422", "This BVN is already used by another account");
            }
        }
        String locked = u.str("identity");
        if (locked != null && !locked.isEmpty() && !locked.equals(bvn) && s.loans.hasAnyOrder(u)) {
            throw new ApiException("422", "The BVN cannot be changed after a loan application");
        }
        String sex = r.str("sex");
        if (sex != null && !sex.isEmpty() && !"0".equals(sex) && !"1".equals(sex)) {
            throw new ApiException("400", "sex must be 0 or 1");
        }
        String birth = r.str("birthDate");
        int age = birth == null ? -1 : age(birth, s.now());
        if (birth != null && !"null".equals(birth) && age < 0) throw new ApiException("400", "Invalid birth date");
        for (String k : new String[]{"fatherName", "motherName", "firstName", "midName", "lastName", "realname",
                "sex", "identity", "panCardNo", "identityImg", "birthPlace", "birthDate"}) {
            String v = r.str(k);
            if (v != null && !"null".equals(v)) u.customer.addProperty(k, v);
        }
        if (r.str("realname") == null) {
            String mid = r.str("midName");
            u.customer.addProperty("realname", first + (mid == null || mid.isEmpty() ? "" : " " + mid) + " " + last);
        }
        if (age >= 0) u.customer.addProperty("age", String.valueOf(age));
        if (u.custId == null) u.custId = "C" + st.next() + Store.digits(4);
        return map("custId", u.custId);
    }

    private Object renew(Req r) {
        User u = r.login();
        if (u.custId == null) throw new ApiException("422", "Please complete your basic information first");
        String custId = r.str("custId");
        if (custId != null && !custId.isEmpty() && !custId.equals(u.custId)) {
            throw new ApiException("422", "The customer does not belong to this account");
        }
        String bvn = r.str("identity");
        if (bvn != null && !bvn.isEmpty() && !bvn.equals(u.str("identity"))) {
            throw new ApiException("422", "The BVN cannot be changed here");
        }
        String email = r.str("mbEmail");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            throw new ApiException("400", "Invalid email address");
        }
        checkContacts(u, r.str("emergencyContactPerson"));
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            String k = e.getKey();
            if (OWNED.contains(k) || "sign".equals(k) || e.getValue().isJsonNull()) continue;
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty()) continue;
            u.customer.add(k, e.getValue());
        }
        return map("data", true);
    }

    private void checkContacts(User u, String json) {
        if (json == null || json.isEmpty()) return;
        JsonArray arr;
        try {
            JsonElement el = JsonParser.parseString(json);
            if (!el.isJsonArray()) return;
            arr = el.getAsJsonArray();
        } catch (Exception e) {
            throw new ApiException("400", "emergencyContactPerson must be a JSON list");
        }
        List<String> seen = new ArrayList<>();
        for (JsonElement c : arr) {
            if (!c.isJsonObject()) continue;
            JsonObject o = c.getAsJsonObject();
            String phone = null;
            for (String k : new String[]{"phone", "mobile", "contactPhone", "phoneNum"}) {
                if (o.has(k) && !o.get(k).isJsonNull()) phone = o.get(k).getAsString();
            }
            if (phone == null) continue;
            String n = UserService.normalizePhone(phone);
            if (n.length() != 10) throw new ApiException("400", "Invalid contact phone number: " + phone);
            if (n.equals(u.phone)) throw new ApiException("422", "A contact cannot use your registered number");
            if (seen.contains(n)) throw new ApiException("422", "Contacts must have different phone numbers");
            seen.add(n);
        }
    }

    /** 1 basic info, 2 personal info and contacts, 3 job info, 4 bank account (0 none). */
    int step(User u) {
        if (u.custId == null) return 0;
        boolean personal = has(u, "emergencyContactPerson") || has(u, "nowAddress");
        if (!personal) return 1;
        boolean job = has(u, "companyName") || has(u, "customerType") || has(u, "salary") || has(u, "income");
        if (!job) return 2;
        return u.cards.isEmpty() ? 3 : 4;
    }

    private static boolean has(User u, String k) {
        String v = u.str(k);
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    JsonObject customerInfo(User u) {
        JsonObject o = u.customer.deepCopy();
        o.addProperty("mid", u.mid);
        if (u.custId != null) o.addProperty("custId", u.custId);
        o.addProperty("mbPhone", "0" + u.phone);
        o.addProperty("step", String.valueOf(step(u)));
        o.addProperty("doubleLoan", s.loans.settledCount(u) > 0 ? 1 : 0);
        String birth = u.str("birthDate");
        if (birth != null) {
            int age = age(birth, s.now());
            if (age >= 0) o.addProperty("age", String.valueOf(age));
        }
        BankCard c = defaultCard(u);
        if (c != null) {
            o.addProperty("cardNo", c.cardNo);
            o.addProperty("cardName", c.bankName);
        }
        return o;
    }

    // ------------------------------------------------------------------ regions and banks

    private Object cityList(Req r) {
        String parent = r.str("parent");
        List<Object> list = new ArrayList<>();
        if (parent == null || parent.isEmpty() || "0".equals(parent)) {
            for (String[] st : Store.STATES) list.add(map("code", st[0], "name", st[1], "letter", letter(st[1])));
            return list;
        }
        String[] lgas = Store.LGAS.get(parent);
        if (lgas == null) {
            // A state without listed areas, or an area ("NG-LA-3"), has no regions below it.
            boolean known = isArea(parent);
            for (String[] st : Store.STATES) known |= st[0].equals(parent);
            if (!known) throw new ApiException("400", "Unknown region code: " + parent);
            return list;
        }
        int i = 1;
        for (String n : lgas) list.add(map("code", parent + "-" + (i++), "name", n, "letter", letter(n)));
        return list;
    }

    /** Whether code names an area of a state: the state's code, "-", its 1-based place in the list. */
    static boolean isArea(String code) {
        int dash = code.lastIndexOf('-');
        if (dash <= 0) return false;
        String[] lgas = Store.LGAS.get(code.substring(0, dash));
        if (lgas == null) return false;
        try {
            int i = Integer.parseInt(code.substring(dash + 1));
            return i >= 1 && i <= lgas.length;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String letter(String name) {
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private Object bankList(Req r) {
        List<Object> list = new ArrayList<>();
        int i = 1;
        for (String[] b : Store.BANKS) {
            list.add(map("bankId", String.valueOf(i), "id", String.valueOf(i), "bankCode", b[1], "name", b[0],
                    "bankName", b[0], "letter", letter(b[0])));
            i++;
        }
        return list;
    }

    /** The bank row for an id, CBN code or name, or null. */
    static String[] bank(String key) {
        if (key == null) return null;
        for (int i = 0; i < Store.BANKS.length; i++) {
            String[] b = Store.BANKS[i];
            if (key.equals(String.valueOf(i + 1)) || key.equals(b[1]) || key.equalsIgnoreCase(b[0])) {
                return new String[]{String.valueOf(i + 1), b[1], b[0]};
            }
        }
        return null;
    }

    private Object validBankCard(Req r) {
        User u = r.login();
        String[] b = bank(r.str("bankCode", "bankId", "bankName"));
        if (b == null) throw new ApiException("400", "Please select a bank");
        String account = r.str("cardNo", "accountNumber", "account", "bankAccount");
        if (account == null || !account.matches("[0-9]{10}")) {
            return map("status", "0", "valid", false, "msg", "The account number must be 10 digits");
        }
        String holder = u.str("realname");
        String given = r.str("accountName", "name", "accountHolderName", "fullName");
        boolean match = given == null || holder == null || given.trim().equalsIgnoreCase(holder.trim());
        return map("status", match ? "1" : "0", "valid", match, "accountName", holder, "bankName", b[2],
                "bankCode", b[1]);
    }

    private Object bindCard(Req r) {
        User u = r.login();
        if (u.custId == null) throw new ApiException("422", "Please complete your basic information first");
        String[] b = bank(r.str("bankId", "bankCode", "bankName"));
        if (b == null) throw new ApiException("400", "Please select a bank");
        String cardNo = r.str("cardNo");
        if (cardNo == null || !cardNo.trim().matches("[0-9]{10}")) {
            throw new ApiException("400", "The account number must be 10 digits");
        }
        cardNo = cardNo.trim();
        String bvn = r.str("identityCardNo");
        if (bvn != null && !bvn.isEmpty() && !bvn.equals(u.str("identity"))) {
            throw new ApiException("422", "The BVN does not match your information");
        }
        for (BankCard c : u.cards) {
            if (c.cardNo.equals(cardNo) && c.bankCode.equals(b[1])) throw new ApiException("422", "This account is already bound");
        }
        BankCard c = new BankCard();
        c.id = "T" + st.next();
        c.bankId = b[0];
        c.bankCode = b[1];
        c.bankName = b[2];
        c.cardNo = cardNo;
        c.cardType = r.str("cardType") == null ? "0" : r.str("cardType");
        String full = r.str("fullName");
        c.holderName = full == null ? u.str("realname") : full;
        c.phone = r.str("phone");
        c.createdAt = s.now();
        c.superProduct = r.superProduct();
        u.cards.add(c);
        s.users.message(u, "2", "Bank account bound", "Account " + mask(cardNo) + " (" + c.bankName + ") was bound.");
        return map("tiedCardId", c.id);
    }

    static String mask(String cardNo) {
        return cardNo.length() <= 4 ? cardNo : "******" + cardNo.substring(cardNo.length() - 4);
    }

    BankCard defaultCard(User u) {
        return u.cards.isEmpty() ? null : u.cards.get(u.cards.size() - 1);
    }

    BankCard card(User u, String id) {
        for (BankCard c : u.cards) if (c.id.equals(id) || c.cardNo.equals(id)) return c;
        return null;
    }

    Object cardJson(BankCard c, boolean isDefault) {
        return map("id", c.id, "tiedCardId", c.id, "bankId", c.bankId, "bankCode", c.bankCode,
                "bankName", c.bankName, "cardNo", c.cardNo, "cardType", c.cardType, "fullName", c.holderName,
                "phone", c.phone, "status", c.deductStatus, "deductStatus", c.deductStatus,
                "isDefault", isDefault ? "1" : "0", "createTime", c.createdAt);
    }

    private Object cards(User u, boolean deductOnly) {
        List<Object> list = new ArrayList<>();
        BankCard def = defaultCard(u);
        for (int i = u.cards.size() - 1; i >= 0; i--) {
            BankCard c = u.cards.get(i);
            if (deductOnly && "0".equals(c.deductStatus)) continue;
            list.add(cardJson(c, c == def));
        }
        return list;
    }

    private Object deductBankCard(Req r) {
        User u = r.login();
        BankCard c = null;
        String id = r.str("id", "tiedCardId", "cardNo");
        if (id != null) c = card(u, id);
        if (c == null) c = defaultCard(u);
        if (c == null) throw new ApiException("422", "Please bind a bank account first");
        String bvn = r.str("identityCardNo");
        if (bvn != null && !bvn.isEmpty() && !bvn.equals(u.str("identity"))) {
            throw new ApiException("422", "The BVN does not match your information");
        }
        if ("2".equals(c.deductStatus)) return map("status", true, "cardId", c.id);
        c.authId = Store.token(8);
        c.deductStatus = "1";
        return map("status", false, "cardId", c.id, "authorizationUrl", s.baseUrl() + "authorizeDeduct?authId=" + c.authId);
    }

    private String authorizePage(Req r) {
        String authId = r.str("authId");
        for (User u : st.usersByPhone.values()) {
            for (BankCard c : u.cards) {
                if (authId == null || !authId.equals(c.authId)) continue;
                if ("1".equals(r.str("confirm"))) {
                    c.deductStatus = "2";
                    c.authId = null;
                    s.users.message(u, "2", "Automatic repayment", "Automatic repayment from " + mask(c.cardNo) + " is on.");
                    return html("Authorization successful", "<p id=\"result\">Automatic repayment is authorized for "
                            + esc(c.bankName) + " " + esc(mask(c.cardNo)) + ".</p>");
                }
                return html("Authorize automatic repayment", "<p>" + esc(c.bankName) + " " + esc(mask(c.cardNo))
                        + "</p><p>Allow the lender to debit this account on the due date.</p>"
                        + "<a id=\"confirm\" href=\"authorizeDeduct?authId=" + esc(authId) + "&confirm=1\">Authorize</a>");
            }
        }
        return html("Authorization failed", "<p id=\"result\">This authorization link is invalid or was already used.</p>");
    }
}
