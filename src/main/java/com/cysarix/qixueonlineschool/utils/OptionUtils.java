package com.cysarix.qixueonlineschool.utils;

import java.util.Set;
import java.util.TreeSet;

public class OptionUtils {

    /**
     * Option index to its letter: "0" gives "A", "1" gives "B".
     */
    public static String numberToLetter(String index) {
        return String.valueOf((char) ('A' + Integer.parseInt(index)));
    }

    /**
     * Grades a multiple-choice answer: true when student and right hold the same letters, in any
     * order, ignoring separators such as the commas the answer screen leaves.
     */
    public static boolean isSameAnswer(String student, String right) {
        return letters(student).equals(letters(right));
    }

    private static Set<Character> letters(String answer) {
        Set<Character> set = new TreeSet<>();
        for (char c : answer.toCharArray()) {
            if (Character.isLetter(c)) {
                set.add(c);
            }
        }
        return set;
    }
}
