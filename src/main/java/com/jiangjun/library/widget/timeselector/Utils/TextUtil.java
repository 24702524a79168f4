/*
 * Delegates to Validate.isEmpty, so whitespace-only strings count as not empty.
 */
package com.jiangjun.library.widget.timeselector.Utils;

import com.jiangjun.library.utils.Validate;

public class TextUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return Validate.isEmpty(s);
    }
}
