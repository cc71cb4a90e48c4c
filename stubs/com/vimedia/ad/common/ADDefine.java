// Stand-in for the VIMedia ad SDK's ADDefine (result constants).
package com.vimedia.ad.common;

public class ADDefine {
    public enum ADResult { SUCCESS, FAIL }
}
