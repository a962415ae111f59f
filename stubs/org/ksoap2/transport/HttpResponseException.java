// Stand-in for ksoap2 (org.ksoap2.transport): an HTTP error status from the SOAP endpoint.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {

    private final int statusCode;

    public HttpResponseException(String detailMessage, int statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public int getStatusCode() { return statusCode; }
}
