// Stand-in for the app's API server: the news search and news detail endpoints (hot words, title
// search, article detail, comments and adding a comment), working on the store's "news",
// "hots" and "comments".
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DetailApi {
    static final int DELETED = 3;
    static final int NO_MATCH = 2;

    static void register(StubServer s) {
        s.route(StubServer.API + "news/hot", request -> s.db.getJSONArray("hots"));

        // Articles whose title holds the words, newest first as stored; a first page with no
        // match answers a message for the app to show.
        s.route(StubServer.API + "news/search", request -> {
            String title = request.required("title", "搜索内容不能为空");
            JSONObject user = request.user();
            JSONArray matches = new JSONArray();
            JSONArray news = s.db.getJSONArray("news");
            for (int i = 0; i < news.size(); i++) {
                JSONObject row = news.getJSONObject(i);
                if (row.getIntValue("status") != DELETED
                        && row.getString("title").toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT))) {
                    matches.add(NewsApi.newsFor(s, row, user));
                }
            }
            int pageIndex = request.intParam("pageIndex", 1);
            if (matches.isEmpty() && pageIndex <= 1) {
                throw new StubServer.ApiError(NO_MATCH, "没有找到与“" + title + "”相关的资讯");
            }
            return StubServer.page(matches, pageIndex, request.intParam("pageSize", 15));
        });

        s.route(StubServer.API + "news/detail", request -> {
            JSONObject row = article(s, request.longParam("infoId", 0));
            row.put("clickAmount", row.getLongValue("clickAmount") + 1);
            JSONObject detail = NewsApi.newsFor(s, row, request.user());
            JSONObject author = StubServer.find(s.db.getJSONArray("authors"), "id", row.getString("authorId"));
            if (author != null) {
                detail.put("authorFansCount", author.getLongValue("fansCount"));
                detail.put("authorRemark", author.getString("remark"));
            }
            return detail;
        });

        // Newest first; the text goes out URL-encoded, as the app decodes it.
        s.route(StubServer.API + "news/comment/list", request -> {
            long infoId = request.longParam("infoId", 0);
            JSONArray comments = new JSONArray();
            JSONArray all = s.db.getJSONArray("comments");
            for (int i = 0; i < all.size(); i++) {
                if (all.getJSONObject(i).getLongValue("infoId") == infoId) {
                    comments.add(encoded(all.getJSONObject(i)));
                }
            }
            return StubServer.page(comments, request.intParam("pageIndex", 1), request.intParam("pageSize", 15));
        });

        s.route(StubServer.API + "news/comment", request -> {
            JSONObject user = request.requireUser();
            String content = request.required("content", "评论内容不能为空");
            JSONObject row = article(s, request.longParam("infoId", 0));
            JSONObject comment = new JSONObject(true);
            comment.put("infoId", row.getLongValue("id"));
            comment.put("commentId", s.nextId("comment"));
            comment.put("commentContent", content);
            comment.put("commentNickName", user.getString("nickName"));
            comment.put("commentPortraitPath", user.getString("headPortrait"));
            comment.put("commentCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            comment.put("commentUserId", user.getLongValue("userId"));
            s.db.getJSONArray("comments").add(0, comment);
            row.put("commentAmount", row.getLongValue("commentAmount") + 1);
            return encoded(comment);
        });
    }

    /** The stored article, refused when it is unknown or deleted. */
    private static JSONObject article(StubServer s, long infoId) throws StubServer.ApiError {
        JSONObject row = StubServer.find(s.db.getJSONArray("news"), "id", infoId);
        if (row == null) {
            throw new StubServer.ApiError("资讯不存在");
        }
        if (row.getIntValue("status") == DELETED) {
            throw new StubServer.ApiError(DELETED, "该内容已被删除");
        }
        return row;
    }

    private static JSONObject encoded(JSONObject comment) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(comment);
        try {
            copy.put("commentContent", URLEncoder.encode(comment.getString("commentContent"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }
}
