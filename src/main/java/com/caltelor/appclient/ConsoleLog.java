/*
 * Writes a message line to standard output through System.out.
 */
package com.caltelor.appclient;

public final class ConsoleLog {
	
	public static void print(String msg)
	{
		System.out.println(msg);
	}
}
