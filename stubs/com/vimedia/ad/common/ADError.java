// Stand-in for the VIMedia ad SDK's ADError: why an ad failed to load.
package com.vimedia.ad.common;

public class ADError {
    private final String code;
    private final String message;
    private final String domain;
    private final String detail;

    public ADError(String code, String message, String domain, String detail) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.detail = detail;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }
    public String getDetail() { return detail; }
}
