/*
 * Opens a TCP connection, then writes and reads messages over it in the layout described below.
 * makeSocket must succeed before send or waitMessage, which use the streams it creates.
 * waitMessage replaces mData with the latest reply's fields, and getInt reads from that map. I/O
 * failures are not thrown; their text is stored in mErr for getErrMsg.
 */
package priralio.sms.api;

import java.io.*;
import java.net.*;
import java.util.*;

/** A connection to the LGU+ SMS server. A message is its code, its field count, then each field's name and value. */
public class LGUSMSPacket {

	String mHost, mErr;
	int mPort;
	Socket mSock;
	DataInputStream mIn;
	DataOutputStream mOut;
	Map<String, String> mData = new HashMap<String, String>();

	public LGUSMSPacket(String host, int port) { mHost = host; mPort = port; }

	public boolean makeSocket(int timeout) {
		try {
			mSock = new Socket();
			// The timeout, in milliseconds, bounds only the connect, so later reads can block
			// indefinitely.
			mSock.connect(new InetSocketAddress(mHost, mPort), timeout);
			mIn = new DataInputStream(mSock.getInputStream());
			mOut = new DataOutputStream(mSock.getOutputStream());
			return true;
		} catch(IOException e) { mErr = e.toString(); return false; }
	}

	public boolean send(int code, Map<String, String> fields) {
		try {
			mOut.writeInt(code);
			mOut.writeInt(fields.size());
			for(Map.Entry<String, String> e : fields.entrySet()) {
				mOut.writeUTF(e.getKey());
				mOut.writeUTF(e.getValue());
			}
			mOut.flush();
			return true;
		} catch(IOException e) { mErr = e.toString(); return false; }
	}

	public int waitMessage() {
		try {
			int code = mIn.readInt();
			mData.clear();
			// A repeated field name keeps its last value.
			for(int n = mIn.readInt(); n > 0; n--) mData.put(mIn.readUTF(), mIn.readUTF());
			return code;
		} catch(IOException e) { mErr = e.toString(); return -1; }
	}

	/**
	 * A missing or non-numeric field throws NumberFormatException.
	 */
	public int getInt(String name) { return Integer.parseInt(mData.get(name)); }

	public String getErrMsg() { return mErr; }

	public void close() {
		try { if(mSock != null) mSock.close(); } catch(IOException e) {}
	}
}
