// Stand-in for the app's API server: the news channel lists, the author page, likes, collects,
// "not interested" marks and following authors, working on the store's "news", "authors",
// "noInterestReasons", "tastes" and "attentions".
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class NewsApi {
    /** Channel ids of the app's enums.NewsType. */
    static final int FOLLOW = -1;
    static final int VIDEO = -2;
    static final int RECOMMEND = -3;

    static void register(StubServer s) {
        // Normal articles of one channel, newest first. follow: by the authors the user follows
        // (login needed); video: the videos; recommend: all but what the user marked not
        // interested.
        s.route(StubServer.API + "news/list", request -> {
            int channelId = request.intParam("channelId", RECOMMEND);
            JSONObject user = channelId == FOLLOW ? request.requireUser() : request.user();
            JSONArray out = new JSONArray();
            for (JSONObject row : newest(s)) {
                boolean show;
                if (channelId == FOLLOW) {
                    show = attention(s, user, row.getString("authorId")) != null;
                } else if (channelId == VIDEO) {
                    show = "video".equals(row.getString("infoType"));
                } else {
                    show = taste(s, user, row.getLongValue("id"), "noInterest") == null;
                }
                if (show) {
                    out.add(newsFor(s, row, user));
                }
            }
            return StubServer.page(out, request.intParam("pageIndex", 1), request.intParam("pageSize", 15));
        });

        s.route(StubServer.API + "news/nointerest/reasons", request -> s.db.getJSONArray("noInterestReasons"));

        // like raises the article's likeAmount once per user; collect and noInterest are only
        // kept for the user.
        s.route(StubServer.API + "news/taste", request -> {
            JSONObject user = request.requireUser();
            JSONObject row = article(s, request.longParam("resourceId", 0));
            String tasteType = tasteType(request);
            if (taste(s, user, row.getLongValue("id"), tasteType) == null) {
                JSONObject taste = new JSONObject(true);
                taste.put("userId", user.getLongValue("userId"));
                taste.put("resourceId", row.getLongValue("id"));
                taste.put("tasteType", tasteType);
                taste.put("reason", request.param("reason"));
                s.db.getJSONArray("tastes").add(taste);
                if ("like".equals(tasteType)) {
                    row.put("likeAmount", row.getLongValue("likeAmount") + 1);
                }
            }
            return null;
        });

        s.route(StubServer.API + "news/taste/cancel", request -> {
            JSONObject user = request.requireUser();
            JSONObject row = article(s, request.longParam("resourceId", 0));
            String tasteType = tasteType(request);
            JSONObject taste = taste(s, user, row.getLongValue("id"), tasteType);
            if (taste != null) {
                s.db.getJSONArray("tastes").remove(taste);
                if ("like".equals(tasteType)) {
                    row.put("likeAmount", Math.max(0, row.getLongValue("likeAmount") - 1));
                }
            }
            return null;
        });

        s.route(StubServer.API + "user/attention", request -> {
            JSONObject user = request.requireUser();
            JSONObject author = author(s, request);
            if (attention(s, user, author.getString("id")) == null) {
                JSONObject attention = new JSONObject(true);
                attention.put("userId", user.getLongValue("userId"));
                attention.put("authorId", author.getString("id"));
                s.db.getJSONArray("attentions").add(attention);
                author.put("fansCount", author.getLongValue("fansCount") + 1);
            }
            return null;
        });

        s.route(StubServer.API + "user/attention/cancel", request -> {
            JSONObject user = request.requireUser();
            JSONObject author = author(s, request);
            JSONObject attention = attention(s, user, author.getString("id"));
            if (attention != null) {
                s.db.getJSONArray("attentions").remove(attention);
                author.put("fansCount", Math.max(0, author.getLongValue("fansCount") - 1));
            }
            return null;
        });

        // The author with the user's follow flag and one page of the author's articles in infos.
        s.route(StubServer.API + "news/author", request -> {
            JSONObject user = request.user();
            JSONObject author = author(s, request);
            JSONArray infos = new JSONArray();
            for (JSONObject row : newest(s)) {
                if (author.getString("id").equals(row.getString("authorId"))) {
                    infos.add(newsFor(s, row, user));
                }
            }
            JSONObject info = new JSONObject(true);
            info.putAll(author);
            info.put("isAttention", attention(s, user, author.getString("id")) != null);
            info.put("infos", StubServer.page(infos, request.intParam("pageIndex", 1), request.intParam("pageSize", 15)));
            return info;
        });

        // The authors the user follows, in the order followed.
        s.route(StubServer.API + "user/attention/list", request -> {
            JSONObject user = request.requireUser();
            JSONArray out = new JSONArray();
            JSONArray attentions = s.db.getJSONArray("attentions");
            for (int i = 0; i < attentions.size(); i++) {
                JSONObject attention = attentions.getJSONObject(i);
                JSONObject author = StubServer.find(s.db.getJSONArray("authors"), "id", attention.getString("authorId"));
                if (attention.getLongValue("userId") == user.getLongValue("userId") && author != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", author.getString("id"));
                    row.put("nickName", author.getString("nickName"));
                    row.put("remark", author.getString("remark"));
                    row.put("portraitPath", author.getString("portraitPath"));
                    out.add(row);
                }
            }
            return out;
        });
    }

    /** A copy of a news row with the user's isLike, isCollect and isAttention (all false for no user). */
    static JSONObject newsFor(StubServer s, JSONObject row, JSONObject user) {
        JSONObject news = new JSONObject(true);
        news.putAll(row);
        long id = row.getLongValue("id");
        news.put("isLike", taste(s, user, id, "like") != null);
        news.put("isCollect", taste(s, user, id, "collect") != null);
        news.put("isAttention", attention(s, user, row.getString("authorId")) != null);
        return news;
    }

    /** The normal (not deleted) news rows, newest first. */
    private static List<JSONObject> newest(StubServer s) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray news = s.db.getJSONArray("news");
        for (int i = 0; i < news.size(); i++) {
            if (news.getJSONObject(i).getIntValue("status") == 1) {
                rows.add(news.getJSONObject(i));
            }
        }
        rows.sort((a, b) -> b.getString("publishTime").compareTo(a.getString("publishTime")));
        return rows;
    }

    private static JSONObject taste(StubServer s, JSONObject user, long resourceId, String tasteType) {
        if (user == null) {
            return null;
        }
        JSONArray tastes = s.db.getJSONArray("tastes");
        for (int i = 0; i < tastes.size(); i++) {
            JSONObject taste = tastes.getJSONObject(i);
            if (taste.getLongValue("userId") == user.getLongValue("userId")
                    && taste.getLongValue("resourceId") == resourceId
                    && tasteType.equals(taste.getString("tasteType"))) {
                return taste;
            }
        }
        return null;
    }

    private static JSONObject attention(StubServer s, JSONObject user, String authorId) {
        if (user == null) {
            return null;
        }
        JSONArray attentions = s.db.getJSONArray("attentions");
        for (int i = 0; i < attentions.size(); i++) {
            JSONObject attention = attentions.getJSONObject(i);
            if (attention.getLongValue("userId") == user.getLongValue("userId")
                    && String.valueOf(authorId).equals(attention.getString("authorId"))) {
                return attention;
            }
        }
        return null;
    }

    private static String tasteType(StubServer.Request request) throws StubServer.ApiError {
        String tasteType = request.required("tasteType", "缺少操作类型");
        if (!"like".equals(tasteType) && !"collect".equals(tasteType) && !"noInterest".equals(tasteType)) {
            throw new StubServer.ApiError("不支持的操作类型");
        }
        return tasteType;
    }

    private static JSONObject article(StubServer s, long id) throws StubServer.ApiError {
        JSONObject row = StubServer.find(s.db.getJSONArray("news"), "id", id);
        if (row == null || row.getIntValue("status") != 1) {
            throw new StubServer.ApiError("资讯不存在");
        }
        return row;
    }

    private static JSONObject author(StubServer s, StubServer.Request request) throws StubServer.ApiError {
        String authorId = request.required("authorId", "缺少作者");
        JSONObject author = StubServer.find(s.db.getJSONArray("authors"), "id", authorId);
        if (author == null) {
            throw new StubServer.ApiError("作者不存在");
        }
        return author;
    }
}
