/*
 * Stand-in for the ksoap2 library (no Maven registry serves it): a small working SOAP 1.1 envelope with only the
 * members that com.prilano.services.myService and myServiceProcess use.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public final int version;
    // The request object to send and the body element of the answer
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
