/*
 * Declares an empty marker annotation that, with SOURCE retention, exists only in source code.
 */
package com.edu.quyuansu.mycourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterType {

}
