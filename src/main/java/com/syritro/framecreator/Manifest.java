/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.syritro.framecreator;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.syritro.framecreator.permission.C2D_MESSAGE";
    }
}
