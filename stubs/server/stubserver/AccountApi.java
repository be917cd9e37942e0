/*
 * Part of the stand-in server (see StubServer): the account endpoints.
 */
package stubserver;

import static stubserver.StubServer.*;

class AccountApi {

	static void register() {
	}
}
