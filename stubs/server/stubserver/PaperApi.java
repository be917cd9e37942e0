/*
 * Part of the stand-in server (see StubServer): the news/ zt and paper endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

class PaperApi {

	static void register() {
		routes.put("news/ztlist", p -> ok("list", data.getJSONArray("zt")));
		routes.put("news/ztnews", p -> ok("list", select("ztnews", "zt", p.get("id"))));
		routes.put("news/papernews", p -> ok("list", select("paper", "type", p.get("type"))));
	}
}
