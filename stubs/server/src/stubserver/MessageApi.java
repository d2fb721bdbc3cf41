package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The logged-in user's in-site messages, grouped by sender into conversations, and the notices.
 * Reading a sender's messages marks them read; deleting a conversation removes them.
 */
class MessageApi {

    static void register(StubServer s) {
        s.route(StubServer.API + "message/conversations", request -> {
            long userId = request.requireUser().getLongValue("userId");
            JSONArray conversations = new JSONArray();
            for (Object row : s.db.getJSONArray("messages")) {
                JSONObject message = (JSONObject) row;
                if (message.getLongValue("userId") != userId) {
                    continue;
                }
                JSONObject msg = StubServer.find(conversations, "senderId", message.get("senderId"));
                if (msg == null) {
                    // Messages are kept newest first, so a sender's first one is its last message.
                    JSONObject sender = StubServer.find(s.db.getJSONArray("msgSenders"), "senderId", message.get("senderId"));
                    msg = new JSONObject();
                    msg.put("senderId", message.get("senderId"));
                    msg.put("senderName", sender.get("senderName"));
                    msg.put("senderPortrait", sender.get("senderPortrait"));
                    msg.put("lastTitle", message.get("title"));
                    msg.put("lastMessage", message.get("content"));
                    msg.put("lastMessageTime", message.get("operTime"));
                    msg.put("unreadCount", 0);
                    conversations.add(msg);
                }
                if (!message.getBooleanValue("isRead")) {
                    msg.put("unreadCount", msg.getIntValue("unreadCount") + 1);
                }
            }
            return conversations;
        });

        s.route(StubServer.API + "message/list", request -> {
            long userId = request.requireUser().getLongValue("userId");
            long senderId = Long.parseLong(request.required("senderId", "缺少发送人"));
            JSONArray messages = new JSONArray();
            for (Object row : s.db.getJSONArray("messages")) {
                JSONObject message = (JSONObject) row;
                if (message.getLongValue("userId") == userId && message.getLongValue("senderId") == senderId) {
                    messages.add(message);
                }
            }
            JSONArray page = StubServer.page(messages, request.intParam("pageIndex", 1), request.intParam("pageSize", 15));
            for (Object row : page) {
                ((JSONObject) row).put("isRead", true);
                ((JSONObject) row).put("messageType", request.param("messageType"));
            }
            return page;
        });

        s.route(StubServer.API + "message/delete", request -> {
            long userId = request.requireUser().getLongValue("userId");
            long senderId = Long.parseLong(request.required("senderId", "缺少发送人"));
            boolean removed = s.db.getJSONArray("messages").removeIf(row -> ((JSONObject) row).getLongValue("userId") == userId
                    && ((JSONObject) row).getLongValue("senderId") == senderId);
            if (!removed) {
                throw new StubServer.ApiError("会话不存在");
            }
            return null;
        });

        s.route(StubServer.API + "message/notices", request -> {
            request.requireUser();
            return s.db.getJSONArray("notices");
        });
    }
}
