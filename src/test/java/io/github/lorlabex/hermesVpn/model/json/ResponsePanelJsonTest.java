/*
 * Checks that Gson parses the panel's answer into ResponsePanelJson, with st as the success flag
 * and msg holding the user.
 */
package io.github.lorlabex.hermesVpn.model.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ResponsePanelJsonTest {
    @Test
    public void panelAnswerWithTheUserParses() {
        ResponsePanelJson answer = new Gson().fromJson("{\"st\":true,\"msg\":{\"username\":\"demo\",\"day\":30}}",
                ResponsePanelJson.class);
        assertTrue(answer.isSt());
        assertEquals("demo", answer.getMsg().getUsername());
    }
}
