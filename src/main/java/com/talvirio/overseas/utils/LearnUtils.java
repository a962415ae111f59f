/*
 * Lists the file names of the help-page pictures for each reading and maps a page type number to
 * its list.
 */
package com.talvirio.overseas.utils;

/**
 * File names of the teaching pictures that the help pages (DescriptionActivity, one
 * TreeFragment01 page per picture) load from the image server, per reading.
 */
public class LearnUtils {

    /**
     * The class holds only constants and a static lookup, so it is never instantiated.
     */
    private LearnUtils() {
    }

    /** Marriage tree. */
    public static final String[] TREE_LEARN_IMAGES = {
            "tree_learn_01.png", "tree_learn_02.png", "tree_learn_03.png"};
    /** Fortune boat. */
    public static final String[] BOAT_LEARN_IMAGES = {
            "boat_learn_01.png", "boat_learn_02.png", "boat_learn_03.png"};
    /** Fortune car. */
    public static final String[] CAR_LEARN_IMAGES = {
            "car_learn_01.png", "car_learn_02.png", "car_learn_03.png", "car_learn_04.png"};
    /** Health. */
    public static final String[] HEALTH_LEARN_IMAGES = {
            "health_learn_01.png", "health_learn_02.png", "health_learn_03.png"};
    /** Temperament. */
    public static final String[] CALL_LEARN_IMAGES = {
            "call_learn_01.png", "call_learn_02.png"};

    /** The pictures of a help page type as TreeFragment01 numbers them (0 tree ... 4 temperament). */
    public static String[] imagesOfType(int type) {
        // Types 1 to 4 pick boat, car, health and temperament. Type 0 and any other number fall
        // back to the tree list. So type 2 gives the four car pictures, and type 9 gives the three
        // tree pictures.
        switch (type) {
            case 1:
                return BOAT_LEARN_IMAGES;
            case 2:
                return CAR_LEARN_IMAGES;
            case 3:
                return HEALTH_LEARN_IMAGES;
            case 4:
                return CALL_LEARN_IMAGES;
            default:
                return TREE_LEARN_IMAGES;
        }
    }
}
