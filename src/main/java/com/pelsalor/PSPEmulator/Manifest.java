package com.pelsalor.PSPEmulator;

/**
 * Constant permission name, prefixed with the .free package rather than this class's package.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to register with Google Cloud Messaging
         */
        public static final java.lang.String C2D_MESSAGE
                = "com.pelsalor.PSPEmulator.free.permission.C2D_MESSAGE";
    }
}
