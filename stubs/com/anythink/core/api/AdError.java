// Stand-in for the TopOn ad SDK: the error a failed load reports.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** What the stand-ins report when a placement id is empty. */
    public static AdError noPlacement() {
        return new AdError("placement", "placement id is empty");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
