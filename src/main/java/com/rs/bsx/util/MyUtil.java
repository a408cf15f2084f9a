package com.rs.bsx.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtil {
	/** True when the file exists and is younger than the given hours, so it can stand for a request. */
	public static boolean isFileFresh(File file, float hours) {
		return file.exists() && System.currentTimeMillis() - file.lastModified() < hours * 3600 * 1000;
	}

	public static String get_Hm_Time(Date date) {
		return new SimpleDateFormat("HH:mm").format(date);
	}
}
