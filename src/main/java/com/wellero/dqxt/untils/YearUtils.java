/*
 * Gives last year and an ascending list of years from 2018 to last year as strings, each built on
 * its first call and then cached in a static field.
 */
package com.wellero.dqxt.untils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class YearUtils {

    private static String currentYear = null;

    private static String[] yearList=null;

    /**
     * 返回上年
     */
    public static String getPreYear(){

        // Computed only once, so a process that keeps running past New Year still returns the old
        // value.
        if(currentYear==null){
            Calendar date = Calendar.getInstance();
            date.add(Calendar.YEAR, -1);
            currentYear=""+date.get(Calendar.YEAR);
        }

        return currentYear;
    }

    /**
     * 返回年份列表
     */
    public static String[] getYearList(){

        if(yearList==null) {
            Calendar date = Calendar.getInstance();
            List<Integer> yearCount=new ArrayList<Integer>();
            date.add(Calendar.YEAR, -1);
            // Run in 2021, this collects 2020, 2019 and 2018 before the reversal; if run before
            // 2019, the list stays empty.
            while (date.get(Calendar.YEAR) >=2018) {
                yearCount.add(date.get(Calendar.YEAR));
                date.add(Calendar.YEAR, -1);
            }
            Collections.reverse(yearCount);

            String[] years=new String[yearCount.size()];
            for(int i=0;i<yearCount.size();i++){

                years[i]=""+yearCount.get(i);

            }
            // Every caller receives this same array.
            yearList=years;

        }
        return yearList;

    }



}
