/*
 * Round-trips a Configuration through write and read over an in-memory byte stream, and checks
 * that read rejects a stream that starts with the int 101.
 */
package com.teldetra.mb.j2me.app.model;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ConfigurationTest {

	@Test
	public void storedConfigurationReadsBack() throws IOException {
		Configuration stored = new Configuration();
		stored.setConnectionMethod(1);
		stored.setFirstLogin(1);
		stored.setUserAccessParam("9121234567");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// DataOutputStream passes each write straight to the ByteArrayOutputStream, so the bytes
		// are complete without a flush.
		stored.write(new DataOutputStream(bytes));

		Configuration loaded = new Configuration();
		loaded.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(1, loaded.getConnectionMethod());
		assertEquals(1, loaded.getFirstLogin());
		assertEquals("9121234567", loaded.getUserAccessParam());
	}

	@Test(expected = IOException.class)
	public void newerVersionIsRefused() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream holds only these four bytes, and the test passes as long as read throws
		// IOException.
		new DataOutputStream(bytes).writeInt(101);
		new Configuration().read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}
}
