package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * One point of the car fortune curve ("ScoreList" / "CarScore" items): its label and score.
 */
public class CarScoreVo implements Serializable {
    private String Name;
    private int Score;
}
