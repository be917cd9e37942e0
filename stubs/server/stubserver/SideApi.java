/*
 * Part of the stand-in server (see StubServer): the side endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

class SideApi {

	static void register() {
	}
}
