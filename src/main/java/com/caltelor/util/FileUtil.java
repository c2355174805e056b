/*
 * Reads a whole file as UTF-8 into a buffer sized from the file's length, looping because a single
 * read may return fewer bytes.
 */
package com.caltelor.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtil {

	public static String readFile(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
			return new String(data, "UTF-8");
		} finally {
			in.close();
		}
	}
}
