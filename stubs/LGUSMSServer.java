// Stand-in for the LGU+ SMS server, which cannot be had here: java stubs/LGUSMSServer.java PORT ID PWD
// One connection at a time in LGUSMSPacket's wire format; bind 10 is answered by 11 and delivery 12
// by 13, with RESULT "0" when accepted, else "1". Prints each accepted SMS.
import java.io.*;
import java.net.*;
import java.util.*;

public class LGUSMSServer {

	public static void main(String[] a) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(a[0]));
		while(true) try(Socket s = server.accept()) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			boolean bound = false;
			while(true) {
				int code = in.readInt();
				Map<String, String> m = new HashMap<String, String>();
				for(int n = in.readInt(); n > 0; n--) m.put(in.readUTF(), in.readUTF());
				boolean ok = code == 10 ? (bound = a[1].equals(m.get("ID")) && a[2].equals(m.get("PWD")))
					: code == 12 && bound && !m.getOrDefault("DSTADDR", "").isEmpty();
				if(ok && code == 12) System.out.println(m.get("DSTADDR") + " " + m.get("TEXT"));
				out.writeInt(code + 1);
				out.writeInt(1);
				out.writeUTF("RESULT");
				out.writeUTF(ok ? "0" : "1");
				out.flush();
			}
		} catch(IOException e) {}
	}
}
