/*
 * Holds one static string array per art category, each filled from AppConstants.fenmeNexMap when
 * an instance is constructed. FenmeNexPopup reads these fields while it builds its pages, so the
 * constructor has to run before a popup is created. A popup built earlier would see only nulls.
 */
package com.fenmenex;

import com.briretra.odiakeyboard.AppConstants;

import java.util.HashMap;

public class EmojiCategories {
    /**
     * Grid pages fall back to this array when their own category is null, so a missing "Christmas"
     * key leaves them no fallback.
     */
    public static String[] christmas = null;
    public static String[] flowers = null;
    public static String[] food = null;
    public static String[] fun = null;
    public static String[] gesture = null;
    public static String[] greetings = null;
    public static String[] heart = null;
    public static String[] kiss = null;
    public static String[] life = null;
    public static String[] mood = null;
    public static String[] myArt1 = null;
    public static String[] myArt2 = null;
    public static String[] newYear = null;
    public static String[] pets = null;
    public static String[] thanks = null;
    public static String[] valentine = null;
    public static String[] weather = null;


    /**
     * Constructing this class fills the static arrays from AppConstants.fenmeNexMap; a missing key
     * leaves that category null, and a null array makes a grid page fall back to christmas.
     */
    public EmojiCategories() {
        // Keys are case-sensitive.
        HashMap<String, String[]> map = AppConstants.fenmeNexMap;

        christmas = map.get("Christmas");
        flowers = map.get("Flowers");
        food = map.get("Food");
        fun = map.get("Fun");
        gesture = map.get("Gesture");
        greetings = map.get("Greetings");
        heart = map.get("Heart");
        kiss = map.get("Kiss");
        life = map.get("Life");
        mood = map.get("Mood");
        // Some keys differ from the field names, for example "Myart1", "Newyear" and "Pet".
        myArt1 = map.get("Myart1");
        myArt2 = map.get("Myart2");
        newYear = map.get("Newyear");
        pets = map.get("Pet");
        thanks = map.get("Thanks");
        valentine = map.get("Valentine");
        weather = map.get("Weather");




    }
}
