package com.fenmenex;

import com.briretra.odiakeyboard.AppConstants;

import java.util.HashMap;

/**
 * Category arrays are static and stay null until an instance is created; the popup must be built
 * only after that.
 */
public class EmojiCategories {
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
        // Keys are case-sensitive, and each value must be a String[] or the cast throws
        // ClassCastException.
        HashMap map = AppConstants.fenmeNexMap;

        christmas = (String[]) map.get("Christmas");
        flowers = (String[]) map.get("Flowers");
        food = (String[]) map.get("Food");
        fun = (String[]) map.get("Fun");
        gesture = (String[]) map.get("Gesture");
        greetings = (String[]) map.get("Greetings");
        heart = (String[]) map.get("Heart");
        kiss = (String[]) map.get("Kiss");
        life = (String[]) map.get("Life");
        mood = (String[]) map.get("Mood");
        myArt1 = (String[]) map.get("Myart1");
        myArt2 = (String[]) map.get("Myart2");
        newYear = (String[]) map.get("Newyear");
        pets = (String[]) map.get("Pet");
        thanks = (String[]) map.get("Thanks");
        valentine = (String[]) map.get("Valentine");
        weather = (String[]) map.get("Weather");




    }
}
