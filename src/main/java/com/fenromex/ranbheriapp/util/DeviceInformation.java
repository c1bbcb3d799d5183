/*
 * Plain holder pairing a device id with an email address; the no-argument constructor leaves both
 * null.
 */
package com.fenromex.ranbheriapp.util;

public class DeviceInformation
{

    public String deviceId;
    public String email;

    public DeviceInformation()
    {
        // no args
    }


    public DeviceInformation(String deviceId, String email)
    {

        this.deviceId = deviceId;
        this.email = email;

    }


}
