/*
 * Empty marker annotation, kept only in source and dropped at compile time.
 */
package com.edu.quyuansu.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommonWebType {
}
