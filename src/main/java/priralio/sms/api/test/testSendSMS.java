/*
 * Sends one test SMS: a bind request, a check of the bind ack, then a delivery request, and
 * finally a log of the result from the delivery ack. One map holds the request fields and is
 * reused, so the bind fields stay in it for the delivery request unless they are overwritten. A
 * failure at any step is logged and ends the run early, and the finally block closes the
 * connection on every exit from the try.
 */
package priralio.sms.api.test;

import java.util.HashMap;
import java.util.Map;

import priralio.sms.api.LGUSMS;
import priralio.sms.api.LGUSMSPacket;

import yoyozo.util.Util;

public class testSendSMS {

	Map<String, String> mNetData = new HashMap<String, String>();
	LGUSMSPacket mNet = null;
	
	
	public void execute() throws Exception {
		
		// Host and port come from system properties, with built-in defaults when those are unset.
		mNet = new LGUSMSPacket(System.getProperty("lgusms.host", "203.0.113.10"), Integer.getInteger("lgusms.port", 3000));
		
		mNet.close();
		// A failed socket setup returns before the try, so the finally close does not run on this
		// path.
		if(!mNet.makeSocket(0)) {
			Util.llog(mNet.getErrMsg()); return;
		}
		
		try {
			mNetData.clear();
			mNetData.put(LGUSMS.ID, "xxxx");
			mNetData.put(LGUSMS.PWD, "xxxx");
			mNetData.put(LGUSMS.TID, System.currentTimeMillis()+"");
			mNetData.put(LGUSMS.LINE_TYPE, "S");
			mNetData.put(LGUSMS.VERSION, "api-test");
			// bind request
			boolean b_res = mNet.send(10, mNetData);
			if(!b_res) {
				Util.llog("can't connect to LGU+ SMS Server with=[{}]. err=[{}]"+
					mNet.getErrMsg()
				);
				return;
			}
		
			// bind ack
			int n_res = mNet.waitMessage();
			// Each reply type is checked against its request: 10 expects 11 and 12 expects 13. Any
			// other reply stops the run.
			if(11 != n_res) {
				Util.llog("can't receive bind ack. n_res=[{}] err=[{}]"+
					n_res + mNet.getErrMsg()
				);
				return;
			}
		
			int code = mNet.getInt(LGUSMS.RESULT);
			// A nonzero result code in the bind ack ends the run as a failed login.
			if(0 != code) {
				Util.llog("can't login. bind ack's result is {}. session=[{}]"
					+code);
				return;
			}
			Util.llog("bind ok");
		
			// The transaction id is blanked for delivery, while ID and PWD remain in the map.
			mNetData.put(LGUSMS.TID, "");
			mNetData.put(LGUSMS.SUBID, "subid");
			mNetData.put(LGUSMS.MSGTYPE, "0");
			mNetData.put(LGUSMS.NIGHTBLOCK, "0");
			mNetData.put(LGUSMS.NIGHTLIFETIME, "0");
			mNetData.put(LGUSMS.ORGADDR, "1500-0000");
			mNetData.put(LGUSMS.DSTADDR, "010-0000-0000");
			mNetData.put(LGUSMS.CALLBACK, "1500-0000");
			mNetData.put(LGUSMS.TEXT, "LG\ufffd\ufffd\ufffd\u00f7\ufffd\ufffd\ufffd \ufffd\u05fd\ufffd\u01ae \ufffd\u07fc\ufffd");
			mNetData.put(LGUSMS.SN, "2");
		
			// delivery request
			b_res = mNet.send(12, mNetData);
			if(!b_res) {
				Util.llog("can't send. DA=[{}] err=[{}]"+mNet.getErrMsg());
				return;
			}
			Util.llog("DLV DA=[{}] K=[{}] T=[{}]");
		
			// delivery ack
			n_res = mNet.waitMessage();
			if(13 != n_res) {
				Util.llog("can't DLV ACK. K=[{}] n_res=[{}] err=[{}]" +
						n_res+ mNet.getErrMsg());
				return;
			}
			int result = mNet.getInt(LGUSMS.RESULT);
			Util.llog("DAK DA=[{}] K=[{}] R=[{}]" +
					result);
		
		} finally {
			mNet.close();
		}
	}
	
	
	public static void main(String[] args) {
		try {
			new testSendSMS().execute();
		} catch(Exception e) {e.printStackTrace();}
	}
	
}
