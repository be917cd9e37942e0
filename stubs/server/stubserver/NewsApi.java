/*
 * Part of the stand-in server (see StubServer): the news/ endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsApi {
	/** News id + imei of each like. */
	static final Set<String> likes = new HashSet<>();

	static void register() {
		routes.put("news/get_fuwu", p -> ok("list", data.getJSONArray("fuwu")));
		routes.put("news/newslist", p -> ok("list", page(select("news", "type", p.get("type")), p.get("page"))));
		routes.put("news/startads", p -> ok("list", select("startads", "type", p.get("type"))));
		routes.put("news/detail", p -> {
			String id = p.get("id"), url = "http://news-portal.example:9999/index.php/news/page?id=" + id;
			return ok("detail", new JSONObject(select("news", "id", id).getJSONObject(0).toString())
					.put("comments", select("comments", "nid", id).length()).put("zan", zan(id))
					.put("url", url).put("shareUrl", url));
		});
		routes.put("news/newscomment", p -> ok("list", select("comments", "nid", p.get("id"))));
		routes.put("news/addcomment", login(p -> {
			JSONArray all = select("comments", "nid", p.get("id"));
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("content").equals(p.get("content"))) {
					return error(202);
				}
			}
			data.getJSONArray("comments").put(new JSONObject().put("nid", p.get("id")).put("content", p.get("content"))
					.put("name", "1".equals(p.get("author")) ? "匿名" : p.get("nickname")));
			return ok("id", p.get("id"));
		}));
		routes.put("news/newstop", p -> likes.add(p.get("id") + " " + p.get("imei")) ? ok("zan", zan(p.get("id"))) : error(201));
	}

	static int zan(String id) {
		return (int) likes.stream().filter(l -> l.startsWith(id + " ")).count();
	}
}
