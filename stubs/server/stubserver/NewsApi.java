/*
 * Part of the stand-in server (see StubServer): the news/ endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

class NewsApi {

	static void register() {
		routes.put("news/get_fuwu", p -> ok("list", data.getJSONArray("fuwu")));
		routes.put("news/newslist", p -> ok("list", page(select("news", "type", p.get("type")), p.get("page"))));
		routes.put("news/startads", p -> ok("list", select("startads", "type", p.get("type"))));
	}
}
