/*
 * Part of the stand-in server (see StubServer): the comp endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

class CompApi {

	static void register() {
	}
}
