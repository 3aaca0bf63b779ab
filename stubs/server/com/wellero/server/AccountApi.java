package com.wellero.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;

/** Version update (UpdateService, MobileUserService), login with an RSA-encrypted password, password reset and
 * registration by phone. A user is {account, password, info{userinfo, learninfo, iminfo}, user{userid, role, ...}}. */
public class AccountApi {

    /** session -> the random that the password must be sent with */
    final Map<String, String> randoms = new HashMap<>();
    /** phone -> the verification code "sent" by SMS (no SMS gateway here) */
    public final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    private final KeyPair keys;
    private final Random random = new Random();

    private AccountApi() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static AccountApi register(AppServer s) {
        AccountApi api = new AccountApi();
        // the update server tells where to ask for an update
        s.on("/iext/mobile/version/updateInfo.do", r -> {
            JsonObject body = new JsonObject();
            body.addProperty("httpurl", "iext/mobile/version/checkUpdate.do");
            return AppServer.info(body);
        });
        // compares the client's version V.R.C.B with the newest one
        s.on("/iext/mobile/version/checkUpdate.do", r -> {
            JsonObject update = s.data.getAsJsonObject("update");
            String[] latest = update.get("version").getAsString().split("\\.");
            int[] client = {r.getInt("V", 0), r.getInt("R", 0), r.getInt("C", 0), r.getInt("B", 0)};
            boolean newer = false;
            for (int i = 0; i < 4; i++) {
                int part = Integer.parseInt(latest[i]);
                if (part != client[i]) {
                    newer = part > client[i];
                    break;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("result", newer ? 1 : 0);
            body.addProperty("notifyType", newer ? update.get("notifyType").getAsInt() : 1);
            body.addProperty("SM_UPDATEINFO", update.get("info").getAsString());
            body.addProperty("SM_VERSION_USERSHOW", update.get("version").getAsString());
            body.addProperty("ST_ANDROIDSTORETYPE", update.get("storeType").getAsInt());
            body.addProperty("SPTS_DOWNLOADURL", update.get("downloadUrl").getAsString());
            return AppServer.info(body);
        });
        // a new session with its random and the public key
        s.on("/secure/encrypt.do", r -> {
            String session = s.newSession();
            String value = String.valueOf(100000 + api.random.nextInt(900000));
            api.randoms.put(session, value);
            r.newSession = session;
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("sessionid", session);
            o.addProperty("random", value);
            o.addProperty("rsapublickey", Base64.getEncoder().encodeToString(api.keys.getPublic().getEncoded()));
            return o;
        });
        s.on("/mobile/api2/mobileuser.do", r -> {
            String cmd = r.get("cmd", "");
            if (cmd.equals("login")) {
                String expected = api.randoms.get(r.session);
                JsonObject user = s.find("users", "account", r.get("account", ""));
                if (expected == null) {
                    return AppServer.fail("会话已过期，请重新登录");
                }
                if (user == null || !(user.get("password").getAsString() + expected).equals(api.decrypt(r.get("securepassword")))) {
                    return AppServer.fail("用户名或密码错误");
                }
                api.randoms.remove(r.session);
                s.sessions.put(r.session, user);
                JsonObject data = new JsonObject();
                data.add("info", user.get("info"));
                data.add("user", user.get("user"));
                return AppServer.data(data);
            }
            return PersonalApi.mobileUser(s, r, cmd);
        });
        s.on("/mobile/api2/user.do", r -> {
            String cmd = r.get("cmd", "");
            if (cmd.equals("get_info")) {
                return TrainApi.userInfo(s, r);
            }
            if (cmd.equals("resetpwd")) {
                String email = r.get("email", "");
                for (com.google.gson.JsonElement e : s.array("users")) {
                    JsonObject userinfo = e.getAsJsonObject().getAsJsonObject("info").getAsJsonObject("userinfo");
                    if (email.equals(userinfo.get("email").getAsString())) {
                        s.array("mails").add(email);
                        return AppServer.ok("链接已发送");
                    }
                }
                return AppServer.fail("该邮箱未注册");
            }
            if (cmd.equals("searchByName")) {
                // users whose name holds the text, a page of perpagecount
                if (s.user(r) == null) {
                    return AppServer.fail("请先登录");
                }
                String name = r.get("name", "");
                int page = Math.max(1, r.getInt("pagenum", 1));
                int size = Math.max(1, r.getInt("perpagecount", 20));
                com.google.gson.JsonArray found = new com.google.gson.JsonArray();
                for (com.google.gson.JsonElement e : s.array("users")) {
                    JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
                    JsonObject userinfo = e.getAsJsonObject().getAsJsonObject("info").getAsJsonObject("userinfo");
                    if (!name.isEmpty() && user.get("username").getAsString().contains(name)) {
                        JsonObject friend = new JsonObject();
                        friend.add("username", user.get("username"));
                        friend.add("useruntname", user.get("unitname"));
                        friend.add("usermobile", userinfo.get("mobile"));
                        friend.add("useremail", userinfo.get("email"));
                        friend.add("headimgpath", userinfo.get("fname"));
                        found.add(friend);
                    }
                }
                com.google.gson.JsonArray users = new com.google.gson.JsonArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    users.add(found.get(i));
                }
                JsonObject body = new JsonObject();
                body.add("users", users);
                body.addProperty("hasmore", page * size < found.size());
                return AppServer.info(body);
            }
            if (cmd.equals("update_info")) {
                return PersonalApi.updateInfo(s, r);
            }
            return AppServer.fail("unknown cmd " + cmd);
        });
        s.on("/iext/user/mobile/account/smsCheck.do", r -> {
            String phone = r.get("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return AppServer.fail("手机号不正确");
            }
            api.codes.put(phone, String.valueOf(100000 + api.random.nextInt(900000)));
            return AppServer.ok("验证码已发送");
        });
        s.on("/iext/mobile/user/TestCheckcode.do", r -> {
            String phone = r.get("phone", "");
            String code = api.codes.get(phone);
            if (code == null || !code.equals(r.get("checkcode"))) {
                return AppServer.fail("验证码错误");
            }
            api.verified.add(phone);
            return AppServer.ok("验证成功");
        });
        // sets the password of a verified phone's account, making the account when it is new
        s.on("/iext/mobile/user/forgetPassword.do", r -> {
            String account = r.get("account", "");
            if (!api.verified.remove(account)) {
                return AppServer.fail("请先验证手机号");
            }
            JsonObject user = s.find("users", "account", account);
            if (user == null) {
                user = s.gson.fromJson(s.data.get("newUser"), JsonObject.class);
                user.addProperty("account", account);
                user.getAsJsonObject("user").addProperty("userid", 1000 + s.array("users").size());
                user.getAsJsonObject("user").addProperty("username", account);
                user.getAsJsonObject("info").getAsJsonObject("userinfo").addProperty("usrname", account);
                user.getAsJsonObject("info").getAsJsonObject("userinfo").addProperty("mobile", account);
                s.array("users").add(user);
            }
            user.addProperty("password", r.get("password", ""));
            return AppServer.ok("密码已设置");
        });
        return api;
    }

    private String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
