/*
 * Checks that invokeGameMethod with no arguments and true returns Boolean.FALSE, the unpaid
 * answer.
 */
package garteto.halbcuf.sedmhp.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectiveInvokerTest {
	@Test
	public void handsBackThePaySdksUnpaidAnswer() {
		assertEquals(Boolean.FALSE, ReflectiveInvoker.invokeGameMethod(new Object[0], true));
	}
}
