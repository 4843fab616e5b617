package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The stand-in server's answers for the account jobs: the SMS codes it "sends" (logged and kept by
 * phone), register, login against the users it holds, the forgotten-password reset, the about info
 * and each user's account list.
 */
final class AccountApi {
    private static final Logger LOG = Logger.getLogger("AccountApi");
    private static final Random RANDOM = new Random();
    /** Register codes sent, by phone. */
    private static final Map<String, String> codes = new HashMap<>();
    /** Find-back codes sent, by phone. */
    private static final Map<String, String> backCodes = new HashMap<>();
    /** Phones whose find-back code was checked: each may set a new password once. */
    private static final Set<String> verified = new HashSet<>();

    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.on("account/sendCode", form -> {
            String phone = form.get("userName");
            if (s.users.containsKey(phone)) {
                return ApiServer.fail("该手机号已注册");
            }
            codes.put(phone, newCode(phone));
            return ApiServer.ok(new JsonArray());
        });
        s.on("account/register", form -> {
            String phone = form.get("mobile");
            String code = codes.get(phone);
            if (s.users.containsKey(phone)) {
                return ApiServer.fail("该手机号已注册");
            }
            if (code == null || !code.equals(form.get("code"))) {
                return ApiServer.fail("验证码错误");
            }
            codes.remove(phone);
            JsonObject u = new JsonObject();
            u.addProperty("userId", s.newId());
            u.addProperty("mobile", phone);
            u.addProperty("password", form.get("password"));
            u.addProperty("nickName", form.get("nickName"));
            u.addProperty("email", "");
            s.users.put(phone, u);
            return ApiServer.ok(ApiServer.list(row(u)));
        });
        s.on("account/login", form -> {
            JsonObject u = s.users.get(form.get("userName"));
            if (u == null) {
                return ApiServer.fail("该手机号未注册");
            }
            if (!u.get("password").getAsString().equals(form.get("password"))) {
                return ApiServer.fail("密码错误");
            }
            return ApiServer.ok(ApiServer.list(row(u)));
        });
        s.on("account/sendBackCode", form -> {
            String phone = form.get("telNo");
            if (!s.users.containsKey(phone)) {
                return ApiServer.fail("该手机号未注册");
            }
            backCodes.put(phone, newCode(phone));
            return ApiServer.ok(new JsonArray());
        });
        // ForgetPasswordSendCodeActivity sends the phone as userName and the code typed in as telNo.
        s.on("account/authCodeRetrive", form -> {
            String phone = form.get("userName");
            String code = backCodes.get(phone);
            if (code == null || !code.equals(form.get("telNo"))) {
                return ApiServer.fail("验证码错误");
            }
            backCodes.remove(phone);
            verified.add(phone);
            return ApiServer.ok(new JsonArray());
        });
        s.on("account/changePwd", form -> {
            String phone = form.get("telNo");
            if (!verified.remove(phone)) {
                return ApiServer.fail("请先验证手机号");
            }
            JsonObject u = s.users.get(phone);
            u.addProperty("password", form.get("password"));
            return ApiServer.ok(ApiServer.list(row(u)));
        });
        s.on("account/getAboutSjbl", form -> ApiServer.items(s.data.getAsJsonObject("account").get("about")));
        s.on("account/getMyCountList", form -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.data.getAsJsonObject("account").getAsJsonArray("entries")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(form.get("customerId"))) {
                    items.add(e);
                }
            }
            return ApiServer.items(items);
        });
    }

    private static String newCode(String phone) {
        // Sends no SMS: the zero-padded four-digit code (a draw of 42 gives "0042") reaches the
        // tester only through this log line.
        String code = String.format("%04d", RANDOM.nextInt(10000));
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The user as a login answer's result row. */
    private static JsonObject row(JsonObject u) {
        JsonObject r = new JsonObject();
        r.add("userId", u.get("userId"));
        r.add("nickName", u.get("nickName"));
        r.add("email", u.get("email"));
        return r;
    }
}
