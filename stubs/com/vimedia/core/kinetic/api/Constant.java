package com.vimedia.core.kinetic.api;

/**
 * Stands in for the VIMedia config SDK's constants: the result codes of a config fetch and the
 * config types. Only the members the app uses.
 */
public final class Constant {
    private Constant() {}

    public enum CFGCODE {
        SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG, FAIL_ADFLAG
    }

    public enum CFGTYPE {
        CTYPE_MM, CTYPE_AD, CTYPE_XYX, CTYPE_GAME
    }
}
