package com.dravanix.skilltree;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FcmSendTest {
    @Before
    public void servers() {
        Host.startServers();
    }

    @Test
    public void sendFcmPostsThePushToTheBackend() throws Exception {
        int before = Host.backend.sentPushes().size();
        Global.sendFCM("쪽지가 도착했습니다.", "token-of-receiver");
        for (int t = 0; t < 100 && Host.backend.sentPushes().size() == before; t++) Host.run(100);

        List<String> pushes = Host.backend.sentPushes();
        assertEquals(before + 1, pushes.size());
        JSONObject push = new JSONObject(pushes.get(before));
        assertEquals("token-of-receiver", push.getString("to"));
        assertEquals("쪽지가 도착했습니다.", push.getJSONObject("data").getString("message"));
    }
}
