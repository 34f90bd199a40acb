// Stand-in for the Facebook SDK 3 GraphUser: the signed-in user (never produced here).
package com.facebook.model;

public interface GraphUser {
    String getName();
}
