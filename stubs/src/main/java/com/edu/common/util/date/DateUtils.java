package com.edu.common.util.date;

import java.time.LocalDate;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class DateUtils {

    /** Today as yyyy-MM-dd. */
    public static String getTodayDate() {
        return LocalDate.now().toString();
    }
}
