/*
 * Stand-in for the firebase_performance Flutter plugin's pigeon enum HttpMethod
 * (io.flutter.plugins.firebase.performance): the HTTP method of a metric, sent as its raw value.
 */
package io.flutter.plugins.firebase.performance;

public enum HttpMethod {
    CONNECT(0),
    DELETE(1),
    GET(2),
    HEAD(3),
    OPTIONS(4),
    PATCH(5),
    POST(6),
    PUT(7),
    TRACE(8);

    public final int raw;

    HttpMethod(int raw) {
        this.raw = raw;
    }
}
