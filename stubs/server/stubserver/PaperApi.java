/*
 * Part of the stand-in server (see StubServer): the news/ zt and paper endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

class PaperApi {

	static void register() {
	}
}
