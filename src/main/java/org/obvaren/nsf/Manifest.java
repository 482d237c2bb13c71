/*
 * Holds the name of the app's JPush message permission as a string constant.
 */
package org.obvaren.nsf;

    public final class Manifest {
        public static final class permission {
            public static final java.lang.String JPUSH_MESSAGE = "org.obvaren.nsf.permission.JPUSH_MESSAGE";
        }
    }
