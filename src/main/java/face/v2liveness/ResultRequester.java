/*
 * Runs JSON detection through LivenessBridge and parses the reply into a ResultEntity. A parsed
 * entity is returned whether or not it reports success, and a new empty entity is returned when
 * the call or the parsing throws.
 */
package face.v2liveness;

import aai.v2liveness.http.entity.ResultEntity;

import util.AppSettings;
import util.RequestContext;

import java.util.List;

import org.json.JSONArray;

final class ResultRequester {
    private ResultRequester() {
    }

    public static ResultEntity requestVerify(String input, String output, List scores, JSONArray outputs) {
        ResultEntity entity = null;

        try {
            String resultJson = LivenessBridge.runJsonDetection(input, output, scores, outputs, RequestContext.getLanguage());
            entity = (ResultEntity) AppSettings.fromJson(resultJson, ResultEntity.class);
            if (entity.success) {
                return entity;
            }
        } catch (Exception e) {
            //Ignore
        }

        if (entity == null) {
            entity = new ResultEntity();
        }

        return entity;
    }
}
