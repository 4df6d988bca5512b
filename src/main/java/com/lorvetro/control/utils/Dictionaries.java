/*
 * Groups string codes that tell Groovy and Java function types apart.
 */
package com.lorvetro.control.utils;

public class Dictionaries {

	public static class DpFunctionTypes {
		public static final String TYPE_GROOVY = "1";
		public static final String TYPE_JAVA = "2";
	}
	
}
