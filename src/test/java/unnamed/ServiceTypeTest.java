/*
 * Looking up code "06" gives the Type06 constant, which is confirmable; unknown code "99" gives
 * null.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ServiceTypeTest {

	@Test
	public void findsTypesByCodeOnceTheClassHasLoaded() {
		assertSame(ServiceType.Type06, ServiceType.findByCode("06"));
		assertTrue(ServiceType.findByCode("06").getConfirmable());
		assertNull(ServiceType.findByCode("99"));
	}
}
