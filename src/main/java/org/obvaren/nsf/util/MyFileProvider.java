/*
 * Subclasses the support-library FileProvider without changing any behavior.
 */
package org.obvaren.nsf.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
