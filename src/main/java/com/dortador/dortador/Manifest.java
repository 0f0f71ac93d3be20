/*
 * Holds the INSTALL_PACKAGES permission name as a string constant.
 */
package com.dortador.dortador;

public final class Manifest {
    public static final class permission {
        public static final String INSTALL_PACKAGES = "android.permission.INSTALL_PACKAGES";
    }
}
