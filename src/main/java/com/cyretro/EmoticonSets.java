/*
 * The fixed list shown, in grid order, on the emoticon panel's default page. "\\o/" holds one
 * backslash.
 */
package com.cyretro;

/**
 * The text emoticons the keyboard offers.
 */
public class EmoticonSets {
	public static final String[] DEFAULT = {
			":-)", ":-(", ";-)", ":-D", ":-P", ":-O", ":-*", ":'(", "B-)", ":-/",
			"XD", "<3", "</3", "^_^", "^.^", "-_-", "o_O", "O_o", "T_T", ">_<",
			"=)", "=(", ":3", "8-)", "(y)", "(n)", "\\o/", "*_*", "@_@", "(^o^)",
			"(>_<)", "(-_-)zzz", "(*^_^*)", "(T_T)", "(o_o)", "(^_-)",
	};
}
