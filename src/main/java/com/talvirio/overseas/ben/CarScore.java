/*
 * Label-and-score pair that Gson fills by matching the JSON keys Name and Score to the field names
 * directly.
 */
package com.talvirio.overseas.ben;

/**
 * One entry of a "ScoreList"/"CarScore" array: the label and score of one point of the fortune curve.
 */
public class CarScore {

    private String Name;
    private int Score;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
