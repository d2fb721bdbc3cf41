package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Family members of the logged-in user: the relations to pick from, an SMS code for the member's
 * mobile (printed on the console, kept in db "familySmsCodes"), image upload (kept in memory and
 * served back by file/get) and the bind, which refuses an ID number bound before.
 */
class FamilyApi {

    static void register(StubServer s) {
        JSONObject codes = new JSONObject();
        s.db.put("familySmsCodes", codes);
        Map<Long, StubServer.Raw> files = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();

        s.route(StubServer.API + "family/relations", request -> s.db.getJSONArray("relations"));

        s.route(StubServer.API + "family/sms/send", request -> {
            request.requireUser();
            String mobile = request.required("mobile", "请输入手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            JSONObject sms = new JSONObject();
            sms.put("mobile", mobile);
            return sms;
        });

        s.route(StubServer.API + "file/upload", request -> {
            request.requireUser();
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.ApiError("请选择图片");
            }
            String type = URLConnection.guessContentTypeFromName(request.fileNames.get("file"));
            long id = s.nextId("file");
            files.put(id, new StubServer.Raw(file, type == null ? "application/octet-stream" : type));
            return s.url() + StubServer.API + "file/get?id=" + id;
        });

        s.route(StubServer.API + "file/get", request -> {
            StubServer.Raw file = files.get(request.longParam("id", 0));
            if (file == null) {
                throw new StubServer.ApiError("文件不存在");
            }
            return file;
        });

        s.route(StubServer.API + "family/bind", request -> {
            JSONObject user = request.requireUser();
            String type = request.required("certificateType", "请选择证件类型");
            String idCard = request.required("idCard", "请输入证件号码").toUpperCase();
            String mobile = request.required("mobile", "请输入手机号");
            String code = request.required("code", "请输入验证码");
            String markName = request.required("markName", "请选择家人关系");
            String headPortrait = request.required("headPortrait", "请选择头像");
            if (!code.equals(codes.getString(mobile))) {
                throw new StubServer.ApiError("验证码错误");
            }
            JSONArray families = s.db.getJSONArray("families");
            if (StubServer.find(families, "idCard", idCard) != null) {
                throw new StubServer.ApiError("该证件号码已绑定");
            }
            codes.remove(mobile);
            String residentId = String.valueOf(s.nextId("residentId"));
            JSONObject member = new JSONObject(true);
            member.put("userId", user.getLongValue("userId"));
            member.put("residentId", residentId);
            member.put("certificateType", type);
            member.put("idCard", idCard);
            member.put("mobile", mobile);
            member.put("markName", markName);
            member.put("headPortrait", headPortrait);
            families.add(member);
            if (Boolean.parseBoolean(request.param("isFirstBind"))) {
                user.put("residentId", residentId);
            }
            return residentId;
        });
    }
}
