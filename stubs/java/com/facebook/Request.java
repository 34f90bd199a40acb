// Stand-in for the Facebook SDK 3 Request: the graph service is not here, so a request never calls back.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

public class Request {

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private Bundle parameters = new Bundle();

    private Request() {
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request();
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public void executeAsync() {
        // No graph service to reach: the callback is never called.
    }
}
