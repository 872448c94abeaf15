/*
 * Prints each log text as one line to System.out.
 */
package yoyozo.util;

public class Util {

	public static void llog(String s) { System.out.println(s); }
}
