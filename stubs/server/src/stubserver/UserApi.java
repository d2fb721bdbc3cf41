package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login by password or by SMS code. A login hands out a token, kept in s.sessions, that the calls
 * needing login check. No SMS can be sent: the code is printed on the console.
 */
class UserApi {

    static void register(StubServer s) {
        Map<String, String> smsCodes = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();

        s.route(StubServer.API + "user/login", request -> {
            String account = request.required("account", "请输入手机号");
            String password = request.required("password", "请输入密码");
            JSONObject user = userByMobile(s, account);
            if (user == null || !password.equals(user.getString("password"))) {
                throw new StubServer.ApiError("账号或密码错误");
            }
            return session(s, user);
        });

        s.route(StubServer.API + "user/sms/send", request -> {
            String mobile = request.required("mobile", "请输入手机号");
            if (userByMobile(s, mobile) == null) {
                throw new StubServer.ApiError("该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            JSONObject sms = new JSONObject();
            sms.put("mobile", mobile);
            return sms;
        });

        s.route(StubServer.API + "user/login/code", request -> {
            String mobile = request.required("mobile", "请输入手机号");
            String code = request.required("code", "请输入验证码");
            if (!smsCodes.remove(mobile, code)) {
                throw new StubServer.ApiError("验证码错误");
            }
            return session(s, userByMobile(s, mobile));
        });
    }

    private static JSONObject userByMobile(StubServer s, String mobile) {
        JSONObject user = StubServer.find(s.db.getJSONArray("users"), "mobile", mobile);
        return user != null ? user : StubServer.find(s.db.getJSONArray("users"), "account", mobile);
    }

    /** A new token for the user, and the Login reply carrying it. */
    private static JSONObject session(StubServer s, JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, user.getLongValue("userId"));
        JSONObject login = new JSONObject();
        for (String key : new String[]{"userId", "residentId", "account", "realName", "nickName", "gender", "headPortrait"}) {
            login.put(key, user.get(key));
        }
        login.put("token", token);
        return login;
    }
}
