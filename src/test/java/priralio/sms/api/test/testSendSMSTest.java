/*
 * Runs testSendSMS against a stub server started as a child process, then checks the captured
 * output for a bind and send or for a refused login.
 */
package priralio.sms.api.test;

import static org.junit.Assert.*;

import java.io.*;
import java.net.Socket;

import org.junit.Test;

public class testSendSMSTest {

	String run(String pwd) throws Exception {
		Process p = new ProcessBuilder("java", "stubs/LGUSMSServer.java", "39170", "xxxx", pwd).inheritIO().start();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		try {
			// Retries every 200 ms and gives up after the 102nd refused connection, so the client
			// never races the server's startup.
			for(int i = 0; ; i++) try {
				new Socket("127.0.0.1", 39170).close(); break;
			} catch(IOException e) { if(i > 100) throw e; Thread.sleep(200); }
			System.setProperty("lgusms.host", "127.0.0.1");
			System.setProperty("lgusms.port", "39170");
			// The finally block restores System.out and stops the server, freeing the port for the
			// next test.
			System.setOut(new PrintStream(log));
			new testSendSMS().execute();
		} finally { System.setOut(out); p.destroy(); p.waitFor(); }
		return log.toString();
	}

	@Test(timeout = 30000) public void sendsOneSMS() throws Exception {
		String log = run("xxxx");
		assertTrue(log, log.contains("bind ok") && log.contains("R=[{}]0"));
	}

	@Test(timeout = 30000) public void wrongPasswordStopsBeforeSending() throws Exception {
		// The stub expects xxxx, so this login is refused.
		String log = run("other");
		assertTrue(log, log.contains("can't login") && !log.contains("bind ok"));
	}
}
