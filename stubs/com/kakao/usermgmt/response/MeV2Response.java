// Stand-in for the Kakao SDK's MeV2Response: the signed-in user, of whom only the id is used.
package com.kakao.usermgmt.response;

public class MeV2Response {

    private final long id;

    public MeV2Response(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
