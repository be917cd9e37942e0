/*
 * Part of the stand-in server (see StubServer): the account endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

import java.time.LocalDate;
import java.util.*;

import org.json.JSONObject;

class AccountApi {
	/** Logged-in users by session; sign-ins as uid + day. */
	static final Map<String, JSONObject> sessions = new HashMap<>();
	static final Set<String> signs = new HashSet<>();

	static void register() {
		routes.put("account/login", p -> {
			JSONObject u = select("users", "username", p.get("username")).optJSONObject(0);
			if (u == null || !u.getString("password").equals(p.get("password"))) {
				return error("用户名或密码错误");
			}
			String s = UUID.randomUUID().toString();
			sessions.put(s, u);
			return user(u).put("status", "OK").put("sessionid", s);
		});
		routes.put("account/userinfo", p -> {
			JSONObject u = sessions.get(p.get("sessionid"));
			return u == null ? error("请先登录") : ok("user", user(u));
		});
		routes.put("account/sign", p -> {
			JSONObject u = sessions.get(p.get("sessionid"));
			if (u == null || !signs.add(u.optString("uid") + LocalDate.now())) {
				return error(u == null ? "请先登录" : "今天已经签到过了");
			}
			return ok("jf", u.put("jf", u.getInt("jf") + 5).get("jf"));
		});
	}

	private static JSONObject user(JSONObject u) throws Exception {
		JSONObject out = new JSONObject(u.toString());
		out.remove("password");
		return out;
	}
}
