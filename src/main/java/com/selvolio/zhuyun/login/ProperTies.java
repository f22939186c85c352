/*
 * Reads config.properties through the context's class loader into a new Properties; any failure, a
 * missing resource included, is printed and an empty or partial set returned.
 */
package com.selvolio.zhuyun.login;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class ProperTies {
	public static Properties getProperties(Context context) {
		Properties properties = new Properties();
		try (InputStream in = context.getClassLoader().getResourceAsStream("config.properties")) {
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties;
	}
}
