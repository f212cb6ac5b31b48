/*
 * Sends one SOAP 1.1 request with ksoap2 and returns a two-element array: index 0 is true or
 * false, and index 1 is the response's string form or the exception text.
 */
package com.prilano.services;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class myServiceProcess {

    /**
     * Every call returns this same array after overwriting it, so read a result before calling
     * process again on this instance.
     */
    Object[] _result = new Object[2];
    private String TAG = myServiceProcess.class.getName();



    public Object[] process(SoapObject rpc, String server) {

        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(rpc);

            // The second argument is the timeout in milliseconds: 100000 is 100 seconds.
            HttpTransportSE androidHttpTransport = new HttpTransportSE("", 100000);
            // The server argument is passed to ksoap2 as the SOAP action.
            androidHttpTransport.call(server, envelope);

            _result[0] = true;
            _result[1] = envelope.getResponse().toString();




        } catch (Exception e) {
            Log.e(TAG, e.toString());
            _result[0] = false;
            _result[1] = e.toString();
        }


        return _result;

    }
}
