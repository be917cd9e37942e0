/*
 * Part of the stand-in server (see StubServer): the comp endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CompApi {
	/** The asks, newest first: data's "asks" and those posted. */
	static final List<JSONObject> asks = new ArrayList<>();

	static void register() throws Exception {
		JSONArray all = data.getJSONArray("asks");
		for (int i = 0; i < all.length(); i++) {
			asks.add(all.getJSONObject(i));
		}
		routes.put("comp/complist", p -> ok("list", new JSONArray(asks)));
		routes.put("comp/insertcomp", login(p -> {
			for (JSONObject a : asks) {
				if (a.optString("title").equals(p.get("title")) && a.optString("content").equals(p.get("content"))) {
					return error(202);
				}
			}
			// Posted type codes: 0 complaint, 1 report, 2 question.
			JSONObject ask = new JSONObject().put("id", asks.size() + 1).put("title", p.get("title"))
					.put("content", p.get("content")).put("type", new String[] {"投诉", "举报", "咨询"}[Integer.parseInt(p.get("type"))])
					.put("watched", "0").put("fortime", "" + System.currentTimeMillis() / 1000)
					.put("rname", "").put("answer", "").put("reply", "未回复");
			asks.add(0, ask);
			return ok("id", ask.get("id"));
		}));
	}
}
