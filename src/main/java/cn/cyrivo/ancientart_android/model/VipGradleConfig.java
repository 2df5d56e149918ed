/*
 * Maps a member grade number to a color int in bands of ten. getVipColor uses defaultConfig, which
 * reads fixed color resources through the application instance. getServiceGradleColor instead
 * parses color strings from a map keyed by the start of each band.
 */
package cn.cyrivo.ancientart_android.model;

import android.graphics.Color;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.BaseModel;

import com.evlador.library.app.App;

import java.util.HashMap;

public class VipGradleConfig extends BaseModel {

    private static HashMap<Integer, String> map;

    public static int getVipColor(int grade) {
        return defaultConfig(grade);
    }

    /**
     * Grades 0–9 read key 1 and the later bands read keys 10 to 40. Every other grade, including
     * negative grades and grades of 50 or more, reads key 50; for example, grade 37 parses
     * map.get(30).
     */
    private static int getServiceGradleColor(int grade, HashMap<Integer, String> map) {

        if (grade >= 0 && grade < 10) {
            return Color.parseColor(map.get(1));
        } else if (grade >= 10 && grade < 20) {
            return Color.parseColor(map.get(10));
        } else if (grade >= 20 && grade < 30) {
            return Color.parseColor(map.get(20));
        } else if (grade >= 30 && grade < 40) {
            return Color.parseColor(map.get(30));
        } else if (grade >= 40 && grade < 50) {
            return Color.parseColor(map.get(40));
        } else {
            return Color.parseColor(map.get(50));
        }
    }

    /**
     * Bands run 0–9, 10–19, 20–29, 30–39, 40–49 and 50 and up; for example, grade 23 picks
     * Color_aa1B8EE6. The chosen resource id is resolved through App.getInstance()'s resources.
     */
    private static int defaultConfig(int grade) {

        int id = 0;
        if (grade >= 0 && grade < 10) {
            id = R.color.Color_C8C8C8;
        } else if (grade >= 10 && grade < 20) {
            id = R.color.Color_9018BE52;
        } else if (grade >= 20 && grade < 30) {
            id = R.color.Color_aa1B8EE6;
        } else if (grade >= 30 && grade < 40) {
            id = R.color.Color_90E7C610;
        } else if (grade >= 40 && grade < 50) {
            id = R.color.Color_aaFF8106;
        } else if(grade >= 50){
            id = R.color.Color_bbB218EB;
        }
        return App.getInstance().getResources().getColor(id);
    }
}
