// Stand-in for the Facebook SDK 3 Response: a graph answer (never produced here, as no request calls back).
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {

    public GraphObject getGraphObject() {
        return null;
    }
}
