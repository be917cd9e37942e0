/*
 * Part of the stand-in server (see StubServer): the side endpoints; posts, newest first, belong
 * to the uid of the user who sent them.
 */
package stubserver;

import static stubserver.StubServer.*;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SideApi {

	static void register() {
		routes.put("side/sidelist", p -> ok("list", page(data.getJSONArray("side"), p.get("page"))));
		routes.put("side/myside", login(p -> ok("list", page(select("side", "uid", p.get("uid")), p.get("page")))));
		routes.put("side/oneside", p -> ok("side", post(p)));
		routes.put("side/addzan", p -> ok("side", post(p).put("zannum", post(p).getInt("zannum") + 1)));
		routes.put("side/addcomment", login(p -> ok("side", post(p).accumulate("comments", p.get("content"))
				.put("comnum", post(p).getInt("comnum") + 1))));
		routes.put("side/removeside", login(p -> {
			JSONArray all = data.getJSONArray("side");
			for (int i = 0; i < all.length(); i++) {
				if (all.get(i) == post(p) && post(p).get("uid").equals(p.get("uid"))) {
					return ok("removed", all.remove(i));
				}
			}
			return error(201);
		}));
		routes.put("side/addside", login(p -> {
			JSONArray imgs = new JSONArray(), all = data.getJSONArray("side");
			for (int i = 0; p.containsKey("img" + i); i++) {
				imgs.put("http://yct.example:9999" + p.get("img" + i));
			}
			for (int i = all.length(); i > 0; i--) {
				all.put(i, all.get(i - 1));
			}
			return ok("side", all.put(0, new JSONObject().put("id", "" + System.nanoTime()).put("uid", p.get("uid"))
					.put("author", p.get("nickname")).put("desc", p.get("content")).put("loc", p.get("latitude") + "," + p.get("longitude"))
					.put("ctime", System.currentTimeMillis() / 1000).put("comnum", 0).put("zannum", 0).put("imgs", imgs)).get(0));
		}));
	}

	static JSONObject post(Map<String, String> p) throws Exception {
		return select("side", "id", p.get("id")).getJSONObject(0);
	}
}
