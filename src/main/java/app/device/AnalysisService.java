/*
 * Declares the form-encoded POST to client_logging that sends an event payload and its hash as
 * fields.
 */
package app.device;

import apicall.ApiCall;

import httpapi.FormEncoded;
import httpapi.FormField;
import httpapi.PostPath;

import java.util.HashMap;

public interface AnalysisService {
    @FormEncoded
    @PostPath("client_logging")
    ApiCall<HashMap<String, Object>> postLog(@FormField("data") String data, @FormField("md5") String md5);
}
