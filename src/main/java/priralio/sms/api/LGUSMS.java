/*
 * Holds the field-name strings used as map keys in the messages that LGUSMSPacket sends and reads.
 */
package priralio.sms.api;

/** Field names of LGU+ SMS messages. */
public class LGUSMS {

	/**
	 * Each constant's value is exactly its own name.
	 */
	public static final String ID = "ID", PWD = "PWD", TID = "TID", LINE_TYPE = "LINE_TYPE",
		VERSION = "VERSION", RESULT = "RESULT", SUBID = "SUBID", MSGTYPE = "MSGTYPE",
		NIGHTBLOCK = "NIGHTBLOCK", NIGHTLIFETIME = "NIGHTLIFETIME", ORGADDR = "ORGADDR",
		DSTADDR = "DSTADDR", CALLBACK = "CALLBACK", TEXT = "TEXT", SN = "SN";
}
