/*
 * Parses an authorisation result map into its three top-level values and then splits result into
 * key=value pairs, keeping result_code, auth_code and alipay_open_id. Getters expose most fields;
 * toString prints status, memo, result and open id.
 */
package com.lt.kejudian.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of an Alipay authorisation: resultStatus ("9000" = done), result, memo; result holds
 * "key=value" pairs joined by '&' (result_code "200" = granted, auth_code, alipay_open_id).
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the quotes around each value ("..." or {...})
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null, so each getter then returns null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // With an empty or null result, resultStatus and memo are still kept while the three
        // parsed codes stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: result "result_code=200&auth_code=\"A1\"" with removeBrackets true gives
        // resultCode "200" and authCode "A1".
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no '=' are skipped, and keys other than the three below are ignored; a
            // repeated key keeps its last value.
            if (eq < 0) {
                continue;
            }
            // Splits on the first '=', so a value may itself contain '='.
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    /**
     * Strips one outer pair only when both ends match, e.g. "\"abc\"" becomes abc and "{x}"
     * becomes x, while "{x" or a one-character value is returned unchanged.
     */
    private static String removeBrackets(String value) {
        if (value.length() >= 2) {
            char first = value.charAt(0);
            char last = value.charAt(value.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Prints memo and alipayOpenId, which have no getters, but leaves out resultCode and authCode.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result
                + "};alipayOpenId={" + alipayOpenId + "}";
    }
}
